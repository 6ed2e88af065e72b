package vn.net.zalnenor.base.utility;

import android.graphics.Color;

/**
 * dayNames starts at Sunday, so Calendar.DAY_OF_WEEK minus 1 selects the name; statusColors
 * repeats each color twice, six entries.
 */
public class DisplayConstants {
	// Day names array. Start with Sunday.
	public static final String[] dayNames = { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };

    // Colors of chart
    public static final int[] chartColors = {
            Color.rgb(86, 133, 190),  // blue
            Color.rgb(255, 150, 0)   // orange
    };

    // Colors of status
    public static final int[] statusColors = {
            Color.rgb(6, 254, 0),    // green
            Color.rgb(6, 254, 0),
            Color.rgb(255, 151, 0),  // orange
            Color.rgb(255, 151, 0),
            Color.rgb(255, 0, 32),   // red
            Color.rgb(255, 0, 32)
    };
}
