/*
 * Fills the view fields of SelfActionWhereActivity by looking each id up under a source view and
 * casting it to the field's type, then nulls them again in unbind.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.flyco.tablayout.SegmentTabLayout;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;

public class SelfActionWhereActivity_ViewBinding implements Unbinder {
  private SelfActionWhereActivity target;

  @UiThread
  public SelfActionWhereActivity_ViewBinding(SelfActionWhereActivity target) {
    // With no source view given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfActionWhereActivity_ViewBinding(SelfActionWhereActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the string
    // names the field in that error.
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.selfTabLayout = Utils.findRequiredViewAsType(source, R.id.self_tab_layout, "field 'selfTabLayout'", SegmentTabLayout.class);
    target.workedMapview = Utils.findRequiredViewAsType(source, R.id.worked_mapview, "field 'workedMapview'", MapView.class);
    target.amptip = Utils.findRequiredViewAsType(source, R.id.amptip, "field 'amptip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfActionWhereActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.selfTabLayout = null;
    target.workedMapview = null;
    target.amptip = null;
  }
}
