/*
 * Binds each ApplyHisModel to a history row showing the title, creation time, recruit count, date
 * range and joined address. The accepted-count and state labels are hidden, and a level of 1 or 2
 * picks one of two badge icons.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.model.ApplyHisModel;
import com.dorbelor.doctor.utils.TimeUtil;

import java.util.List;

public class ApplyHistorySpaceAdapter extends BaseQuickAdapter<ApplyHisModel, BaseViewHolder> {

    public ApplyHistorySpaceAdapter(int layoutResId, @Nullable List<ApplyHisModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyHisModel bean) {
        helper.addOnClickListener(R.id.recycle_joinlist_item);
        helper.setText(R.id.action_name, bean.activityTitle);
        // formatData2 is given a date-and-time pattern for the creation time and a date-only
        // pattern for both ends of the activity range.
        helper.setText(R.id.tv_create_time, TimeUtil.formatData2(TimeUtil.dateFormatYMDHM, bean.createdAt));//创建时间
        helper.getView(R.id.tv_ok_num).setVisibility(View.GONE);
        helper.setText(R.id.tv_all_num, bean.activityNumber + "人");//招募
        helper.setText(R.id.tv_duration_time, TimeUtil.formatData2(TimeUtil.dateFormatYMD, bean.startTime) + " — " + TimeUtil.formatData2(TimeUtil.dateFormatYMD, bean.endTime));
        // Province, city, county and street address are joined with no separator into one line.
        helper.setText(R.id.tv_address_desc, bean.province + bean.city + bean.county + bean.activityAddress);
        helper.getView(R.id.tv_apply_state).setVisibility(View.GONE);
        ImageView image_level = helper.getView(R.id.image_level);
        // Only levels 1 and 2 set an image; for any other level the ImageView keeps the drawable
        // it already had, from the layout or from a row bound earlier.
        switch (bean.level) {
            case 1:
                image_level.setImageResource(R.drawable.icon_a);
                break;
            case 2:
                image_level.setImageResource(R.drawable.icon_b);
                break;
        }

    }
}
