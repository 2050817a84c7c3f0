/*
 * Assigns TalkListFragment's three view fields from a given root view and clears them in unbind.
 * Only the constructor that takes an explicit source view exists. Once unbind has run, the binding
 * holds no target, so a second call throws.
 */
package com.dorbelor.doctor.ui.talk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelor.doctor.R;

public class TalkListFragment_ViewBinding implements Unbinder {
    private TalkListFragment target;

    /**
     * source is the root view to search; each lookup fails, naming the quoted field, if the id is
     * absent or the view has another type.
     */
    @UiThread
    public TalkListFragment_ViewBinding(TalkListFragment target, View source) {
        this.target = target;

        target.joinlistRecycle = Utils.findRequiredViewAsType(source, R.id.joinlistRecycle, "field 'joinlistRecycle'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.talkEtSearch = Utils.findRequiredViewAsType(source, R.id.talk_et_search, "field 'talkEtSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TalkListFragment target = this.target;
        // Only a prior unbind leaves target null, so unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.joinlistRecycle = null;
        target.smartRefreshLayout = null;
        target.talkEtSearch = null;
    }
}
