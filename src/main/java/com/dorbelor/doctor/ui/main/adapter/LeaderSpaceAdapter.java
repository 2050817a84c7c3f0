/*
 * Fills each LeaderSpaceModel row with title, formatted creation time, contact, hospital and
 * region, and shows a review-state label. The row container is registered for child clicks.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.model.LeaderSpaceModel;
import com.dorbelor.doctor.utils.TimeUtil;

import java.util.List;

public class LeaderSpaceAdapter extends BaseQuickAdapter<LeaderSpaceModel, BaseViewHolder> {

    public LeaderSpaceAdapter(int layoutResId, @Nullable List<LeaderSpaceModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaderSpaceModel item) {
        helper.addOnClickListener(R.id.recycle_joinlist_item);
        helper.setText(R.id.name, item.title);
        // createdAt goes through TimeUtil.formatData2 with the year-month-day-hour-minute pattern.
        helper.setText(R.id.time, TimeUtil.formatData2(TimeUtil.dateFormatYMDHM, item.createdAt));
        helper.setText(R.id.doctorName, item.contact);
        helper.setText(R.id.hospital, item.hospitalName);
        // Region parts are joined with no separator.
        helper.setText(R.id.address, item.province + item.city + item.county);
        //状态
        helper.getView(R.id.tvState).setVisibility(View.VISIBLE);
        // Status 1, 2 and 0 map to pending, passed and failed labels; any other value keeps the
        // text the view already held.
        if (item.status == 1){
            helper.setText(R.id.tvState,"审核中");
        }
        else if (item.status == 2){
            helper.setText(R.id.tvState,"已通过");
        }
        else if (item.status == 0){
            helper.setText(R.id.tvState,"未通过");
        }
    }
}
