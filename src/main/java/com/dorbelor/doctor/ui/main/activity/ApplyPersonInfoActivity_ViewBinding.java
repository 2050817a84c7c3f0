/*
 * Binds the views of ApplyPersonInfoActivity's layout into that activity's fields through
 * ButterKnife, and later clears them. The constructor looks each view up by id under a root view
 * and casts it to the field's type. unbind() then nulls every field it set. Construction must come
 * after the activity's layout is in place, and unbind() may run only once per binding.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.dorbelor.doctor.R;

public class ApplyPersonInfoActivity_ViewBinding implements Unbinder {
  private ApplyPersonInfoActivity target;

  @UiThread
  public ApplyPersonInfoActivity_ViewBinding(ApplyPersonInfoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPersonInfoActivity_ViewBinding(ApplyPersonInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes ButterKnife throw
    // instead of leaving the field null, and the quoted field name appears in that error.
    target.selfImgMy = Utils.findRequiredViewAsType(source, R.id.self_img_my, "field 'selfImgMy'", CircleImageView.class);
    target.selfTvName = Utils.findRequiredViewAsType(source, R.id.self_tv_name, "field 'selfTvName'", TextView.class);
    target.selfTvJob = Utils.findRequiredViewAsType(source, R.id.self_tv_job, "field 'selfTvJob'", TextView.class);
    target.selfDesc = Utils.findRequiredViewAsType(source, R.id.self_desc, "field 'selfDesc'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.services = Utils.findRequiredViewAsType(source, R.id.services, "field 'services'", TextView.class);
    target.diagnosis = Utils.findRequiredViewAsType(source, R.id.diagnosis, "field 'diagnosis'", TextView.class);
    target.suggest = Utils.findRequiredViewAsType(source, R.id.suggest, "field 'suggest'", TextView.class);
    target.guide = Utils.findRequiredViewAsType(source, R.id.guide, "field 'guide'", TextView.class);
    target.selfImgSetting = Utils.findRequiredViewAsType(source, R.id.self_img_setting, "field 'selfImgSetting'", SuperTextView.class);
    target.selfCupClick = Utils.findRequiredViewAsType(source, R.id.self_cup_click, "field 'selfCupClick'", SuperTextView.class);
    target.selfLockSafeClick = Utils.findRequiredViewAsType(source, R.id.self_lock_safe_click, "field 'selfLockSafeClick'", SuperTextView.class);
    target.selfCardClick = Utils.findRequiredViewAsType(source, R.id.self_card_click, "field 'selfCardClick'", SuperTextView.class);
    target.selfAboutClick = Utils.findRequiredViewAsType(source, R.id.self_about_click, "field 'selfAboutClick'", SuperTextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.imgClick = Utils.findRequiredViewAsType(source, R.id.img_click, "field 'imgClick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released, so a
    // second unbind() call finds null and throws rather than silently repeating.
    ApplyPersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's hold on the old view tree once the binding is
    // released.
    target.selfImgMy = null;
    target.selfTvName = null;
    target.selfTvJob = null;
    target.selfDesc = null;
    target.action = null;
    target.services = null;
    target.diagnosis = null;
    target.suggest = null;
    target.guide = null;
    target.selfImgSetting = null;
    target.selfCupClick = null;
    target.selfLockSafeClick = null;
    target.selfCardClick = null;
    target.selfAboutClick = null;
    target.phoneNumber = null;
    target.imgClick = null;
  }
}
