/*
 * Binds each InfolistBean to a standalone row: hospital name, creation time, six lines of head
 * count and hours per activity kind, and a status label with colour. The whole row is registered
 * as a child click. The row text and status mapping match the nested rows built in
 * HistoryListAdapter.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.model.CategoryItemModel;

import java.util.List;

public class JoinHistoryAdapter extends BaseQuickAdapter<CategoryItemModel.InfolistBean, BaseViewHolder> {

    public JoinHistoryAdapter(int layoutResId, @Nullable List<CategoryItemModel.InfolistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItemModel.InfolistBean item) {


        helper.addOnClickListener(R.id.recycle_joinlist_item);
        // Two trailing spaces are appended to the hospital name as shown.
        helper.setText(R.id.hospitalName, item.vhname  + "  ");
        helper.setText(R.id.item_trip_time, "" + item.createdAt);
        // Example: 5 people over 2 hours shows "义诊：5人/2h"; the other five kinds use the same
        // pattern.
        helper.setText(R.id.diagnosisTime, "义诊：" + item.diagnosisNumbers + "人/" + item.diagnosisTime + "h");
        helper.setText(R.id.checkTime, "查房：" + item.checkNumbers + "人/" + item.checkTime + "h");
        helper.setText(R.id.surgeryTime, "手术：" + item.surgeryNumbers + "人/" + item.surgeryTime + "h");
        helper.setText(R.id.trainingTime, "培训：" + item.trainingNumbers + "人/" + item.trainingTime + "h");
        helper.setText(R.id.rescueTime, "紧急救治：" + item.rescueNumbers + "人/" + item.rescueTime + "h");
        helper.setText(R.id.otherTime, "其他：" + item.otherNumbers + "人/" + item.otherTime + "h");
        TextView tv_type = helper.getView(R.id.item_trip_type);
        // Status -1, 0 and 1 share one colour and 2 uses another; any other value sets neither
        // text nor colour.
        switch (item.status) {
            case -1:
                tv_type.setText("申请");
                tv_type.setTextColor(Color.parseColor("#F5A623"));
                break;
            case 0:
                tv_type.setText("未通过");
                tv_type.setTextColor(Color.parseColor("#F5A623"));
                break;
            case 1:
                tv_type.setText("审核中");
                tv_type.setTextColor(Color.parseColor("#F5A623"));
                break;
            case 2:
                tv_type.setText("已通过");
                tv_type.setTextColor(Color.parseColor("#C4201F"));
                break;
        }
    }
}
