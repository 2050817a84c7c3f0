/*
 * Ties DetailTaskEachActivity's annotated fields to views looked up in its layout and routes its
 * cancel and complete views to its onClick. The one-argument constructor uses the window's decor
 * view as the lookup root, so it only finds the views once the activity's layout has been set.
 * unbind undoes the work: it nulls the activity's view fields, removes both click listeners and
 * throws if it is called a second time.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

public class DetailTaskEachActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private DetailTaskEachActivity target;

  /**
   * Kept here so unbind can remove the listeners even after the activity's own fields have been
   * cleared.
   */
  private View taskTvCancleView;
  private View taskTvCompleteView;

  @UiThread
  public DetailTaskEachActivity_ViewBinding(DetailTaskEachActivity target) {
    // The decor view is the root of the whole window, so any id inside the activity's content can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailTaskEachActivity_ViewBinding(final DetailTaskEachActivity target, View source) {
    this.target = target;

    View view;
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    // findRequiredView throws when the id is missing, and the description string names both the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.task_tv_cancle, "field 'taskTvCancle' and method 'onClick'");
    target.taskTvCancle = Utils.castView(view, R.id.task_tv_cancle, "field 'taskTvCancle'", TextView.class);
    taskTvCancleView = view;
    // Both listeners forward to the same target.onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_tv_complete, "field 'taskTvComplete' and method 'onClick'");
    target.taskTvComplete = Utils.castView(view, R.id.task_tv_complete, "field 'taskTvComplete'", TextView.class);
    taskTvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", AutoLinearLayout.class);
    target.taskTvZhan = Utils.findRequiredViewAsType(source, R.id.task_tv_zhan, "field 'taskTvZhan'", TextView.class);
    target.taskTvHospital = Utils.findRequiredViewAsType(source, R.id.task_tv_hospital, "field 'taskTvHospital'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvSolution = Utils.findRequiredViewAsType(source, R.id.tvSolution, "field 'tvSolution'", TextView.class);
    target.vdename = Utils.findRequiredViewAsType(source, R.id.vdename, "field 'vdename'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.principal = Utils.findRequiredViewAsType(source, R.id.principal, "field 'principal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTaskEachActivity target = this.target;
    // The first call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.taskTvCancle = null;
    target.taskTvComplete = null;
    target.bottom = null;
    target.taskTvZhan = null;
    target.taskTvHospital = null;
    target.tvQuestion = null;
    target.tvSolution = null;
    target.vdename = null;
    target.contact = null;
    target.phone = null;
    target.datetime = null;
    target.principal = null;

    // Clearing the listeners stops the views from keeping the anonymous listeners, which refer to
    // the activity.
    taskTvCancleView.setOnClickListener(null);
    taskTvCancleView = null;
    taskTvCompleteView.setOnClickListener(null);
    taskTvCompleteView = null;
  }
}
