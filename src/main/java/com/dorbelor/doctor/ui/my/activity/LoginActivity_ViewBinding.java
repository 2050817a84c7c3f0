/*
 * Butter Knife binding for LoginActivity. The two-argument constructor finds each view under
 * source, writes it into the activity's fields, and gives the five clickable views a debouncing
 * listener that forwards to btnClick. unbind undoes this by nulling the fields and removing the
 * listeners, and it may run only once.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listeners; tvPrivateView has no matching field in the
   * activity.
   */
  private View tvGetCodeView;
  private View tvRegisterClickView;
  private View tvRegiserProtocolView;
  private View changeLoginWayView;
  private View tvPrivateView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id must be in the activity's view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout without one of these views fails at bind time.
    target.imageClick = Utils.findRequiredViewAsType(source, R.id.image_click, "field 'imageClick'", ImageView.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.etUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'etUserCode'", EditText.class);
    // The description names the field and the method; it is used in the error message if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'btnClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, and that state is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_click, "field 'tvRegisterClick' and method 'btnClick'");
    target.tvRegisterClick = Utils.castView(view, R.id.tv_register_click, "field 'tvRegisterClick'", TextView.class);
    tvRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regiser_protocol, "field 'tv_regiser_protocol' and method 'btnClick'");
    target.tv_regiser_protocol = Utils.castView(view, R.id.tv_regiser_protocol, "field 'tv_regiser_protocol'", TextView.class);
    tvRegiserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeLoginWay, "field 'changeLoginWay' and method 'btnClick'");
    target.changeLoginWay = Utils.castView(view, R.id.changeLoginWay, "field 'changeLoginWay'", TextView.class);
    changeLoginWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.loginByWeixin = Utils.findRequiredViewAsType(source, R.id.loginByWeixin, "field 'loginByWeixin'", ImageView.class);
    target.loginByQQ = Utils.findRequiredViewAsType(source, R.id.loginByQQ, "field 'loginByQQ'", ImageView.class);
    // tv_private gets only the click handler, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'btnClick'");
    tvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClick = null;
    target.etUserPhone = null;
    target.etUserCode = null;
    target.tvGetCode = null;
    target.tvRegisterClick = null;
    target.tv_regiser_protocol = null;
    target.changeLoginWay = null;
    target.loginByWeixin = null;
    target.loginByQQ = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
    tvRegiserProtocolView.setOnClickListener(null);
    tvRegiserProtocolView = null;
    changeLoginWayView.setOnClickListener(null);
    changeLoginWayView = null;
    tvPrivateView.setOnClickListener(null);
    tvPrivateView = null;
  }
}
