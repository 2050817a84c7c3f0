/*
 * Butter Knife binding for MyCardActivity that assigns its eight view fields from source. It sets
 * no click listeners, because the title bar's back action is wired in initView. unbind nulls the
 * same fields and throws if it is called a second time.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the
    // message names the field.
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", AutoLinearLayout.class);
    target.cupImgHeadlogo = Utils.findRequiredViewAsType(source, R.id.cup_img_headlogo, "field 'cupImgHeadlogo'", CircleImageView.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", TextView.class);
    target.idnumber = Utils.findRequiredViewAsType(source, R.id.idnumber, "field 'idnumber'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.namePinyinTv = Utils.findRequiredViewAsType(source, R.id.namePinyinTv, "field 'namePinyinTv'", TextView.class);
    target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.qrCodeImage, "field 'qrCodeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardActivity target = this.target;
    // target is cleared before the fields are nulled, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.header = null;
    target.cupImgHeadlogo = null;
    target.idcard = null;
    target.idnumber = null;
    target.name = null;
    target.namePinyinTv = null;
    target.qrCodeImage = null;
  }
}
