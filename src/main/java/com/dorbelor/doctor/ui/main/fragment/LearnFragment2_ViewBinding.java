/*
 * Finds LearnFragment2's tab bar and content container in the given view by id and stores them in
 * its fields. unbind nulls those fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.dorbelor.doctor.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dorbelor.doctor.R;

public class LearnFragment2_ViewBinding implements Unbinder {
  private LearnFragment2 target;

  @UiThread
  public LearnFragment2_ViewBinding(LearnFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.selfTabLayout = Utils.findRequiredViewAsType(source, R.id.self_tab_layout, "field 'selfTabLayout'", SegmentTabLayout.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content_child, "field 'viewContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selfTabLayout = null;
    target.viewContent = null;
  }
}
