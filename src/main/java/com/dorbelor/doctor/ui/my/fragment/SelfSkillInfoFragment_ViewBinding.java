/*
 * Wires the fragment to its layout: the constructor finds each required view under the given root
 * and stores it in the fragment's field, and it attaches click handlers to two of those views. Any
 * lookup that finds no view, or a view of the wrong type, fails at once with an exception. unbind
 * must be called only once and reverses both steps: it clears the fragment's fields and detaches
 * the two listeners.
 */
package com.dorbelor.doctor.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SelfSkillInfoFragment_ViewBinding implements Unbinder {
  private SelfSkillInfoFragment target;

  /**
   * The two clickable views are also kept here, so unbind can still detach their listeners after
   * the fragment's fields have been set to null.
   */
  private View workTvEditView;
  private View careerNamevView;

  @UiThread
  public SelfSkillInfoFragment_ViewBinding(final SelfSkillInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.work_tv_edit, "field 'workTvEdit' and method 'onClick'");
    target.workTvEdit = Utils.castView(view, R.id.work_tv_edit, "field 'workTvEdit'", TextView.class);
    workTvEditView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onClick, so the fragment has to tell them apart by
        // the view it receives.
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", AutoLinearLayout.class);
    target.namev = Utils.findRequiredViewAsType(source, R.id.namev, "field 'namev'", EditText.class);
    view = Utils.findRequiredView(source, R.id.careerNamev, "field 'careerNamev' and method 'onClick'");
    target.careerNamev = Utils.castView(view, R.id.careerNamev, "field 'careerNamev'", TextView.class);
    careerNamevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.workUnitv = Utils.findRequiredViewAsType(source, R.id.workUnitv, "field 'workUnitv'", EditText.class);
    target.contactWayv = Utils.findRequiredViewAsType(source, R.id.contactWayv, "field 'contactWayv'", EditText.class);
    target.mailv = Utils.findRequiredViewAsType(source, R.id.mailv, "field 'mailv'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfSkillInfoFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workTvEdit = null;
    target.bottom = null;
    target.namev = null;
    target.careerNamev = null;
    target.workUnitv = null;
    target.contactWayv = null;
    target.mailv = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners captured.
    workTvEditView.setOnClickListener(null);
    workTvEditView = null;
    careerNamevView.setOnClickListener(null);
    careerNamevView = null;
  }
}
