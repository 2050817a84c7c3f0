/*
 * Binds the password-change screen's views to fields of UpdatePasswordActivity and clears them
 * again. A constructor looks up each required view under a root view and assigns it to the
 * matching activity field. Later, unbind nulls those same fields and drops the stored activity, so
 * unbind can run only once per binding.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private UpdatePasswordActivity target;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    // Each lookup gets the view by id and casts it to the given class. The quoted field name
    // appears in the library's error if the view is absent or of another type.
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.oldpassword = Utils.findRequiredViewAsType(source, R.id.oldpassword, "field 'oldpassword'", EditText.class);
    target.newpassword = Utils.findRequiredViewAsType(source, R.id.newpassword, "field 'newpassword'", EditText.class);
    target.newpassword2 = Utils.findRequiredViewAsType(source, R.id.newpassword2, "field 'newpassword2'", EditText.class);
    target.applySave = Utils.findRequiredViewAsType(source, R.id.applySave, "field 'applySave'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", AutoLinearLayout.class);
    target.tvForgetPassWord = Utils.findRequiredViewAsType(source, R.id.tvForgetPassWord, "field 'tvForgetPassWord'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", AutoLinearLayout.class);
    target.newpasswordTitle = Utils.findRequiredViewAsType(source, R.id.newpasswordTitle, "field 'newpasswordTitle'", TextView.class);
    target.newpasswordTitle2 = Utils.findRequiredViewAsType(source, R.id.newpasswordTitle2, "field 'newpasswordTitle2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind on the same binding throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.oldpassword = null;
    target.newpassword = null;
    target.newpassword2 = null;
    target.applySave = null;
    target.bottom = null;
    target.tvForgetPassWord = null;
    target.topView = null;
    target.newpasswordTitle = null;
    target.newpasswordTitle2 = null;
  }
}
