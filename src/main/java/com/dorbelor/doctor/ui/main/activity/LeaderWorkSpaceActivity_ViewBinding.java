/*
 * Butter Knife binding for LeaderWorkSpaceActivity. The constructor looks up the three annotated
 * views under the given root and assigns them to the activity's package-visible fields; unbind
 * nulls those fields again. It can be unbound only once.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;

public class LeaderWorkSpaceActivity_ViewBinding implements Unbinder {
  private LeaderWorkSpaceActivity target;

  @UiThread
  public LeaderWorkSpaceActivity_ViewBinding(LeaderWorkSpaceActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderWorkSpaceActivity_ViewBinding(LeaderWorkSpaceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and puts the
    // quoted field description into the error message.
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.selfTabLayout = Utils.findRequiredViewAsType(source, R.id.self_tab_layout, "field 'selfTabLayout'", SegmentTabLayout.class);
    target.spaceImgAdd = Utils.findRequiredViewAsType(source, R.id.space_img_add, "field 'spaceImgAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderWorkSpaceActivity target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.selfTabLayout = null;
    target.spaceImgAdd = null;
  }
}
