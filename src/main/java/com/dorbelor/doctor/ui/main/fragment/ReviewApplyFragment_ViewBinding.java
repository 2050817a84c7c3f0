/*
 * Binds the refresh layout and recycler view of a ReviewApplyFragment. The constructor finds each
 * view by id under the given root and writes it into the fragment's field. unbind later nulls both
 * fields and drops the fragment reference, so it works once per binding.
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

public class ReviewApplyFragment_ViewBinding implements Unbinder {
    private ReviewApplyFragment target;

    @UiThread
    public ReviewApplyFragment_ViewBinding(ReviewApplyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once, naming the field, if the id is absent or the view
        // has another type.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.joinlistRecycle = Utils.findRequiredViewAsType(source, R.id.joinlistRecycle, "field 'joinlistRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReviewApplyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.joinlistRecycle = null;
    }
}
