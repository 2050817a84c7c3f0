/*
 * Fills the title bar, tab layout and content container fields of SelfApplyStateActivity by
 * looking each id up under a source view and casting it, and nulls those fields again in unbind.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;

public class SelfApplyStateActivity_ViewBinding implements Unbinder {
  private SelfApplyStateActivity target;

  @UiThread
  public SelfApplyStateActivity_ViewBinding(SelfApplyStateActivity target) {
    // Without a source view, the lookups use the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfApplyStateActivity_ViewBinding(SelfApplyStateActivity target, View source) {
    this.target = target;

    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.selfTabLayout = Utils.findRequiredViewAsType(source, R.id.self_tab_layout, "field 'selfTabLayout'", SegmentTabLayout.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfApplyStateActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.selfTabLayout = null;
    target.viewContent = null;
  }
}
