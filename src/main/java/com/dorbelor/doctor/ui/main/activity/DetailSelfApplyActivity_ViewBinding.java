/*
 * Binds the 21 views of DetailSelfApplyActivity's layout onto its @BindView fields and sets them
 * back to null on unbind. Unlike the DetailActivity binding, it attaches no listeners, because the
 * activity sets its own in initView; so unbind only clears fields. A second unbind call throws.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.widget.ListViewForScrollView;

public class DetailSelfApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which then marks the binding as cleared.
   */
  private DetailSelfApplyActivity target;

  @UiThread
  public DetailSelfApplyActivity_ViewBinding(DetailSelfApplyActivity target) {
    // Looks views up under the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailSelfApplyActivity_ViewBinding(DetailSelfApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so layout ids and
    // field types must stay in step; the quoted field name appears in that error.
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.detailLocatioNname = Utils.findRequiredViewAsType(source, R.id.detailLocatioNname, "field 'detailLocatioNname'", TextView.class);
    target.detailLevel = Utils.findRequiredViewAsType(source, R.id.detailLevel, "field 'detailLevel'", ImageView.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detailAddress, "field 'detailAddress'", TextView.class);
    target.detailActionType = Utils.findRequiredViewAsType(source, R.id.detailActionType, "field 'detailActionType'", TextView.class);
    target.detailTvApply = Utils.findRequiredViewAsType(source, R.id.detail_tv_apply, "field 'detailTvApply'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", TextView.class);
    target.firstQuestion = Utils.findRequiredViewAsType(source, R.id.firstQuestion, "field 'firstQuestion'", TextView.class);
    target.diagnosisNumbers = Utils.findRequiredViewAsType(source, R.id.diagnosisNumbers, "field 'diagnosisNumbers'", TextView.class);
    target.surgeryNumbers = Utils.findRequiredViewAsType(source, R.id.surgeryNumbers, "field 'surgeryNumbers'", TextView.class);
    target.rescueNumbers = Utils.findRequiredViewAsType(source, R.id.rescueNumbers, "field 'rescueNumbers'", TextView.class);
    target.guideNumbers = Utils.findRequiredViewAsType(source, R.id.guideNumbers, "field 'guideNumbers'", TextView.class);
    target.nextProblem = Utils.findRequiredViewAsType(source, R.id.nextProblem, "field 'nextProblem'", TextView.class);
    target.nextSolution = Utils.findRequiredViewAsType(source, R.id.nextSolution, "field 'nextSolution'", TextView.class);
    target.nextDename = Utils.findRequiredViewAsType(source, R.id.nextDename, "field 'nextDename'", TextView.class);
    target.nextContact = Utils.findRequiredViewAsType(source, R.id.nextContact, "field 'nextContact'", TextView.class);
    target.nextPhone = Utils.findRequiredViewAsType(source, R.id.nextPhone, "field 'nextPhone'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.listPhone = Utils.findRequiredViewAsType(source, R.id.listPhone, "field 'listPhone'", ListViewForScrollView.class);
    target.listviewQuestion = Utils.findRequiredViewAsType(source, R.id.listviewQuestion, "field 'listviewQuestion'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailSelfApplyActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the activity holding no references to the layout's views after
    // unbind.
    target.normalTitleBar = null;
    target.detailLocatioNname = null;
    target.detailLevel = null;
    target.detailAddress = null;
    target.detailActionType = null;
    target.detailTvApply = null;
    target.contact = null;
    target.contactPhone = null;
    target.firstQuestion = null;
    target.diagnosisNumbers = null;
    target.surgeryNumbers = null;
    target.rescueNumbers = null;
    target.guideNumbers = null;
    target.nextProblem = null;
    target.nextSolution = null;
    target.nextDename = null;
    target.nextContact = null;
    target.nextPhone = null;
    target.datetime = null;
    target.listPhone = null;
    target.listviewQuestion = null;
  }
}
