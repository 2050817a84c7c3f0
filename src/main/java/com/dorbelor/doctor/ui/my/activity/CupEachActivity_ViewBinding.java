/*
 * Binds the eleven view fields of CupEachActivity to the views with matching ids under a root
 * view, and sets them all back to null on unbind. When only the activity is given, the root is the
 * window's decor view, which holds these views only after the content view is set.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

public class CupEachActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private CupEachActivity target;

  @UiThread
  public CupEachActivity_ViewBinding(CupEachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CupEachActivity_ViewBinding(CupEachActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class, and the quoted text names the field in that error. Because every lookup here is
    // required, the layout must define all eleven ids.
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.cupImgHeadlogo = Utils.findRequiredViewAsType(source, R.id.cup_img_headlogo, "field 'cupImgHeadlogo'", CircleImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", AutoLinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.rescue = Utils.findRequiredViewAsType(source, R.id.rescue, "field 'rescue'", TextView.class);
    target.visit = Utils.findRequiredViewAsType(source, R.id.visit, "field 'visit'", TextView.class);
    target.problem = Utils.findRequiredViewAsType(source, R.id.problem, "field 'problem'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", AutoLinearLayout.class);
    target.nameZhang = Utils.findRequiredViewAsType(source, R.id.name_zhang, "field 'nameZhang'", TextView.class);
    target.tvGettime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGettime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CupEachActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first drops the binding's hold on the activity and makes any later
    // call fail at the check above.
    this.target = null;

    // Every bound field is nulled, so the activity keeps no references to these views after
    // unbind.
    target.normalTitleBar = null;
    target.cupImgHeadlogo = null;
    target.header = null;
    target.name = null;
    target.days = null;
    target.rescue = null;
    target.visit = null;
    target.problem = null;
    target.bottom = null;
    target.nameZhang = null;
    target.tvGettime = null;
  }
}
