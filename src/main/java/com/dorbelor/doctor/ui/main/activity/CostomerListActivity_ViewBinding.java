/*
 * Binds CostomerListActivity's title bar and list view by id through ButterKnife and nulls both on
 * unbind(). The one-argument constructor searches the activity window's decor view. A second
 * unbind() throws because the target reference is cleared first.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;

public class CostomerListActivity_ViewBinding implements Unbinder {
  private CostomerListActivity target;

  @UiThread
  public CostomerListActivity_ViewBinding(CostomerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostomerListActivity_ViewBinding(CostomerListActivity target, View source) {
    this.target = target;

    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.listViewShow = Utils.findRequiredViewAsType(source, R.id.listViewShow, "field 'listViewShow'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostomerListActivity target = this.target;
    // A null target means unbind() already ran, so repeating it fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.listViewShow = null;
  }
}
