/*
 * Binds the fragment's edit button and its list from the layout root into the fragment's fields.
 * It adds no listeners, because the fragment attaches its own click handler to the button. unbind
 * clears both fields and throws if it is called twice.
 */
package com.dorbelor.doctor.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;

public class SelfWorksInfoFragment_ViewBinding implements Unbinder {
  private SelfWorksInfoFragment target;

  @UiThread
  public SelfWorksInfoFragment_ViewBinding(SelfWorksInfoFragment target, View source) {
    this.target = target;

    target.workTvEdit = Utils.findRequiredViewAsType(source, R.id.work_tv_edit, "field 'workTvEdit'", TextView.class);
    target.workRecycle = Utils.findRequiredViewAsType(source, R.id.work_recycle, "field 'workRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfWorksInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workTvEdit = null;
    target.workRecycle = null;
  }
}
