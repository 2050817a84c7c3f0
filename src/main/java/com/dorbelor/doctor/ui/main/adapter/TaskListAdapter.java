/*
 * Binds each TaskModel to a task row: a status label, name and hospital, creation date, and
 * prefixed problem and program text. The content view is registered for child clicks.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.model.TaskModel;
import com.dorbelor.doctor.utils.TimeUtil;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TaskModel, BaseViewHolder> {

    public TaskListAdapter(int layoutResId, @Nullable List<TaskModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskModel item) {
        helper.addOnClickListener(R.id.content);
        TextView tv = helper.getView(R.id.statusLabel);
        // Status 0 shows as revoked and 1 as in progress; every other value, not only 2, gets the
        // completed label.
        if (item.status == 0){
            tv.setText("已撤销");
            tv.setTextColor(Color.parseColor("#E95E5C"));
        }else if (item.status == 1){
            tv.setText("进行中");
            tv.setTextColor(Color.parseColor("#F5A623"));
        }else {
            tv.setText("已完成");
            tv.setTextColor(Color.parseColor("#B2B2B2"));
        }
        helper.setText(R.id.tv_name,item.vname);
        helper.setText(R.id.tv_hospital,item.vhname);
        // Unlike the time fields in the other lists, createdAt is formatted here only to day
        // precision.
        helper.setText(R.id.item_trip_time,TimeUtil.formatData2(TimeUtil.dateFormatYMD,item.createdAt));
        helper.setText(R.id.tv_question,"问题描述:"+item.problem);
        helper.setText(R.id.tv_suggest,"解决方案:"+item.program);
    }
}
