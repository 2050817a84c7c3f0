/*
 * Binds GradeFragment's list and refresh layout from its view, and clears both on unbind.
 */
package com.dorbelor.doctor.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelor.doctor.R;

public class GradeFragment_ViewBinding implements Unbinder {
    private GradeFragment target;

    @UiThread
    public GradeFragment_ViewBinding(GradeFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or holds another view
        // type; the target fields need package access.
        target.joinlistRecycle = Utils.findRequiredViewAsType(source, R.id.joinlistRecycle, "field 'joinlistRecycle'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GradeFragment target = this.target;
        // A second unbind throws; @CallSuper requires overrides to call this one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the destroyed view be freed.
        target.joinlistRecycle = null;
        target.smartRefreshLayout = null;
    }
}
