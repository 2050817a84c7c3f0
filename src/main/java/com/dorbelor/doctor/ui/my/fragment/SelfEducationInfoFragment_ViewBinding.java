/*
 * Butter Knife binding for SelfEducationInfoFragment. The constructor finds the three bound views
 * in the inflated layout and sends taps on edu_tv_edit to the fragment's onClick. unbind undoes
 * all of this once.
 */
package com.dorbelor.doctor.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SelfEducationInfoFragment_ViewBinding implements Unbinder {
  private SelfEducationInfoFragment target;

  private View eduTvEditView;

  @UiThread
  public SelfEducationInfoFragment_ViewBinding(SelfEducationInfoFragment target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and the method, if edu_tv_edit is missing from the layout.
    view = Utils.findRequiredView(source, R.id.edu_tv_edit, "field 'eduTvEdit' and method 'onClick'");
    target.eduTvEdit = Utils.castView(view, R.id.edu_tv_edit, "field 'eduTvEdit'", TextView.class);
    eduTvEditView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.eduRecycle = Utils.findRequiredViewAsType(source, R.id.edu_recycle, "field 'eduRecycle'", RecyclerView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfEducationInfoFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eduTvEdit = null;
    target.eduRecycle = null;
    target.bottom = null;

    // The view reference is kept only so that its listener can be removed here, which stops the
    // view from holding the fragment.
    eduTvEditView.setOnClickListener(null);
    eduTvEditView = null;
  }
}
