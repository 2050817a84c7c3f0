/*
 * Looks up the title bar, the text views and the two list views of SickDetailActivity in the given
 * root view and stores them in the activity's fields; unbind later sets every one back to null. No
 * listeners are attached here, so unbind has only fields to clear, and it may run once.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.widget.ListViewForScrollView;

public class SickDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; nulled by unbind so that a repeated call is detected.
   */
  private SickDetailActivity target;

  @UiThread
  public SickDetailActivity_ViewBinding(SickDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SickDetailActivity_ViewBinding(SickDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view is not of the
    // given class.
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cause = Utils.findRequiredViewAsType(source, R.id.cause, "field 'cause'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.chiefComplaint = Utils.findRequiredViewAsType(source, R.id.chiefComplaint, "field 'chiefComplaint'", TextView.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", TextView.class);
    target.family = Utils.findRequiredViewAsType(source, R.id.family, "field 'family'", TextView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.heartRate = Utils.findRequiredViewAsType(source, R.id.heartRate, "field 'heartRate'", TextView.class);
    target.shrinkAndRelaxation = Utils.findRequiredViewAsType(source, R.id.shrinkAndRelaxation, "field 'shrinkAndRelaxation'", TextView.class);
    target.otherInspection = Utils.findRequiredViewAsType(source, R.id.otherInspection, "field 'otherInspection'", TextView.class);
    target.treatment = Utils.findRequiredViewAsType(source, R.id.treatment, "field 'treatment'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // Both image lists must be ListViewForScrollView, because the activity sets their adapters
    // through those fields.
    target.reportlist = Utils.findRequiredViewAsType(source, R.id.reportlist, "field 'reportlist'", ListViewForScrollView.class);
    target.imageslist = Utils.findRequiredViewAsType(source, R.id.imageslist, "field 'imageslist'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SickDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be released even if the activity object lives on.
    target.normalTitleBar = null;
    target.name = null;
    target.cause = null;
    target.sex = null;
    target.address = null;
    target.chiefComplaint = null;
    target.history = null;
    target.family = null;
    target.temperature = null;
    target.weight = null;
    target.heartRate = null;
    target.shrinkAndRelaxation = null;
    target.otherInspection = null;
    target.treatment = null;
    target.description = null;
    target.reportlist = null;
    target.imageslist = null;
  }
}
