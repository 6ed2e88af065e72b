package vn.net.zalnenor.base.utility;

import java.util.Locale;

public class StringUtil {
	
	public static boolean isEmpty(String string){
		return string == null||"".equals(string);
	}
	
	public static String formatOneDecimal(float value) {
		return String.format(Locale.US, "%.1f", value);
	}
	
	public static float truncateTo(float value, float max) {
		// Starts from the one-decimal rounding and, while that exceeds max, drops trailing
		// characters of value's text; 2.37 and 2.3 give 2.4 first, then 2.3. When the whole
		// number left still exceeds max, max is returned.
		float newValue = Float.parseFloat(formatOneDecimal(value));
		String strValue = String.valueOf(value);
		
		while(newValue > max && strValue.contains(".")) {
			strValue = strValue.substring(0, strValue.length()-1);
			newValue = Float.parseFloat(strValue);
		}
		
		return Math.min(newValue, max);
	}
	
	public static String normalizeCode(String raw){
		if (!isEmpty(raw)) {
			// Removes every vac, then maps every lowercase o to zero; null or empty input returns
			// null.
			raw = raw.replace("vac", "");
			raw = raw.replace("o", "0");
			return raw;
		}
		return null;
	}

	public static String formatDuration(int second) {
		// The plural s is added only above 1, so 125 gives 2 mins 5 secs and 61 gives 1 min 1 sec.
		if(second < 60)
			return String.format("%d sec%s", second, second > 1 ? "s":"");
		else if(second % 60 == 0){
			int m = second / 60;
			return String.format("%d min%s", m, m > 1 ? "s":"");
		}
		else{
			int m = second / 60, s = second % 60;
			return String.format("%d min%s %d sec%s",m, m > 1 ? "s":"" , s, s > 1 ? "s":"");
		}
	}
}
