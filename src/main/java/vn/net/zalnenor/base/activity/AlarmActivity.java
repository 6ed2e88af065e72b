package vn.net.zalnenor.base.activity;

/**
 * Tab screen opened from the tab bar.
 */
public class AlarmActivity extends BaseActivity {
}
