/*
 * Binds SpaseActivity's imageClick field to the image_click view and clears it on unbind. The view
 * is required, and a second unbind throws IllegalStateException.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;

public class SpaseActivity_ViewBinding implements Unbinder {
  private SpaseActivity target;

  @UiThread
  public SpaseActivity_ViewBinding(SpaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaseActivity_ViewBinding(SpaseActivity target, View source) {
    this.target = target;

    target.imageClick = Utils.findRequiredViewAsType(source, R.id.image_click, "field 'imageClick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClick = null;
  }
}
