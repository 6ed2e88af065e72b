/*
 * Shows one exercise passed from the list screen. Its name goes in the action bar, a looping video
 * plays from the app's raw resources, and its long description appears as text. onCreate reads the
 * exercise first, because each later step uses its fields. The video is paused in onPause and
 * started again in onResume, so it stops while the screen is hidden.
 */
package vn.net.zalnenor.base.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mobile510.android.app30daycrunch.R;

import vn.net.zalnenor.base.dbmanager.model.Exercises;
import vn.net.zalnenor.base.utility.FontUtil;

public class ExcercisesDetail1LevelActivity extends BaseActivity {
    @Bind(R.id.lblTitle)   TextView titleLabel;
    @Bind(R.id.txtContent) TextView contentText;
    @Bind(R.id.videoView)  VideoView videoView;
    
    Exercises exercise;

    /**
     * ------------------------------------------------------------------------
     * Life cycle
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState); 
        setContentView(R.layout.activity_excersises_detail_1level);
        
        // Must follow setContentView and come before the helpers, which all use the bound views.
        ButterKnife.bind(this);

        loadExercise();
        setupActionBar();
        setupVideo();
        applyFonts();
        loadAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the video that onPause paused; setupVideo also starts playback when the screen
        // is created.
        videoView.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }


    /**
     * ------------------------------------------------------------------------
     * Utilities
     */

    private void loadExercise() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // Reads the Serializable extra that the list screen stores under EXTRA_EXCERCISES.
            exercise = (Exercises) getIntent().getSerializableExtra("EXTRA_EXCERCISES");
        }
    }

    private void setupActionBar() {
        initActionBar(R.drawable.btn_back, exercise.exerciseName, 0);
    }

    private void setupVideo() {
        videoView.setVideoURI(Uri.parse(String.format("android.resource://%s/raw/%s", getPackageName(), exercise.imageName.replace(".mp4", ""))));
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping is set in the prepared callback, the point where the MediaPlayer is
                // handed over.
                mediaPlayer.setLooping(true);
            }
        });

        // Turns the two-character text backslash-n into the platform line separator, so stored
        // text can hold line breaks.
        contentText.setText(exercise.exerciseFullName.replace("\\n", System.getProperty("line.separator")));
    }

    private void applyFonts() {
        FontUtil.setTypeface(this, FontUtil.FONT_PENUMBRA, titleLabel);
        FontUtil.setTypeface(this, FontUtil.FONT_REGULAR, contentText);
    }

}
