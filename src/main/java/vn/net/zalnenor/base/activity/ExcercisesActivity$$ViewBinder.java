/*
 * Connects the seven view fields of ExcercisesActivity to the views in its layout, and clears them
 * again. bind looks up each id in the source that ButterKnife.bind(this) passes in, then casts the
 * view to the field's declared type. The quoted field name goes into the error raised when a view
 * is missing or has the wrong type. unbind sets the same seven fields back to null, so the
 * activity stops holding the views.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mobile510.android.app30daycrunch.R;

public class ExcercisesActivity$$ViewBinder<T extends ExcercisesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without any one of these ids fails here, before onCreate
   * reaches its setup helpers.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnChallenges, "field 'btnChallenges'");
    target.challengesButton = finder.castView(view, R.id.btnChallenges, "field 'btnChallenges'");
    view = finder.findRequiredView(source, R.id.btnExcercises, "field 'btnExcercises'");
    target.exercisesButton = finder.castView(view, R.id.btnExcercises, "field 'btnExcercises'");
    view = finder.findRequiredView(source, R.id.btnAlarm, "field 'btnAlarm'");
    target.alarmButton = finder.castView(view, R.id.btnAlarm, "field 'btnAlarm'");
    view = finder.findRequiredView(source, R.id.btnInfor, "field 'btnInfor'");
    target.inforButton = finder.castView(view, R.id.btnInfor, "field 'btnInfor'");
    view = finder.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
    target.moreButton = finder.castView(view, R.id.btnMore, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'lblTitle'");
    target.titleLabel = finder.castView(view, R.id.lblTitle, "field 'lblTitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Clears every field that bind sets; any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.challengesButton = null;
    target.exercisesButton = null;
    target.alarmButton = null;
    target.inforButton = null;
    target.moreButton = null;
    target.titleLabel = null;
    target.listView = null;
  }
}
