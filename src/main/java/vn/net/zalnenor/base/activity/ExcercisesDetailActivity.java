/*
 * Shows one exercise as a set of swipeable pages: one page per image, then a final video page. It
 * also has a page counter, previous and next buttons, a jump-to-video button and a zoom dialog for
 * image pages. onCreate reads the exercise from the intent first, then builds the page map that
 * both the activity and DetailPagerAdapter read, keyed by page index as a string. A page listener
 * keeps currentPosition, the counter and the button dimming in step with the pager. The zoom
 * dialog finds its image through currentPosition.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.mobile510.android.app30daycrunch.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.HashMap;
import java.util.Map;

import vn.net.zalnenor.base.dbmanager.model.Exercises;
import vn.net.zalnenor.base.utility.AppPreferences;
import vn.net.zalnenor.base.utility.FontUtil;
import vn.net.zalnenor.base.view.SquareImageView;
import vn.net.zalnenor.base.view.TouchImageView;
import vn.net.zalnenor.base.view.fragment.PagerFragment;

public class ExcercisesDetailActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate and null before that; next and previous are declared
     * as SquareImageView.
     */
    @Bind(R.id.btnZoom)       ImageView zoomButton;
    @Bind(R.id.btnVideo)      ImageView videoButton;
    @Bind(R.id.btnNext)		  SquareImageView   nextButton;
    @Bind(R.id.btnPrevious)     SquareImageView  previousButton;
    @Bind(R.id.lblTitle)	  TextView titleLabel;
    @Bind(R.id.txtIndex)      TextView indexText;

    Exercises exercise;

    /**
     * Page data keyed by page index as a string; built in buildPages, and selectPage may add
     * placeholder entries.
     */
    private Map<String, PageInfo> pageInfos;
    private PageInfo currentPageInfo;


    /**
     * Key for the shown-count preference, so tooltip visits are counted per screen class; field
     * initializers run before onCreate, so the key is set in time.
     */
    final String screenName = getClass().getSimpleName();

    /**
     * ------------------------------------------------------------------------
     * Life cycle
     */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
        setContentView(R.layout.activity_excercises_detail);

        ButterKnife.bind(this);

        // Must run first, because setupActionBar, setupViewPager and setupLabels rely on the
        // exercise and the bound views.
        loadExercise();
		setupActionBar();
		prepareOverlay();
        setupViewPager();
        prepareSlides();
        setupLabels();
        loadAds();
	}

    /**
     * ------------------------------------------------------------------------
     * Utilities
     */

	private void setupActionBar() {
		initActionBar(R.drawable.btn_back, exercise.exerciseFullName, 0);
        showSwipeTip();
	}

    private void showSwipeTip() {
        // The tips are shown only the first two times this screen is opened
        if (2 > AppPreferences.getInstance(this).getShownCount(screenName)) {
            new SimpleTooltip.Builder(this)
                    .anchorView(findViewById(R.id.lblTitle))
                    .text("You can swipe left or right to view the guided text, photo, videos!")
                    .gravity(Gravity.BOTTOM)
                    .dismissOnOutsideTouch(true)
                    .dismissOnInsideTouch(false)
                    .modal(true)
                    .typeface(FontUtil.getTypeface(this, FontUtil.FONT_REGULAR))
                    .backgroundColor(getResources().getColor(R.color.ab_workout_pink))
                    .arrowColor(getResources().getColor(R.color.ab_workout_pink))
                    .textColor(getResources().getColor(R.color.white))
                    .onDismissListener(new SimpleTooltip.OnDismissListener() {
                        @Override
                        public void onDismiss(SimpleTooltip tooltip) {
                            // The video tip appears only after the swipe tip is dismissed, so the
                            // two never overlap.
                            showVideoTip();
                        }
                    })
                    .build().show();

            AppPreferences.getInstance(this).markShown(screenName);
        }
    }

    private void showVideoTip() {
        new SimpleTooltip.Builder(this)
                .anchorView(findViewById(R.id.btnVideo))
                .text("Show the guided video!")
                .gravity(Gravity.TOP)
                .dismissOnOutsideTouch(true)
                .dismissOnInsideTouch(false)
                .modal(true)
                .typeface(FontUtil.getTypeface(this, FontUtil.FONT_REGULAR))
                .backgroundColor(getResources().getColor(R.color.ab_workout_pink))
                .arrowColor(getResources().getColor(R.color.ab_workout_pink))
                .textColor(getResources().getColor(R.color.white))
                .build().show();
    }

    private void prepareSlides() {
		
	}

	private void prepareOverlay() {
	}

	private void loadExercise() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            exercise = (Exercises) getIntent().getSerializableExtra("EXTRA_EXCERCISES");
        }
    }

    private void setupLabels() {
        FontUtil.setTypeface(this, FontUtil.FONT_PENUMBRA, titleLabel);
        FontUtil.setTypeface(this, FontUtil.FONT_PENUMBRA, indexText);
    }

    /**
     * ------------------------------------------------------------------------
     * ViewPager
     */

    @Bind(R.id.viewPager)
    ViewPager viewPager = null;

    private int currentPosition = 0;
    int pageCount = 0;

    private void buildPages() {
        pageInfos = new HashMap<String, PageInfo>();
        // One page per image plus the last page for the video
        pageCount = exercise.imageCount + 1;

        for (int i = 0; i < pageCount; i++) {
            // Keys are the index as text, and pageNumber is index plus one, so key 0 carries
            // pageNumber 1; every entry shares the exercise's imageName.
            pageInfos.put(i + "", new PageInfo(exercise.exerciseId, exercise.imageName, i + 1, exercise.imageCount, "video_id"));
        }
    }

    private void setupViewPager() {
        buildPages();

        viewPager.setAdapter(new DetailPagerAdapter(getSupportFragmentManager(), pageInfos));
        viewPager.setCurrentItem(currentPosition);

        // currentPosition starts at 0, so the counter opens at 1 of pageCount, for example 1/4.
        indexText.setText(String.format("%s/%s", currentPosition + 1, pageCount));

        // Previous starts dimmed because the pager opens on page 0; the other buttons keep full
        // opacity.
        previousButton.setAlpha(0.5f);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;

                indexText.setText(String.format("%s/%s", position + 1, pageCount));

                if (currentPosition == 0) {
                    previousButton.setAlpha(0.5f);
                } else {
                    previousButton.setAlpha(1f);
                }

                // On the last page, which is the video page, next, video and zoom are dimmed to
                // match the click guards below.
                if (pageCount - 1 == currentPosition) {
                    nextButton.setAlpha(0.5f);
                    videoButton.setAlpha(0.5f);
                    zoomButton.setAlpha(0.5f);
                } else {
                    nextButton.setAlpha(1f);
                    videoButton.setAlpha(1f);
                    zoomButton.setAlpha(1f);
                }

                // Keeps currentPageInfo pointing at the entry for the page just selected.
                selectPage(position + "");
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("InlinedApi")
            @Override
            public void onClick(View v) {
                // Dimming does not disable the button: on page 0 this requests index -1, and the
                // pager clamps it to a valid page.
                viewPager.setCurrentItem(currentPosition - 1, true);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("InlinedApi")
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(currentPosition + 1, true);
            }
        });

        videoButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("InlinedApi")
            @Override
            public void onClick(View v) {
                // Does nothing when the video page is already showing.
                if (pageCount - 1 != currentPosition) {
                    viewPager.setCurrentItem(pageCount - 1, true);
                }
            }
        });

        zoomButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("InlinedApi")
            @Override
            public void onClick(View v) {
                // Zoom opens only on image pages; the last index is the video page.
                if (currentPosition < pageCount - 1) {
                    showZoomDialog();
                }
            }
        });

    }

    private void selectPage(String pageId) {
        // A key missing from the map gets a placeholder of -1 values, which is stored so later
        // lookups of that key find an entry.
        currentPageInfo = pageInfos.get(pageId);

        if (currentPageInfo == null) {
            currentPageInfo = new PageInfo(-1, "", -1, -1, "");
            pageInfos.put(pageId, currentPageInfo);
        }
    }

    protected void showZoomDialog() {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        // With both flags off, the dialog closes only through its close button.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_show_image);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TouchImageView imageView = (TouchImageView) dialog.findViewById(R.id.img);

        // Reads the entry for currentPosition, which onPageSelected updates whenever the page
        // changes.
        PageInfo pageInfo = pageInfos.get(currentPosition + "");

        ImageLoader.getInstance().displayImage(String.format("assets://Excercises/%s%s.png", pageInfo.imageName, pageInfo.pageNumber), imageView);
        // The image opens already zoomed to twice its size.
        imageView.setZoom(2.f);
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * ------------------------------------------------------------------------
     * Models
     */

    public static class PageInfo {

        /**
         * Per-page data. The constructor takes imageName before pageNumber, unlike the field
         * order.
         */
        public int exerciseId;
        public int pageNumber;
        public String imageName;
        public int imageCount;
        public String videoId;

        public PageInfo(int exerciseId, String imageName, int pageNumber, int imageCount, String videoId) {
            this.exerciseId = exerciseId;
            this.pageNumber = pageNumber;
            this.imageName = imageName;
            this.imageCount = imageCount;
            this.videoId = videoId;
        }
    }

    /**
     * ------------------------------------------------------------------------
     * Adapter
     */

    private class DetailPagerAdapter extends FragmentPagerAdapter {

        Map<String, PageInfo> pageInfos;
        Map<String, PagerFragment> fragments;

        public DetailPagerAdapter(FragmentManager fm, Map<String, PageInfo> pageInfos) {
            super(fm);
            // Holds the activity's own map object, so entries that selectPage adds are seen here
            // too.
            this.pageInfos = pageInfos;
            fragments = new HashMap<String, PagerFragment>();

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls this only for positions that have no fragment yet, and
            // each call builds a fresh PagerFragment.
            return PagerFragment.newInstance(getPageInfo(position), position);
        }

        @Override
        public int getCount() {
            // Reads the activity's pageCount, which buildPages sets before the adapter is
            // attached.
            return pageCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            PagerFragment fragment = (PagerFragment) object;
            // Refreshes the fragment's page data each time the pager checks item positions; the
            // superclass result then leaves the fragment where it is.
            fragment.setPageInfo(getPageInfo(fragment.getPosition()));
            return super.getItemPosition(object);
        }

        private PageInfo getPageInfo(int position) {
            PageInfo pageInfo = pageInfos.get(position + "");
            // Positions with no entry get a PageInfo of -1 values instead of null.
            return pageInfo == null ? new PageInfo(-1, "", -1, -1, "") : pageInfo;
        }
    }

    /**
     * ------------------------------------------------------------------------
     * Ads
     */

    @Override
    protected void loadAds() {
        final RelativeLayout sublay = (RelativeLayout) findViewById(R.id.groupBottomControl);
        final LinearLayout layDisplayAd = (LinearLayout) findViewById(R.id.layadDisplay);
        final FrameLayout flayAd = (FrameLayout) findViewById(R.id.layad);

        // Starts from the no-ad layout: the ad frame is hidden and the control bar is pinned to
        // the parent's bottom.
        flayAd.setVisibility(View.GONE);

        final RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) sublay.getLayoutParams();
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        sublay.setLayoutParams(p);

        // When ads are removed, no listener is set and nothing is attached, so the no-ad layout
        // stays.
        if (!AppPreferences.getInstance(this).isAdsRemoved()) {
            app.getAdView().setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    flayAd.setVisibility(View.VISIBLE);
                    // Passing 0 removes the bottom-alignment rule, so the control bar follows its
                    // other layout rules once the ad frame is visible.
                    p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);

                    sublay.setLayoutParams(p);
                }

                @Override
                public void onAdFailedToLoad(int error) {
                    flayAd.setVisibility(View.GONE);
                    // A failed load puts back the no-ad layout set at the start of this method.
                    p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

                    sublay.setLayoutParams(p);
                }

            });

            // The ad view belongs to app rather than to this screen, and its listener is replaced
            // each time loadAds runs.
            app.attachAdView(layDisplayAd);
        }

    }
}
