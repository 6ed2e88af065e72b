/*
 * Converts date strings between SimpleDateFormat patterns in the device's default time zone.
 * parseDateTime and formatDateTime share the pattern yyyy/MM/dd HH:mm:ss, and addDays chains them
 * around a Calendar shift. Parse failures print a stack trace and give null instead of throwing.
 */
package vn.net.zalnenor.base.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

    /**
     * Reformat date from one format to another
     *
     * @param dateString  Date string to parse
     * @param inputFormat Input date format string
     * @param format      Output date format string
     * @return reformatted date string
     */
    public static String reformat(String dateString, String inputFormat, String format) {
        // Returns null rather than throwing when dateString does not match inputFormat.
        SimpleDateFormat formatTarget = new SimpleDateFormat(inputFormat);
        SimpleDateFormat formatResult = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = formatTarget.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? formatResult.format(date) : null;
    }

    public static Date parseDateTime(String dateTime) {
        String format = "yyyy/MM/dd HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format,Locale.UK);
        Date date = null;
        try {
            date = dateFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Calendar.add rolls over month and year, so the last day of a month plus 1 gives the first of
     * the next month. A negative num moves back, and the time of day is kept.
     */
    public static String addDays(String dateTime, int num) {
        Date date = parseDateTime(dateTime);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, num);

        return formatDateTime(new Date(c.getTimeInMillis()));
    }

    public static String formatDateTime(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.UK);
        dateFormat.setLenient(false);
        return dateFormat.format(date);
    }
}
