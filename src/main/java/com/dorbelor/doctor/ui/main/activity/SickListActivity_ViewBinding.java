/*
 * Connects SickListActivity's annotated view fields to the views with matching ids in the layout,
 * by default looking them up in the window's decor view. unbind clears those fields again and can
 * run only once per binding.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;

public class SickListActivity_ViewBinding implements Unbinder {
  private SickListActivity target;

  @UiThread
  public SickListActivity_ViewBinding(SickListActivity target) {
    // The single-argument form searches the whole window, so the layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SickListActivity_ViewBinding(SickListActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type; the quoted field name
    // identifies which binding failed.
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.sickImgAdd = Utils.findRequiredViewAsType(source, R.id.sick_img_add, "field 'sickImgAdd'", ImageView.class);
    target.sickEtSearch = Utils.findRequiredViewAsType(source, R.id.sick_et_search, "field 'sickEtSearch'", EditText.class);
    target.sicklistRecycle = Utils.findRequiredViewAsType(source, R.id.sicklist_recycle, "field 'sicklistRecycle'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SickListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.sickImgAdd = null;
    target.sickEtSearch = null;
    target.sicklistRecycle = null;
    target.smartRefreshLayout = null;
  }
}
