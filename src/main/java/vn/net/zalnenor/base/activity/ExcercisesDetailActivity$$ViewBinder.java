/*
 * Connects seven views of ExcercisesDetailActivity to the ids in its layout: the zoom, video, next
 * and previous buttons, the title, the page index and the view pager. Each lookup is required and
 * cast to the field's declared type, so next and previous come back as SquareImageView. The field
 * name in each message reports which view was missing or wrongly typed. unbind sets all seven
 * fields back to null.
 */
package vn.net.zalnenor.base.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mobile510.android.app30daycrunch.R;

import vn.net.zalnenor.base.view.SquareImageView;

public class ExcercisesDetailActivity$$ViewBinder<T extends ExcercisesDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnZoom, "field 'btnZoom'");
    target.zoomButton = finder.castView(view, R.id.btnZoom, "field 'btnZoom'");
    view = finder.findRequiredView(source, R.id.btnVideo, "field 'btnVideo'");
    target.videoButton = finder.castView(view, R.id.btnVideo, "field 'btnVideo'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
    target.nextButton = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.btnPrevious, "field 'btnPrevious'");
    target.previousButton = finder.castView(view, R.id.btnPrevious, "field 'btnPrevious'");
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'lblTitle'");
    target.titleLabel = finder.castView(view, R.id.lblTitle, "field 'lblTitle'");
    view = finder.findRequiredView(source, R.id.txtIndex, "field 'txtIndex'");
    target.indexText = finder.castView(view, R.id.txtIndex, "field 'txtIndex'");
    // The message names the field mPager while the value goes to viewPager; that name appears only
    // in the error text.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'mPager'");
  }

  @Override public void unbind(T target) {
    target.zoomButton = null;
    target.videoButton = null;
    target.nextButton = null;
    target.previousButton = null;
    target.titleLabel = null;
    target.indexText = null;
    target.viewPager = null;
  }
}
