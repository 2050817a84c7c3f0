/*
 * Binds each JoinActionModel to an activity card showing its title, deadline, joined and total
 * head counts, date range, address, an application-status label and a level icon. The whole card
 * is registered as a child click for the host to handle.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.model.JoinActionModel;
import com.dorbelor.doctor.utils.TimeUtil;

import java.util.List;

public class JoinListAdapter extends BaseQuickAdapter<JoinActionModel, BaseViewHolder> {

    public JoinListAdapter(int layoutResId, @Nullable List<JoinActionModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinActionModel item) {
        helper.addOnClickListener(R.id.recycle_joinlist_item);
        helper.setText(R.id.action_name, item.activityTitle);
        helper.setText(R.id.tv_create_time, "截止日期：" + item.expiryTime);
        // Example: joinNumber 8 and activityNumber 20 show as "8" next to "/20人", reading "8/20人".
        helper.setText(R.id.tv_ok_num, item.joinNumber+"");
        helper.setText(R.id.tv_all_num, "/"+item.activityNumber + "人");
        // Both ends are formatted year-month-day by TimeUtil.formatData2 and joined with a spaced
        // dash.
        helper.setText(R.id.tv_duration_time, TimeUtil.formatData2(TimeUtil.dateFormatYMD,item.startTime) +
                " — " + TimeUtil.formatData2(TimeUtil.dateFormatYMD,item.endTime));
        // The address parts are joined with no separators, and a null part appears as "null".
        helper.setText(R.id.tv_address_desc, item.province + item.city + item.county +item.activityAddress);

        //申请状态 0：未通过 1：审核中 2：审核通过 3：未申请 4已过期
        TextView tv_apply_state = helper.getView(R.id.tv_apply_state);
        ImageView imageView = helper.getView(R.id.image_level);
        // Only statuses 1 and 2 set a colour; 0, 3 and 4 set just the text, so the colour stays
        // whatever the view held before, and any other status sets nothing.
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
            case 4:
                tv_apply_state.setText("已过期");
                break;
        }
        // Level 1 and 2 pick an icon; any other level leaves the image view as it was.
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
