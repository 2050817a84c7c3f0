/*
 * Ties DetailWorkSpaceActivity's annotated fields to views found in its layout, and nulls them
 * again on unbind. The one-argument constructor searches from the window's decor view, so it needs
 * the activity's layout to be in place. Unlike the task binding, no click listeners are attached
 * here; the report button's listener is set by the activity itself.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

public class DetailWorkSpaceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private DetailWorkSpaceActivity target;

  @UiThread
  public DetailWorkSpaceActivity_ViewBinding(DetailWorkSpaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailWorkSpaceActivity_ViewBinding(DetailWorkSpaceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the string names the field for that message.
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.reportTvSave = Utils.findRequiredViewAsType(source, R.id.report_tv_save, "field 'reportTvSave'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", AutoLinearLayout.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvhospital = Utils.findRequiredViewAsType(source, R.id.tvhospital, "field 'tvhospital'", TextView.class);
    target.detailperson = Utils.findRequiredViewAsType(source, R.id.detailperson, "field 'detailperson'", TextView.class);
    target.tvcount = Utils.findRequiredViewAsType(source, R.id.tvcount, "field 'tvcount'", TextView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailWorkSpaceActivity target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.reportTvSave = null;
    target.bottom = null;
    target.tvname = null;
    target.tvhospital = null;
    target.detailperson = null;
    target.tvcount = null;
    target.tvtime = null;
    target.recycler = null;
  }
}
