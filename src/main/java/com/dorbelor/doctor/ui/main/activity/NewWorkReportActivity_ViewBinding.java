/*
 * Connects NewWorkReportActivity to its layout by looking up each field's view by ID under a root
 * view and casting it to the declared type. The four clickable views get listeners that forward to
 * the activity's onClick. Those views are also kept in fields here so unbind can detach their
 * listeners after setting the activity's fields to null. The one-argument constructor uses the
 * window's decor view as root, so the content view must be set before it runs.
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
import com.dorbelor.doctor.widget.ListViewForScrollView;
import com.zhy.autolayout.AutoLinearLayout;

public class NewWorkReportActivity_ViewBinding implements Unbinder {
  private NewWorkReportActivity target;

  /**
   * These are kept only so unbind can remove the click listeners from the views.
   */
  private View applySaveView;
  private View viewSelectAddressView;
  private View recruitTypeView;
  private View selectstartTimeView;

  @UiThread
  public NewWorkReportActivity_ViewBinding(NewWorkReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWorkReportActivity_ViewBinding(final NewWorkReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing, and the description string names the field and
    // method in that error. castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.applySave, "field 'applySave' and method 'onClick'");
    target.applySave = Utils.castView(view, R.id.applySave, "field 'applySave'", TextView.class);
    applySaveView = view;
    // A DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after the
    // previous one, which damps double taps on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", AutoLinearLayout.class);
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.sprovinceName = Utils.findRequiredViewAsType(source, R.id.sprovinceName, "field 'sprovinceName'", TextView.class);
    target.scityName = Utils.findRequiredViewAsType(source, R.id.scityName, "field 'scityName'", TextView.class);
    target.scountyName = Utils.findRequiredViewAsType(source, R.id.scountyName, "field 'scountyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewSelectAddress, "field 'viewSelectAddress' and method 'onClick'");
    target.viewSelectAddress = Utils.castView(view, R.id.viewSelectAddress, "field 'viewSelectAddress'", AutoLinearLayout.class);
    viewSelectAddressView = view;
    // This forwards to the same onClick as applySave, which tells the views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.listviewDepart = Utils.findRequiredViewAsType(source, R.id.listviewDepart, "field 'listviewDepart'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.recruitType, "field 'recruitType' and method 'onClick'");
    target.recruitType = Utils.castView(view, R.id.recruitType, "field 'recruitType'", TextView.class);
    recruitTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectstartTime, "field 'selectstartTime' and method 'onClick'");
    target.selectstartTime = Utils.castView(view, R.id.selectstartTime, "field 'selectstartTime'", TextView.class);
    selectstartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.numbers = Utils.findRequiredViewAsType(source, R.id.numbers, "field 'numbers'", EditText.class);
    target.edDesc = Utils.findRequiredViewAsType(source, R.id.edDesc, "field 'edDesc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWorkReportActivity target = this.target;
    // The target field doubles as the bound flag, so a second unbind throws instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applySave = null;
    target.bottom = null;
    target.normalTitleBar = null;
    target.sprovinceName = null;
    target.scityName = null;
    target.scountyName = null;
    target.viewSelectAddress = null;
    target.listviewDepart = null;
    target.recruitType = null;
    target.selectstartTime = null;
    target.numbers = null;
    target.edDesc = null;

    // Removing the listeners stops the views holding the anonymous listeners, which capture the
    // activity.
    applySaveView.setOnClickListener(null);
    applySaveView = null;
    viewSelectAddressView.setOnClickListener(null);
    viewSelectAddressView = null;
    recruitTypeView.setOnClickListener(null);
    recruitTypeView = null;
    selectstartTimeView.setOnClickListener(null);
    selectstartTimeView = null;
  }
}
