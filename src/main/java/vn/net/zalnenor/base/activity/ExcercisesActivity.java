/*
 * Shows the exercise list screen. It loads all exercises from ExerciseRepository into a ListView,
 * marks the exercises tab as selected, and wires the other tabs to replace this screen with
 * another one. onCreate must inflate the layout and call ButterKnife.bind before the setup
 * helpers, because every helper touches the bound views. The exercises field holds the same list
 * the adapter shows, so a tapped row position indexes straight into it. The chosen exercise goes
 * to the detail screen as a serializable extra.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mobile510.android.app30daycrunch.R;

import java.util.List;

import vn.net.zalnenor.base.dbmanager.ExerciseRepository;
import vn.net.zalnenor.base.dbmanager.model.Exercises;
import vn.net.zalnenor.base.utility.FontUtil;

public class ExcercisesActivity extends BaseActivity {

    /**
     * Tab bar, title and list views, filled in by the view binder during onCreate; they are null
     * until ButterKnife.bind runs.
     */
    @Bind(R.id.btnChallenges) ImageView  challengesButton;
    @Bind(R.id.btnExcercises) ImageView  exercisesButton;
    @Bind(R.id.btnAlarm)      ImageView  alarmButton;
    @Bind(R.id.btnInfor)      ImageView  inforButton;
    @Bind(R.id.btnMore)       ImageView  moreButton;
    @Bind(R.id.lblTitle)      TextView   titleLabel;
    @Bind(R.id.listView)      ListView   listView;

    /**
     * Same list the adapter displays, so positions reported by the list view are valid indexes
     * into it.
     */
    List<Exercises> exercises;

    /**
     * ------------------------------------------------------------------------
     * Life cycle
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excercises);

        // Must follow setContentView, since binding searches the inflated layout, and must precede
        // the setup calls that use the fields.
        ButterKnife.bind(this);

        setupHeader();
        loadExercises();
        setupListeners();
        setupTitleBar();
    }

    /**
     * ------------------------------------------------------------------------
     * Utilities
     */

    private void setupHeader() {
        initActionBar(0, String.format("%s EXERCISES",getString(R.string.tittle)), 0);
        // Shows the selected drawable for this screen's own tab; no click listener is set on it,
        // so tapping it does nothing.
        exercisesButton.setImageResource(R.drawable.tab2_1);
    }

    private void setupListeners() {
        bindClickListeners();
    }

    private void bindClickListeners() {
        // Tab buttons ignore taps that come within one second of the previous one
        challengesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a tap at 5300 ms after an accepted tap at 4800 ms gives 500, which is
                // below 1000, so it is dropped; a tap at 5900 ms gives 1100 and goes through.
                if (SystemClock.elapsedRealtime() - app.lastClickTime < 1000) {
                    return;
                }
                // The time is stamped only for accepted taps, so dropped taps do not extend the
                // one-second window.
                app.lastClickTime = SystemClock.elapsedRealtime();
                Intent myIntent = new Intent(ExcercisesActivity.this, ChallengeLevelActivity.class);
                startActivity(myIntent);
                // Only this tab sets a slide animation; the other tabs use the default transition.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                // Closing this screen makes a tab switch replace it rather than stack on top of
                // it.
                finish();
            }
        });

        alarmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.lastClickTime < 1000) {
                    return;
                }

                app.lastClickTime = SystemClock.elapsedRealtime();
                Intent myIntent = new Intent(ExcercisesActivity.this, AlarmActivity.class);
                startActivity(myIntent);
                finish();
            }
        });

        inforButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.lastClickTime < 1000) {
                    return;
                }
                app.lastClickTime = SystemClock.elapsedRealtime();
                Intent myIntent = new Intent(ExcercisesActivity.this, InforActivity.class);
                startActivity(myIntent);
                finish();
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.lastClickTime < 1000) {
                    return;
                }
                app.lastClickTime = SystemClock.elapsedRealtime();
                Intent myIntent = new Intent(ExcercisesActivity.this, MoreActivity.class);
                startActivity(myIntent);
                finish();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent detailIntent = new Intent(ExcercisesActivity.this, ExcercisesDetail1LevelActivity.class);
                // The position matches the index in exercises because the adapter was built from
                // that same list object.
                detailIntent.putExtra("EXTRA_EXCERCISES", exercises.get(position));
                // No finish() here, so going back from the detail screen returns to this list.
                startActivity(detailIntent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    private void loadExercises() {

        populateList();
    }

    private void populateList() {

        // Runs once from onCreate; the list is not reloaded in onResume.
        exercises = ExerciseRepository.getAll();
        ExerciseListAdapter adapter = new ExerciseListAdapter(this, exercises);
        listView.setAdapter(adapter);
    }

    private void setupTitleBar() {
        FontUtil.setTypeface(this, FontUtil.FONT_PENUMBRA, titleLabel);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Ads are reloaded every time the screen comes to the front, not only when it is created.
        loadAds();
    }

    /**
     * ------------------------------------------------------------------------
     * Adapter for ListView
     */
    public class ExerciseListAdapter extends ArrayAdapter<Exercises> {

        /**
         * Kept alongside the superclass's copy; getView reads items through getItem.
         */
        private List<Exercises> exercises;
        private Context context;

        public ExerciseListAdapter(Context context, List<Exercises> exercises) {
            // Resource id 0 is passed because getView inflates its own row layout and never uses
            // ArrayAdapter's default row view.
            super(context, 0, exercises);

            this.exercises = exercises;
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            Exercises item = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                // Inflates only when no recycled row is supplied; a recycled row already contains
                // the txtName view.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_excer, parent, false);
            }
            TextView name = (TextView) convertView.findViewById(R.id.txtName);
            name.setText(item.exerciseName);

            // The font is applied on every call, so recycled rows get it as well.
            FontUtil.setTypeface(context, FontUtil.FONT_PENUMBRA, name);
            return convertView;
        }
    }
}
