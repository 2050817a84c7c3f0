/*
 * Each Integer item becomes a row holding a nested ListViewForScrollView. Its inner CommonAdapter
 * always shows the three entries from dataList, inflated with item_learn_vedio. The inner rows
 * bind nothing and their click handler is empty; only view_go_more is registered for child clicks
 * on the outer list.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.base.CommonAdapter;
import com.dorbelor.doctor.base.CommonHolder;
import com.dorbelor.doctor.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class LearnListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Fixed three-entry list filled in the constructor, independent of the data passed to the
     * adapter.
     */
    private List<Integer> dataList = new ArrayList<>();
    private Context context;

    public LearnListAdapter(Context context, int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
        this.context = context;
        dataList.add(1);
        dataList.add(1);
        dataList.add(1);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.addOnClickListener(R.id.view_go_more);
        ListViewForScrollView listViewForScrollView = helper.getView(R.id.listview);
        // A fresh inner adapter is built on every bind, so each outer row shows three inner rows
        // whatever its item value is.
        CommonAdapter commonAdapter = new CommonAdapter<Integer>(context, dataList, R.layout.item_learn_vedio) {
            @Override
            public void convert(CommonHolder holder, Integer item, int position) {

            }
        };
        listViewForScrollView.setAdapter(commonAdapter);
        listViewForScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

    }
}
