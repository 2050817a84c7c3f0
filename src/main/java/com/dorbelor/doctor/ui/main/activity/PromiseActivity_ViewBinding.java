/*
 * Binds PromiseActivity's title bar and makes the sign text call toSign through a debouncing
 * listener. unbind nulls the title bar field, removes that listener, and throws if called twice.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;

public class PromiseActivity_ViewBinding implements Unbinder {
  private PromiseActivity target;

  private View view7f090504;

  @UiThread
  public PromiseActivity_ViewBinding(PromiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromiseActivity_ViewBinding(final PromiseActivity target, View source) {
    this.target = target;

    View view;
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    // Only the method is bound for tv_sign, so no activity field receives this view; it is held
    // here just to clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'toSign'");
    view7f090504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSign();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;

    view7f090504.setOnClickListener(null);
    view7f090504 = null;
  }
}
