/*
 * Checks the one-level detail screen using the exact intent the list builds for its first row. The
 * title is the exercise name, and the description shows real line breaks with no literal
 * backslash-n left. The video comes from the raw resource and pauses and resumes with the screen.
 * The left title-bar button closes the screen.
 */
package vn.net.zalnenor.base.activity;

import android.content.Intent;

import com.mobile510.android.app30daycrunch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExcercisesDetail1LevelActivityTest {

    @Test
    public void showsTheTappedExerciseWithLineBreaksAndLoopsItsVideo() {
        ExcercisesActivity list = Robolectric.buildActivity(ExcercisesActivity.class).setup().get();
        // Going through the list gives the intent the app really sends, extra included.
        list.listView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();

        ActivityController<ExcercisesDetail1LevelActivity> controller = Robolectric.buildActivity(ExcercisesDetail1LevelActivity.class, intent).setup();
        ExcercisesDetail1LevelActivity activity = controller.get();
        assertEquals("Crunches", activity.titleLabel.getText().toString());
        String text = activity.contentText.getText().toString();
        assertTrue(text.startsWith("Lie on your back with your knees bent and your feet flat on the floor.\nCross your arms"));
        assertFalse(text.contains("\\n"));

        ShadowVideoView video = shadowOf(activity.videoView);
        assertEquals("android.resource://com.mobile510.android.app30daycrunch/raw/crunch", video.getVideoURIString());
        // Pausing the screen pauses the video, and resuming starts it again.
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        activity.findViewById(R.id.btnLeft).performClick();
        assertTrue(activity.isFinishing());
    }
}
