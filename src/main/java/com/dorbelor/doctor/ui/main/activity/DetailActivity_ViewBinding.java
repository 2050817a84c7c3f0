/*
 * Binds the views of a DetailActivity layout onto the activity's fields, wires two of them to its
 * onClick, and undoes both on unbind. The one-argument constructor uses the activity window's
 * decor view as the lookup root and hands off to the two-argument constructor. That constructor
 * resolves each id with ButterKnife's required-view helpers, so a missing or wrongly typed view
 * fails at bind time rather than later. The two clickable views are also kept here so unbind can
 * detach their listeners after nulling every bound field, and unbind may run only once.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.widget.GridViewForScrollView;
import com.dorbelor.doctor.widget.ListViewForScrollView;
import com.zhy.autolayout.AutoLinearLayout;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which also marks the binding as
   * already cleared.
   */
  private DetailActivity target;

  /**
   * Own reference to the apply view, so unbind can still remove its listener after the activity's
   * field has been set to null.
   */
  private View detailTvApplyView;

  private View imgCallPhoneView;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Rooting the lookup at the decor view lets any id in the activity's whole window be matched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.detailLevel = Utils.findRequiredViewAsType(source, R.id.detail_level, "field 'detailLevel'", ImageView.class);
    target.detailFinalTime = Utils.findRequiredViewAsType(source, R.id.detail_final_time, "field 'detailFinalTime'", TextView.class);
    target.detailActionType = Utils.findRequiredViewAsType(source, R.id.detail_action_type, "field 'detailActionType'", TextView.class);
    // Fetched as a plain View first because the same view is both a field and a click target; the
    // description string names both and appears in the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.detail_tv_apply, "field 'detailTvApply' and method 'onClick'");
    target.detailTvApply = Utils.castView(view, R.id.detail_tv_apply, "field 'detailTvApply'", TextView.class);
    detailTvApplyView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // being handled, then passes the clicked view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call_phone, "field 'imgCallPhone' and method 'onClick'");
    target.imgCallPhone = Utils.castView(view, R.id.img_call_phone, "field 'imgCallPhone'", ImageView.class);
    imgCallPhoneView = view;
    // Same pattern for the phone icon, so both clickable views end up in the one onClick method
    // and arrive as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound only, with no listeners; each lookup throws if the id is
    // missing or the view is not of the requested class.
    target.detailLocationName = Utils.findRequiredViewAsType(source, R.id.detail_location_name, "field 'detailLocationName'", TextView.class);
    target.detailTimeDateStart = Utils.findRequiredViewAsType(source, R.id.detail_time_date_start, "field 'detailTimeDateStart'", TextView.class);
    target.detailGoLocation = Utils.findRequiredViewAsType(source, R.id.detail_go_location, "field 'detailGoLocation'", TextView.class);
    target.detailTimeStart = Utils.findRequiredViewAsType(source, R.id.detail_time_start, "field 'detailTimeStart'", TextView.class);
    target.detailTvAim = Utils.findRequiredViewAsType(source, R.id.detail_tv_aim, "field 'detailTvAim'", TextView.class);
    target.detailTimeDateEnd = Utils.findRequiredViewAsType(source, R.id.detail_time_date_end, "field 'detailTimeDateEnd'", TextView.class);
    target.detailBackLocation = Utils.findRequiredViewAsType(source, R.id.detail_back_location, "field 'detailBackLocation'", TextView.class);
    target.detailEndTime = Utils.findRequiredViewAsType(source, R.id.detail_end_time, "field 'detailEndTime'", TextView.class);
    target.detailEndAim = Utils.findRequiredViewAsType(source, R.id.detail_end_aim, "field 'detailEndAim'", TextView.class);
    target.detailListviewwForTrip = Utils.findRequiredViewAsType(source, R.id.detail_listvieww_for_trip, "field 'detailListviewwForTrip'", ListViewForScrollView.class);
    target.detailPerson = Utils.findRequiredViewAsType(source, R.id.detail_person, "field 'detailPerson'", TextView.class);
    target.detailPersonPhone = Utils.findRequiredViewAsType(source, R.id.detail_person_phone, "field 'detailPersonPhone'", TextView.class);
    target.gridviewShow = Utils.findRequiredViewAsType(source, R.id.gridviewShow, "field 'gridviewShow'", GridViewForScrollView.class);
    target.number1 = Utils.findRequiredViewAsType(source, R.id.number1, "field 'number1'", TextView.class);
    target.number2 = Utils.findRequiredViewAsType(source, R.id.number2, "field 'number2'", TextView.class);
    target.number3 = Utils.findRequiredViewAsType(source, R.id.number3, "field 'number3'", TextView.class);
    target.requirePerson = Utils.findRequiredViewAsType(source, R.id.requirePerson, "field 'requirePerson'", AutoLinearLayout.class);
    target.headerPicGridView = Utils.findRequiredViewAsType(source, R.id.headerPicGridView, "field 'headerPicGridView'", GridView.class);
    target.viewMore = Utils.findRequiredViewAsType(source, R.id.viewMore, "field 'viewMore'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind throws instead of doing nothing; this check works because target is cleared
    // before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the layout's views after unbind.
    target.normalTitleBar = null;
    target.detailLevel = null;
    target.detailFinalTime = null;
    target.detailActionType = null;
    target.detailTvApply = null;
    target.imgCallPhone = null;
    target.detailLocationName = null;
    target.detailTimeDateStart = null;
    target.detailGoLocation = null;
    target.detailTimeStart = null;
    target.detailTvAim = null;
    target.detailTimeDateEnd = null;
    target.detailBackLocation = null;
    target.detailEndTime = null;
    target.detailEndAim = null;
    target.detailListviewwForTrip = null;
    target.detailPerson = null;
    target.detailPersonPhone = null;
    target.gridviewShow = null;
    target.number1 = null;
    target.number2 = null;
    target.number3 = null;
    target.requirePerson = null;
    target.headerPicGridView = null;
    target.viewMore = null;

    // Detaching the listeners drops the anonymous classes that capture the activity; the stored
    // view references are then cleared too.
    detailTvApplyView.setOnClickListener(null);
    detailTvApplyView = null;
    imgCallPhoneView.setOnClickListener(null);
    imgCallPhoneView = null;
  }
}
