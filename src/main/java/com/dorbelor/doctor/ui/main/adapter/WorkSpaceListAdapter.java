/*
 * Binds each MySpaceInfo.InfoBean to a workspace record row: the date, the work type and the
 * report count with fixed labels, plus the description. Taps on the row's item view go to the
 * host's child-click listener.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.model.MySpaceInfo;

import java.util.List;

public class WorkSpaceListAdapter extends BaseQuickAdapter<MySpaceInfo.InfoBean, BaseViewHolder> {
    public WorkSpaceListAdapter(int layoutResId, @Nullable List<MySpaceInfo.InfoBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MySpaceInfo.InfoBean item) {
        helper.addOnClickListener(R.id.recycle_joinlist_item);
        helper.setText(R.id.date,item.datetime);
        helper.setText(R.id.type,"工作类型："+item.typeName);
        // The number is concatenated as it is, so numbers = 3 shows the label followed by "3次".
        helper.setText(R.id.count,"上报数量："+  item.numbers+"次");
        helper.setText(R.id.desc,item.description);
    }
}
