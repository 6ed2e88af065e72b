package vn.net.zalnenor.base.activity;

/**
 * Tab screen opened from the tab bar.
 */
public class ChallengeLevelActivity extends BaseActivity {
}
