/*
 * Connects the title label, content text and video view of ExcercisesDetail1LevelActivity to its
 * layout, and clears them again. Each id is required and cast to the field's type, so a missing or
 * wrongly typed view makes binding fail. unbind sets all three fields back to null.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.mobile510.android.app30daycrunch.R;

public class ExcercisesDetail1LevelActivity$$ViewBinder<T extends ExcercisesDetail1LevelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'lblTitle'");
    target.titleLabel = finder.castView(view, R.id.lblTitle, "field 'lblTitle'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'txtContent'");
    target.contentText = finder.castView(view, R.id.txtContent, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
  }

  @Override public void unbind(T target) {
    target.titleLabel = null;
    target.contentText = null;
    target.videoView = null;
  }
}
