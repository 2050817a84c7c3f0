/*
 * Connects WorkReportActivity's annotated fields to the views in its layout and routes clicks on
 * the save button and the two selector labels to the activity's onClick. The constructor looks up
 * each view by id under a root view and assigns it; unbind later nulls those fields and removes
 * the click listeners, after which the binding cannot be used again.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;

public class WorkReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private WorkReportActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these three views.
   */
  private View reportTvSaveView;
  private View reportActivityNameView;
  private View reportActivityHospitalView;

  @UiThread
  public WorkReportActivity_ViewBinding(WorkReportActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkReportActivity_ViewBinding(final WorkReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    View view;
    // The save view needs both a field and a listener, so it is looked up once, then cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.report_tv_save, "field 'reportTvSave' and method 'onClick'");
    target.reportTvSave = Utils.castView(view, R.id.report_tv_save, "field 'reportTvSave'", TextView.class);
    reportTvSaveView = view;
    // DebouncingOnClickListener drops repeated clicks arriving in quick succession, then passes
    // the clicked view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_activity_name, "field 'reportActivityName' and method 'onClick'");
    target.reportActivityName = Utils.castView(view, R.id.report_activity_name, "field 'reportActivityName'", TextView.class);
    reportActivityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_activity_hospital, "field 'reportActivityHospital' and method 'onClick'");
    target.reportActivityHospital = Utils.castView(view, R.id.report_activity_hospital, "field 'reportActivityHospital'", TextView.class);
    reportActivityHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The twelve count fields are only read by the activity, so they get no listeners.
    target.diagnosisTime = Utils.findRequiredViewAsType(source, R.id.diagnosisTime, "field 'diagnosisTime'", EditText.class);
    target.diagnosisNumbers = Utils.findRequiredViewAsType(source, R.id.diagnosisNumbers, "field 'diagnosisNumbers'", EditText.class);
    target.checkTime = Utils.findRequiredViewAsType(source, R.id.checkTime, "field 'checkTime'", EditText.class);
    target.checkNumbers = Utils.findRequiredViewAsType(source, R.id.checkNumbers, "field 'checkNumbers'", EditText.class);
    target.surgeryTime = Utils.findRequiredViewAsType(source, R.id.surgeryTime, "field 'surgeryTime'", EditText.class);
    target.surgeryNumbers = Utils.findRequiredViewAsType(source, R.id.surgeryNumbers, "field 'surgeryNumbers'", EditText.class);
    target.trainingTime = Utils.findRequiredViewAsType(source, R.id.trainingTime, "field 'trainingTime'", EditText.class);
    target.trainingNumbers = Utils.findRequiredViewAsType(source, R.id.trainingNumbers, "field 'trainingNumbers'", EditText.class);
    target.rescueTime = Utils.findRequiredViewAsType(source, R.id.rescueTime, "field 'rescueTime'", EditText.class);
    target.rescueNumbers = Utils.findRequiredViewAsType(source, R.id.rescueNumbers, "field 'rescueNumbers'", EditText.class);
    target.otherTime = Utils.findRequiredViewAsType(source, R.id.otherTime, "field 'otherTime'", EditText.class);
    target.otherNumbers = Utils.findRequiredViewAsType(source, R.id.otherNumbers, "field 'otherNumbers'", EditText.class);
  }

  /**
   * Must be called on a live binding; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the null check above.
    this.target = null;

    target.normalTitleBar = null;
    target.reportTvSave = null;
    target.reportActivityName = null;
    target.reportActivityHospital = null;
    target.diagnosisTime = null;
    target.diagnosisNumbers = null;
    target.checkTime = null;
    target.checkNumbers = null;
    target.surgeryTime = null;
    target.surgeryNumbers = null;
    target.trainingTime = null;
    target.trainingNumbers = null;
    target.rescueTime = null;
    target.rescueNumbers = null;
    target.otherTime = null;
    target.otherNumbers = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    reportTvSaveView.setOnClickListener(null);
    reportTvSaveView = null;
    reportActivityNameView.setOnClickListener(null);
    reportActivityNameView = null;
    reportActivityHospitalView.setOnClickListener(null);
    reportActivityHospitalView = null;
  }
}
