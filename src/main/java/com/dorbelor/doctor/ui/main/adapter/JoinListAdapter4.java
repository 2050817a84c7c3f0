/*
 * Binds each ApplyBean to one list row: title, creation time, date range and address go straight
 * into text views, the two count views are hidden, and the item's status picks the state label and
 * its styling. The row container is registered for child clicks, so the hosting screen's
 * child-click listener receives row taps.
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
import com.dorbelor.doctor.model.ApplyBean;

import java.util.List;

public class JoinListAdapter4 extends BaseQuickAdapter<ApplyBean, BaseViewHolder> {

    public JoinListAdapter4(int layoutResId, @Nullable List<ApplyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyBean item) {
        helper.addOnClickListener(R.id.recycle_joinlist_item);
        helper.setText(R.id.action_name, item.title);
        helper.setText(R.id.tv_create_time, item.createdAt);
        // Both count views are hidden on every bind, so this list never shows participant numbers.
        helper.getView(R.id.tv_ok_num).setVisibility(View.GONE);
        helper.getView(R.id.tv_all_num).setVisibility(View.GONE);
        // startdate and enddate are shown as stored, without formatting, so a start of A and an
        // end of B display as "A — B".
        helper.setText(R.id.tv_duration_time, item.startdate + " — " + item.enddate);
        helper.setText(R.id.tv_address_desc, item.address);
        TextView textView = helper.getView(R.id.tv_apply_state);
        TextView tv_ji = helper.getView(R.id.tv_ji);
        ImageView imgLevel = helper.getView(R.id.image_level);
        // Only statuses 0, 1 and 2 change the label; any other value leaves the views as the
        // layout or an earlier bound row set them.
        switch (item.status) {
            case 0:
                //加入失败
                textView.setText("未通过");
                // Only the failed case swaps the level icon and recolours tv_ji; the other two
                // cases leave both views untouched.
                imgLevel.setImageResource(R.drawable.icon_c_white);
                tv_ji.setTextColor(Color.parseColor("#B2B2B2"));
                break;
            case 1:
                //正在审核
                textView.setText("审核中");
                textView.setTextColor(Color.parseColor("#F5A623"));
                break;
            case 2:
                //加入成功
                textView.setText("已通过");
                textView.setTextColor(Color.parseColor("#C4201F"));
                break;
        }
    }
}
