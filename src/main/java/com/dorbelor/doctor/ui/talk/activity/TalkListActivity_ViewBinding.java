/*
 * Connects TalkListActivity's view fields to the views in its layout and clears them again. The
 * two-argument constructor looks up each required view by id under source and assigns it to the
 * matching field. unbind nulls those same fields and drops the target reference, so only the first
 * call succeeds.
 */
package com.dorbelor.doctor.ui.talk.activity;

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
import com.zhy.autolayout.AutoLinearLayout;

public class TalkListActivity_ViewBinding implements Unbinder {
    private TalkListActivity target;

    /**
     * Searches from the activity window's decor view, so the content view must already be set when
     * this runs.
     */
    @UiThread
    public TalkListActivity_ViewBinding(TalkListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TalkListActivity_ViewBinding(TalkListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the
        // view has a different type.
        target.joinlistRecycle = Utils.findRequiredViewAsType(source, R.id.joinlistRecycle, "field 'joinlistRecycle'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.talkEtSearch = Utils.findRequiredViewAsType(source, R.id.talk_et_search, "field 'talkEtSearch'", EditText.class);
        target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TalkListActivity target = this.target;
        // target is null only after an earlier unbind, so a second call throws instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.joinlistRecycle = null;
        target.smartRefreshLayout = null;
        target.talkEtSearch = null;
        target.normalTitleBar = null;
        target.header = null;
    }
}
