/*
 * Handles day strings in the yyyy/MM/dd pattern. They are parsed and formatted in UTC, so each day
 * maps to its UTC midnight and round-trips without zone shifts. parseDate is strict and returns
 * null on bad input; toMillis turns that null into -1, and dayOfWeek turns it into Sunday.
 */
package vn.net.zalnenor.base.utility;

import android.content.Context;

import com.mobile510.android.app30daycrunch.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateHelper {
    public static long toMillis(String date) {
        Date d = parseDate(date);
        return d == null ? -1 : d.getTime();
    }

    public static Date parseDate(String date) {
        String format = "yyyy/MM/dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.UK);
        // Non-lenient, so out-of-range parts such as month 13 fail instead of rolling over.
        dateFormat.setLenient(false);
        Date result = null;

        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            result = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String today() {
        Calendar c = Calendar.getInstance();
        // Dates are kept in UTC, so now is moved by the zone's offset to give the local date.
        Date now = new Date(c.getTimeInMillis() + c.getTimeZone().getOffset(c.getTimeInMillis()));
        return formatDate(now);
    }

    public static String addDays(String date, int num) {
        Date d = parseDate(date);
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTime(d);
        c.add(Calendar.DATE, num);

        return formatDate(new Date(c.getTimeInMillis()));
    }

    public static String subtractDays(String date, int num) {
        // A UTC day is always 86,400,000 ms, so num 3 subtracts 259,200,000 ms and lands on
        // midnight three days earlier. The long cast keeps a large num from overflowing int.
        int MILLIS_IN_DAY = 24 * 60 * 60 * 1000;
        long time = toMillis(date);
        return formatDate(new Date(time - (long) MILLIS_IN_DAY * num));
    }

    public static String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.UK);
        dateFormat.setLenient(false);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }

    public static int dayOfWeek(String date) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Date d = parseDate(date);
        if (d == null) {
            return Calendar.SUNDAY;
        }
        calendar.setTime(d);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static String getDayName(Context context, String date) {
        int day = dayOfWeek(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so day - 1 picks slot 0 to 6 of
        // the day_of_week array, which must start with Sunday.
        return (context.getResources().getStringArray(R.array.day_of_week))[day - 1];
    }
}
