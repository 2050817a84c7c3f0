/*
 * Binds the title bar and three SuperTextView rows of AccountSafeActivity to the views with
 * matching ids under a root view, and nulls them again on unbind. The single-argument constructor
 * roots the lookup at the activity window's decor view, so the content view must be in place
 * before it runs.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
    this.target = target;

    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    // Each lookup throws if the id is absent or the view has a different type, so the layout must
    // contain all four ids.
    target.accountId = Utils.findRequiredViewAsType(source, R.id.account_id, "field 'accountId'", SuperTextView.class);
    target.accountPhone = Utils.findRequiredViewAsType(source, R.id.account_phone, "field 'accountPhone'", SuperTextView.class);
    target.accountPassword = Utils.findRequiredViewAsType(source, R.id.account_password, "field 'accountPassword'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSafeActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind on the same binding lands
    // on this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.accountId = null;
    target.accountPhone = null;
    target.accountPassword = null;
  }
}
