/*
 * Binds NewAddEducationActivity's view fields by id and routes clicks on applySave, selectEndTime
 * and selectLi to the activity's single onClick, which switches on the view id. Each clickable
 * view is kept in its own field so unbind can remove its listener. Building with only the activity
 * uses its window's decor view as the lookup root. unbind is allowed once and throws
 * IllegalStateException after that.
 */
package com.dorbelor.doctor.ui.my.activity;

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

public class NewAddEducationActivity_ViewBinding implements Unbinder {
  private NewAddEducationActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View applySaveView;
  private View selectEndTimeView;
  private View selectLiView;

  @UiThread
  public NewAddEducationActivity_ViewBinding(NewAddEducationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddEducationActivity_ViewBinding(final NewAddEducationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are separate steps, so the untyped view can also receive a
    // listener. The message names both the field and the method if the view is missing.
    view = Utils.findRequiredView(source, R.id.applySave, "field 'applySave' and method 'onClick'");
    target.applySave = Utils.castView(view, R.id.applySave, "field 'applySave'", TextView.class);
    applySaveView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which lowers the chance that a double
    // tap submits the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can tell the three sources apart by id.
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", AutoLinearLayout.class);
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.listviewDepart = Utils.findRequiredViewAsType(source, R.id.listviewDepart, "field 'listviewDepart'", ListViewForScrollView.class);
    target.schoolName = Utils.findRequiredViewAsType(source, R.id.schoolName, "field 'schoolName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selectEndTime, "field 'selectEndTime' and method 'onClick'");
    target.selectEndTime = Utils.castView(view, R.id.selectEndTime, "field 'selectEndTime'", TextView.class);
    selectEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selectLi, "field 'selectLi' and method 'onClick'");
    target.selectLi = Utils.castView(view, R.id.selectLi, "field 'selectLi'", TextView.class);
    selectLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewSelectAddress = Utils.findRequiredViewAsType(source, R.id.viewSelectAddress, "field 'viewSelectAddress'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddEducationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat call hits the check above and throws.
    this.target = null;

    target.applySave = null;
    target.bottom = null;
    target.normalTitleBar = null;
    target.listviewDepart = null;
    target.schoolName = null;
    target.selectEndTime = null;
    target.projectName = null;
    target.selectLi = null;
    target.viewSelectAddress = null;

    // Listeners are removed before the view references are dropped, so the views stop holding
    // callbacks into the activity.
    applySaveView.setOnClickListener(null);
    applySaveView = null;
    selectEndTimeView.setOnClickListener(null);
    selectEndTimeView = null;
    selectLiView.setOnClickListener(null);
    selectLiView = null;
  }
}
