/*
 * Binds MyCupsActivity's view fields to views found by id under a source view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * source. The two-argument constructor looks up each required view by id and casts it to its
 * field's type. unbind works once: it drops the target reference first, so a second call throws
 * IllegalStateException.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;

public class MyCupsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; a null value marks the bindings as cleared.
   */
  private MyCupsActivity target;

  @UiThread
  public MyCupsActivity_ViewBinding(MyCupsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCupsActivity_ViewBinding(MyCupsActivity target, View source) {
    this.target = target;

    // The quoted field names go into the exception message when a required view is missing or has
    // the wrong type.
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.selfImgMy = Utils.findRequiredViewAsType(source, R.id.self_img_my, "field 'selfImgMy'", CircleImageView.class);
    target.selfTvname = Utils.findRequiredViewAsType(source, R.id.selfTvname, "field 'selfTvname'", TextView.class);
    target.selfTvjob = Utils.findRequiredViewAsType(source, R.id.selfTvjob, "field 'selfTvjob'", TextView.class);
    target.selfTvjobDesc = Utils.findRequiredViewAsType(source, R.id.selfTvjob_desc, "field 'selfTvjobDesc'", TextView.class);
    target.selfTvjobNum = Utils.findRequiredViewAsType(source, R.id.selfTvjobNum, "field 'selfTvjobNum'", TextView.class);
    target.mycupCupNums = Utils.findRequiredViewAsType(source, R.id.mycupCupNums, "field 'mycupCupNums'", TextView.class);
    target.mycupJoinNums = Utils.findRequiredViewAsType(source, R.id.mycupJoinNums, "field 'mycupJoinNums'", TextView.class);
    target.mycupRecycle = Utils.findRequiredViewAsType(source, R.id.mycupRecycle, "field 'mycupRecycle'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so any repeat call
    // fails the null check.
    MyCupsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity no longer references its views after unbind.
    target.normalTitleBar = null;
    target.selfImgMy = null;
    target.selfTvname = null;
    target.selfTvjob = null;
    target.selfTvjobDesc = null;
    target.selfTvjobNum = null;
    target.mycupCupNums = null;
    target.mycupJoinNums = null;
    target.mycupRecycle = null;
    target.smartRefreshLayout = null;
  }
}
