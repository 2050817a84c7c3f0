/*
 * Binds each ApplyStateBean to an application row. It shows the same fields as the history list,
 * plus a fixed prefix on the title and a visible state label. approvalStatus 0 to 3 chooses the
 * label text listed in the comment below, and level 1 or 2 chooses the badge icon. Row taps reach
 * the owner through the item-child-click listener.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.model.ApplyStateBean;
import com.dorbelor.doctor.utils.TimeUtil;

import java.util.List;

public class ApplyStateListAdapter extends BaseQuickAdapter<ApplyStateBean, BaseViewHolder> {

    public ApplyStateListAdapter(int layoutResId, @Nullable List<ApplyStateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyStateBean bean) {
        helper.addOnClickListener(R.id.recycle_joinlist_item);
        // The title always gets the same fixed phrase and a space in front of the activity title.
        helper.setText(R.id.action_name, "中国志愿医生行动 " + bean.activityTitle);
        helper.setText(R.id.tv_create_time, TimeUtil.formatData2(TimeUtil.dateFormatYMDHM, bean.createdAt));//创建时间
        helper.getView(R.id.tv_ok_num).setVisibility(View.GONE);
        helper.setText(R.id.tv_all_num, bean.activityNumber + "人");//招募
        helper.setText(R.id.tv_duration_time, TimeUtil.formatData2(TimeUtil.dateFormatYMD, bean.startTime) + " — " + TimeUtil.formatData2(TimeUtil.dateFormatYMD, bean.endTime));
        helper.setText(R.id.tv_address_desc, bean.province + bean.city + bean.county + bean.activityAddress);


        TextView tv_apply_state=helper.getView(R.id.tv_apply_state);
        ImageView image_level = helper.getView(R.id.image_level);


//        0	未通过
//        1	审核中
//        2	已通过
//        3	未申请
        switch (bean.approvalStatus) {
            // Status 0 shows in grey and 1 and 2 in red. Status 3 sets only the text, so its color
            // is whatever the view already had. A value outside 0 to 3 changes neither text nor
            // color.
            case 0:
               tv_apply_state.setText("未通过");
               tv_apply_state.setTextColor(Color.GRAY);
                break;
            case 1:
                tv_apply_state.setText("审核中");
                tv_apply_state.setTextColor(Color.RED);
                break;
            case 2:
                tv_apply_state.setText("已通过");
                tv_apply_state.setTextColor(Color.RED);
                break;
            case 3:
                tv_apply_state.setText("未申请");
                break;
        }

        // As in the history list, a level other than 1 or 2 sets no icon and the view keeps its
        // previous image.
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
