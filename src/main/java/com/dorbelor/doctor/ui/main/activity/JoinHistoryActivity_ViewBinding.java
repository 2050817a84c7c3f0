/*
 * Binds the three annotated view fields of JoinHistoryActivity by resource id and clears them on
 * unbind. The one-argument constructor searches the window's decor view, and the other searches a
 * given root view.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;

public class JoinHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private JoinHistoryActivity target;

  @UiThread
  public JoinHistoryActivity_ViewBinding(JoinHistoryActivity target) {
    // The content view must already be set on the window, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinHistoryActivity_ViewBinding(JoinHistoryActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing or mistyped view throws an exception naming the
    // field.
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.selfWorkRecycle = Utils.findRequiredViewAsType(source, R.id.self_work_recycle, "field 'selfWorkRecycle'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinHistoryActivity target = this.target;
    // Unbinding twice throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binder no longer holds the
    // activity.
    this.target = null;

    target.normalTitleBar = null;
    target.selfWorkRecycle = null;
    target.smartRefreshLayout = null;
  }
}
