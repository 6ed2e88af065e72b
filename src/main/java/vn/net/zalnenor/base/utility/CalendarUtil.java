/*
 * Day-marking helpers for a calendar. getMarkedDays builds a fresh 32-slot flag array for a month,
 * with slot 0 never set, so day numbers index it directly; isMarkedDay reads one slot of it.
 */
package vn.net.zalnenor.base.utility;

public class CalendarUtil {
    public static boolean isSpecialDay(final int day) {
        return false;
    }

    public static boolean isMarkedDay(int month, int day) {
        // day, numbered from 1 to 31, indexes a 32-slot array; other values throw
        // ArrayIndexOutOfBoundsException.
        return getMarkedDays(month)[day] == 1;
    }

    public static int[] getMarkedDays(int month) {
        int[] marked = new int[32];
        for (int i = 0; i < marked.length; i++) {
            marked[i] = 0;
        }

        // Only January marks days, every fifth day from 5 to 30; any other month returns all
        // zeros.
        switch (month) {
            case 1:

                marked[5] = 1;
                marked[10] = 1;
                marked[15] = 1;
                marked[20] = 1;
                marked[25] = 1;
                marked[30] = 1;
                break;

            default:
                break;
        }

        return marked;
    }
}
