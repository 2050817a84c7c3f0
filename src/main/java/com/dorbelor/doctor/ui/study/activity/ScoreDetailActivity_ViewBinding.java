/*
 * Binds the fourteen views of the score detail layout into the activity's fields and clears them
 * again in unbind. Both result layouts are bound every time, even though only one is shown, so
 * every id must be present in the layout, or the constructor throws.
 */
package com.dorbelor.doctor.ui.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ScoreDetailActivity_ViewBinding implements Unbinder {
  private ScoreDetailActivity target;

  @UiThread
  public ScoreDetailActivity_ViewBinding(ScoreDetailActivity target) {
    // The one-argument form searches from the window's decor view, so the activity must have set
    // its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreDetailActivity_ViewBinding(ScoreDetailActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it has the expected type. A missing or
    // mismatched view fails here, naming the field in the message.
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", AutoLinearLayout.class);
    target.headerLogo = Utils.findRequiredViewAsType(source, R.id.headerLogo, "field 'headerLogo'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'totalScore'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.viewPassNo = Utils.findRequiredViewAsType(source, R.id.viewPassNo, "field 'viewPassNo'", LinearLayout.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.nameEnlishName = Utils.findRequiredViewAsType(source, R.id.nameEnlishName, "field 'nameEnlishName'", TextView.class);
    target.titleEnglish = Utils.findRequiredViewAsType(source, R.id.titleEnglish, "field 'titleEnglish'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
    target.viewPassYes = Utils.findRequiredViewAsType(source, R.id.viewPassYes, "field 'viewPassYes'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreDetailActivity target = this.target;
    // unbind is one-shot: target is taken and cleared before the fields are reset, so a repeated
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so that the activity stops referencing the views once
    // bindings are released.
    target.normalTitleBar = null;
    target.header = null;
    target.headerLogo = null;
    target.name = null;
    target.score = null;
    target.totalScore = null;
    target.desc = null;
    target.viewPassNo = null;
    target.name2 = null;
    target.title2 = null;
    target.nameEnlishName = null;
    target.titleEnglish = null;
    target.dateTime = null;
    target.viewPassYes = null;
  }
}
