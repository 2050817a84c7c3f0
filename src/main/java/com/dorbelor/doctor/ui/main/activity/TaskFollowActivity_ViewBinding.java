/*
 * Finds TaskFollowActivity's four view fields in the source view by id and assigns each with its
 * expected type. It binds no click handlers, so unbind only nulls the fields and may run once.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;

public class TaskFollowActivity_ViewBinding implements Unbinder {
  private TaskFollowActivity target;

  @UiThread
  public TaskFollowActivity_ViewBinding(TaskFollowActivity target) {
    // Uses the window's decor view as the root; each lookup throws if its id is missing from the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskFollowActivity_ViewBinding(TaskFollowActivity target, View source) {
    this.target = target;

    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.joinEtSearch = Utils.findRequiredViewAsType(source, R.id.join_et_search, "field 'joinEtSearch'", EditText.class);
    target.joinlistRecycle = Utils.findRequiredViewAsType(source, R.id.joinlist_recycle, "field 'joinlistRecycle'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFollowActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.joinEtSearch = null;
    target.joinlistRecycle = null;
    target.smartRefreshLayout = null;
  }
}
