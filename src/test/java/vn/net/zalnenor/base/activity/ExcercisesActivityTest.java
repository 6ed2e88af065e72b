/*
 * Exercises the exercise list screen through Robolectric. The list is read from the bundled
 * database. A row tap starts the detail screen with the tapped Exercises object as a serializable
 * extra. Tab buttons start their screens while a one-second guard drops quick repeat taps. Back
 * closes the screen, and the shared ad view lands in layadDisplay unless the stored flag removes
 * ads.
 */
package vn.net.zalnenor.base.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile510.android.app30daycrunch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import vn.net.zalnenor.base.BaseApplication;
import vn.net.zalnenor.base.dbmanager.model.Exercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExcercisesActivityTest {

    @Test
    public void listsTheDatabaseAndATapSendsTheTappedExercise() {
        ExcercisesActivity activity = Robolectric.buildActivity(ExcercisesActivity.class).setup().get();

        assertEquals("CORE EXERCISES", activity.titleLabel.getText().toString());
        // Five rows; the first and last are checked by the text of the row view the adapter
        // builds.
        assertEquals(5, activity.listView.getAdapter().getCount());
        assertEquals("Crunches", rowText(activity, 0));
        assertEquals("Russian Twists", rowText(activity, 4));

        // Position 3 is the fourth row, and its record has id 4, so row positions are one below
        // ids in this data.
        activity.listView.performItemClick(null, 3, 3);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExcercisesDetail1LevelActivity.class.getName(), next.getComponent().getClassName());
        Exercises sent = (Exercises) next.getSerializableExtra("EXTRA_EXCERCISES");
        assertEquals(4, sent.exerciseId);
        assertEquals("Bicycle Crunches", sent.exerciseName);
        // Unlike a tab, opening an exercise leaves the list open underneath.
        assertFalse(activity.isFinishing());
    }

    private static String rowText(ExcercisesActivity activity, int position) {
        return ((TextView) activity.listView.getAdapter().getView(position, null, activity.listView)).getText().toString();
    }

    @Test
    public void aTabOpensItsScreenAndIgnoresTapsWithinOneSecond() {
        ExcercisesActivity activity = Robolectric.buildActivity(ExcercisesActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Moves the clock two seconds forward, so the first tap falls far enough after any earlier
        // recorded tap time to count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        activity.challengesButton.performClick();
        assertEquals(ChallengeLevelActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // A tab replaces the current screen, so the list finishes.
        assertTrue(activity.isFinishing());

        // 900 ms after the accepted tap is still inside the one-second window, so nothing starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        activity.moreButton.performClick();
        assertNull(shadow.getNextStartedActivity());

        // Another 200 ms makes 1100 ms since the accepted tap, which is past the window, so this
        // tap opens More.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        activity.moreButton.performClick();
        assertEquals(MoreActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheList() {
        ExcercisesActivity activity = Robolectric.buildActivity(ExcercisesActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAdViewIsAttachedUnlessAdsAreRemoved() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        ExcercisesActivity activity = Robolectric.buildActivity(ExcercisesActivity.class).setup().get();
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.layadDisplay);
        // The very AdView the application owns, not a copy, is the container's first child.
        assertSame(app.getAdView(), container.getChildAt(0));
        activity.finish();

        // Uses the same file and key that AppPreferences reads. commit writes synchronously, so
        // the next screen sees the flag.
        app.getSharedPreferences("app_preferences", 0).edit().putBoolean("ads_removed", true).commit();
        ActivityController<ExcercisesActivity> controller = Robolectric.buildActivity(ExcercisesActivity.class).setup();
        assertEquals(0, ((LinearLayout) controller.get().findViewById(R.id.layadDisplay)).getChildCount());
    }
}
