/*
 * Connects SelfSettingActivity's title bar and tab layout fields to their views, and clears them
 * again. The constructors look both views up under the given root, or under the window's decor
 * view by default, and a missing or wrongly typed view makes the lookup throw. unbind nulls both
 * fields, so calling it a second time throws IllegalStateException.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;

public class SelfSettingActivity_ViewBinding implements Unbinder {
  private SelfSettingActivity target;

  @UiThread
  public SelfSettingActivity_ViewBinding(SelfSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfSettingActivity_ViewBinding(SelfSettingActivity target, View source) {
    this.target = target;

    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.selfTabLayout = Utils.findRequiredViewAsType(source, R.id.self_tab_layout, "field 'selfTabLayout'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.selfTabLayout = null;
  }
}
