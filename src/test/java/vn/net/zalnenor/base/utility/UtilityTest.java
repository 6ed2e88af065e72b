/*
 * Covers the static helpers with fixed inputs: DateHelper and DateFormatUtil on slash-separated
 * dates and their edge cases, and StringUtil's text and number formatting. It also tests
 * CalendarUtil's marked days, FontUtil's cached typefaces and DailyData's derived key. The date
 * test switches the default time zone and restores it in finally, because the zone is process-wide
 * and would otherwise leak into other tests.
 */
package vn.net.zalnenor.base.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import vn.net.zalnenor.base.dbmanager.model.DailyData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void datesParseStrictlyAndMoveAcrossMonthAndYearEnds() {
        // Parsing is strict: day 30 of February is rejected with -1 rather than rolled into March.
        assertEquals(-1, DateHelper.toMillis("2026/02/30"));
        assertNull(DateHelper.parseDate("07-03-2026"));
        // An unparseable date falls back to Sunday.
        assertEquals(Calendar.SUNDAY, DateHelper.dayOfWeek("not a date"));
        assertEquals("2027/01/01", DateHelper.addDays("2026/12/31", 1));
        assertEquals("2026/02/28", DateHelper.subtractDays("2026/03/01", 1));
        // Thirty days back across the year end: December has 31 days, so the result is the 2nd.
        assertEquals("2025/12/02", DateHelper.subtractDays("2026/01/01", 30));
        assertEquals("Saturday", DateHelper.getDayName(RuntimeEnvironment.getApplication(), "2026/03/07"));

        // reformat parses with the first pattern and prints with the second; text the first
        // pattern cannot parse gives null.
        assertEquals("07-03-2026", DateFormatUtil.reformat("2026/03/07", "yyyy/MM/dd", "dd-MM-yyyy"));
        assertNull(DateFormatUtil.reformat("March", "yyyy/MM/dd", "dd-MM-yyyy"));
        // The time of day is kept while the month rolls over.
        assertEquals("2026/02/01 23:30:00", DateFormatUtil.addDays("2026/01/31 23:30:00", 1));

        TimeZone zone = TimeZone.getDefault();
        // New York moves its clocks forward on the Sunday after the test Saturday, so that day has
        // 23 hours. Stepping 24 hours of milliseconds back from the Monday would land on Saturday,
        // so these checks pass only if days are counted on the calendar.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals("2026/03/08", DateHelper.addDays("2026/03/07", 1));
            assertEquals("2026/03/08", DateHelper.subtractDays("2026/03/09", 1));
            assertEquals(Calendar.SATURDAY, DateHelper.dayOfWeek("2026/03/07"));
            assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), DateHelper.today());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void textIsCheckedFormattedAndNormalized() {
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty(""));
        // A single space is not empty; only null and the empty string count.
        assertFalse(StringUtil.isEmpty(" "));
        assertEquals("2.4", StringUtil.formatOneDecimal(2.37f));
        // Each case equals the smaller of the first value rounded to one decimal and the limit.
        // 2.37 rounds to 2.4, so a limit of 2.3 wins and a limit of 3 does not; 3 against 2.95
        // gives 2.95.
        assertEquals(2.3f, StringUtil.truncateTo(2.37f, 2.3f), 0f);
        assertEquals(2.4f, StringUtil.truncateTo(2.37f, 3f), 0f);
        assertEquals(2.95f, StringUtil.truncateTo(3f, 2.95f), 0f);
        // The expected code keeps the digits, turns each o into 0 and drops the other letters.
        assertEquals("1020", StringUtil.normalizeCode("vac1o2o"));
        assertNull(StringUtil.normalizeCode(""));

        // The singular is used only at exactly 1. Minutes and seconds are joined with a space, and
        // a zero part is left out.
        assertEquals("1 sec", StringUtil.formatDuration(1));
        assertEquals("45 secs", StringUtil.formatDuration(45));
        assertEquals("1 min", StringUtil.formatDuration(60));
        assertEquals("2 mins", StringUtil.formatDuration(120));
        assertEquals("1 min 1 sec", StringUtil.formatDuration(61));
        assertEquals("2 mins 5 secs", StringUtil.formatDuration(125));
    }

    @Test
    public void onlyEveryFifthDayOfTheFirstMonthIsMarked() {
        // Marked means month 1 and a day divisible by 5, from 5 to 30; day 31 and month 2 are not
        // marked.
        assertTrue(CalendarUtil.isMarkedDay(1, 5));
        assertTrue(CalendarUtil.isMarkedDay(1, 30));
        assertFalse(CalendarUtil.isMarkedDay(1, 6));
        assertFalse(CalendarUtil.isMarkedDay(2, 5));
        assertFalse(CalendarUtil.isMarkedDay(1, 31));
    }

    @Test
    public void fontsLoadOnceAndAreSetOnViews() {
        Context context = RuntimeEnvironment.getApplication();
        for (int font : new int[]{FontUtil.FONT_PENUMBRA, FontUtil.FONT_PENUMBRA_BOLD, FontUtil.FONT_CONDENSED, FontUtil.FONT_REGULAR}) {
            assertNotNull(FontUtil.getTypeface(context, font));
            // Getting the same object on each call shows each typeface is loaded once and then
            // cached.
            assertSame(FontUtil.getTypeface(context, font), FontUtil.getTypeface(context, font));
        }
        assertNotSame(FontUtil.getTypeface(context, FontUtil.FONT_PENUMBRA), FontUtil.getTypeface(context, FontUtil.FONT_PENUMBRA_BOLD));
        // 15 is not one of the font constants, so it gives null.
        assertNull(FontUtil.getTypeface(context, 15));

        TextView plain = new TextView(context);
        TextView bold = new TextView(context);
        FontUtil.setTypeface(context, FontUtil.FONT_REGULAR, plain);
        FontUtil.setBoldTypeface(context, FontUtil.FONT_REGULAR, bold);
        assertSame(FontUtil.getTypeface(context, FontUtil.FONT_REGULAR), plain.getTypeface());
        assertEquals(Typeface.BOLD, bold.getTypeface().getStyle());

        LinearLayout tree = new LinearLayout(context);
        LinearLayout inner = new LinearLayout(context);
        Button button = new Button(context);
        inner.addView(button);
        tree.addView(inner);
        // applyTypeface walks nested groups down to the Button, which is a TextView.
        FontUtil.applyTypeface(context, tree, FontUtil.FONT_CONDENSED);
        assertSame(FontUtil.getTypeface(context, FontUtil.FONT_CONDENSED), button.getTypeface());
    }

    @Test
    public void aDailyRecordDerivesItsKeyFromItsDate() {
        DailyData day = new DailyData("2026/03/07", Calendar.SATURDAY, 60.5, 3.2);
        assertEquals("2026/03/07", day.getDate());
        // The key is the date without its slashes; an empty date gives an empty key.
        assertEquals("20260307", day.getKeyDate());
        assertEquals("", new DailyData("", Calendar.SUNDAY, 0, 0).getKeyDate());
    }
}
