/*
 * Adapter over plain Integer items that binds nothing from each item. It registers the row as a
 * child click, so every row shows its layout unchanged and the host receives clicks with the row
 * position.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;

import java.util.List;

public class JoinListAdapter2 extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public JoinListAdapter2(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {


        helper.addOnClickListener(R.id.recycle_joinlist_item);
    }
}
