/*
 * Binds each ApplyJoinActionModel to an applied-activity card. It differs from JoinListAdapter in
 * three ways: the title carries a fixed prefix, the time shown is the creation time formatted to
 * the minute, and only status codes 0 to 3 are mapped. Head counts, date range, address and level
 * icon follow the same rules as in JoinListAdapter, and the whole card is registered as a child
 * click.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.model.ApplyJoinActionModel;
import com.dorbelor.doctor.utils.TimeUtil;

import java.util.List;

public class JoinListAdapter3 extends BaseQuickAdapter<ApplyJoinActionModel, BaseViewHolder> {

    //申请状态 0：未通过 1：审核中 2：审核通过 3：未申请

    public JoinListAdapter3(int layoutResId, @Nullable List<ApplyJoinActionModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyJoinActionModel item) {


        helper.addOnClickListener(R.id.recycle_joinlist_item);
        // The fixed prefix and a space come before the activity title.
        helper.setText(R.id.action_name, "中国志愿医生行动 " + item.activityTitle);
        // Formatted with the year-month-day-hour-minute pattern, not the plain date used for the
        // range below.
        helper.setText(R.id.tv_create_time, TimeUtil.formatData2(TimeUtil.dateFormatYMDHM, item.createdAt));
        helper.setText(R.id.tv_ok_num, item.joinNumber+"");
        helper.setText(R.id.tv_all_num, "/"+item.activityNumber + "人");
        helper.setText(R.id.tv_duration_time, TimeUtil.formatData2(TimeUtil.dateFormatYMD,item.startTime) +
                " — " + TimeUtil.formatData2(TimeUtil.dateFormatYMD,item.endTime));
        // Parts are joined with no separators, and a null part appears as "null".
        helper.setText(R.id.tv_address_desc, item.province + item.city + item.county + item.activityAddress);

        TextView tv_apply_state = helper.getView(R.id.tv_apply_state);
        ImageView imageView = helper.getView(R.id.image_level);
        // Codes outside 0 to 3 set nothing, and 0 and 3 leave the text colour as the view already
        // had it.
        switch (item.status) {
            case 0:
                tv_apply_state.setText("未通过");
                break;
            case 1:
                tv_apply_state.setText("审核中");
                tv_apply_state.setTextColor(Color.parseColor("#F5A623"));
                break;
            case 2:
                tv_apply_state.setText("已通过");
                tv_apply_state.setTextColor(Color.parseColor("#C4201F"));
                break;
            case 3:
                tv_apply_state.setText("未申请");
                break;
        }
        // Level 1 and 2 pick an icon; any other level leaves the image view unchanged.
        switch (item.level){
            case 1:
                imageView.setImageResource(R.drawable.icon_a);
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_b);
                break;
        }
    }
}
