/*
 * Drives the paged exercise screen built from the database's first exercise; start sends the
 * intent with the Exercises extra, as a caller would. The tests check the page counter and the
 * dimming of buttons at each end. They also cover the zoom dialog and the scale of its
 * TouchImageView, and the tips that appear on early openings. The last checks how the ad frame and
 * the bottom controls react when an ad fails to load.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.mobile510.android.app30daycrunch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import vn.net.zalnenor.base.BaseApplication;
import vn.net.zalnenor.base.dbmanager.ExerciseRepository;
import vn.net.zalnenor.base.dbmanager.model.Exercises;
import vn.net.zalnenor.base.view.TouchImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExcercisesDetailActivityTest {

    /**
     * Starts the screen as the host does, with the first exercise: three images, so four pages.
     */
    private ExcercisesDetailActivity start() {
        Exercises exercise = ExerciseRepository.getAll().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExcercisesDetailActivity.class).putExtra("EXTRA_EXCERCISES", exercise);
        return Robolectric.buildActivity(ExcercisesDetailActivity.class, intent).setup().get();
    }

    /**
     * Alpha 0.5 means dimmed and 1 means active. The video and zoom buttons follow the next
     * button, so all three dim together on the last page.
     */
    private static void assertPage(ExcercisesDetailActivity activity, String index, float previous, float next) {
        assertEquals(index, activity.indexText.getText().toString());
        assertEquals(previous, activity.previousButton.getAlpha(), 0f);
        assertEquals(next, activity.nextButton.getAlpha(), 0f);
        assertEquals(next, activity.videoButton.getAlpha(), 0f);
        assertEquals(next, activity.zoomButton.getAlpha(), 0f);
    }

    /**
     * The one video that the pager's pages show.
     */
    private static VideoView shownVideo(ExcercisesDetailActivity activity) {
        VideoView shown = null;
        for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
            // Every built page holds both views, but only the video page makes its VideoView
            // visible; the check fails if two do.
            VideoView video = (VideoView) activity.viewPager.getChildAt(i).findViewById(R.id.videoPage);
            if (video.getVisibility() == View.VISIBLE) {
                assertNull(shown);
                shown = video;
            }
        }
        return shown;
    }

    @Test
    public void theButtonsMoveThePageAndDimAtBothEnds() {
        ExcercisesDetailActivity activity = start();
        assertEquals(activity.exercise.exerciseFullName, activity.titleLabel.getText().toString());
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        // The counter is one-based over the page count; on the first page only previous is dimmed.
        assertPage(activity, "1/4", 0.5f, 1f);

        activity.nextButton.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertPage(activity, "2/4", 1f, 1f);

        // The video button jumps straight to the last page, index 3, rather than moving one step.
        activity.videoButton.performClick();
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertPage(activity, "4/4", 1f, 0.5f);
        // Idles so the pager builds the last page before its video is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.resource://com.mobile510.android.app30daycrunch/raw/crunch", shadowOf(shownVideo(activity)).getVideoURIString());

        activity.previousButton.performClick();
        assertPage(activity, "3/4", 1f, 1f);
    }

    @Test
    public void zoomOpensTheImageInADialogThatOnlyItsButtonCloses() throws Exception {
        ExcercisesDetailActivity activity = start();
        activity.zoomButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.img) instanceof TouchImageView);

        TouchImageView image = (TouchImageView) dialog.findViewById(R.id.img);
        // The image loads asynchronously, so this waits up to about two seconds, in steps of 20
        // ms, for the drawable.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        float[] matrix = new float[9];
        image.getImageMatrix().getValues(matrix);
        float fitted = Math.min(image.getWidth() / (float) image.getDrawable().getIntrinsicWidth(), image.getHeight() / (float) image.getDrawable().getIntrinsicHeight());
        // A matrix scale of twice the fitted scale shows the dialog sets a zoom of 2 on the
        // TouchImageView.
        assertEquals(2f * fitted, matrix[Matrix.MSCALE_X], 0.001f);

        // Back is swallowed by the dialog, so the close button is the only way out.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialogBtnClose).performClick();
        assertFalse(dialog.isShowing());

        // On the video page zoom opens nothing, so the latest dialog is still the one just closed.
        activity.videoButton.performClick();
        activity.zoomButton.performClick();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theTipsShowOnTheFirstTwoOpeningsOnly() {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        start();
        PopupWindow swipeTip = application.getLatestPopupWindow();
        assertTrue(swipeTip.isShowing());
        swipeTip.dismiss();
        // The video tip appears only after the swipe tip is dismissed and the posted work has run.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow videoTip = application.getLatestPopupWindow();
        assertNotSame(swipeTip, videoTip);
        assertTrue(videoTip.isShowing());

        start();
        PopupWindow secondTip = application.getLatestPopupWindow();
        assertNotSame(videoTip, secondTip);
        assertTrue(secondTip.isShowing());

        start();
        // The third opening creates no popup, so the latest one is still the tip from the second
        // opening.
        assertSame(secondTip, application.getLatestPopupWindow());
    }

    @Test
    public void theAdFrameShowsWhenAnAdLoadsAndHidesWhenLoadingFails() throws Exception {
        ExcercisesDetailActivity activity = start();
        View adFrame = activity.findViewById(R.id.layad);
        RelativeLayout.LayoutParams controls = (RelativeLayout.LayoutParams) activity.findViewById(R.id.groupBottomControl).getLayoutParams();
        assertEquals(View.VISIBLE, adFrame.getVisibility());
        // 0 means the rule is unset, so the controls are not pinned to the bottom while the ad
        // frame shows.
        assertEquals(0, controls.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        // The stand-in fills every request, so a failure is told to the screen's listener directly.
        Field listener = AdView.class.getDeclaredField("adListener");
        // adListener is private in AdView, so reflection is used to reach the listener the screen
        // set.
        listener.setAccessible(true);
        ((AdListener) listener.get(((BaseApplication) activity.getApplication()).getAdView())).onAdFailedToLoad(0);
        assertEquals(View.GONE, adFrame.getVisibility());
        // With the frame gone, the controls are pinned to the parent's bottom; TRUE is
        // RelativeLayout's value for a rule that is set.
        assertEquals(RelativeLayout.TRUE, controls.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }
}
