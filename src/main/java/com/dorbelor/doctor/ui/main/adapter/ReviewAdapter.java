/*
 * Binds each CheckActionModel to an activity row: title, formatted creation time, joined and
 * capacity counts, unreviewed count, formatted date range and full address. The status picks a
 * recruitment label and the level picks a badge image.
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
import com.dorbelor.doctor.model.CheckActionModel;
import com.dorbelor.doctor.utils.TimeUtil;

import java.util.List;

public class ReviewAdapter extends BaseQuickAdapter<CheckActionModel, BaseViewHolder> {

    public ReviewAdapter(int layoutResId, @Nullable List<CheckActionModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckActionModel item) {
        helper.addOnClickListener(R.id.recycle_joinlist_item);
        helper.setText(R.id.action_name, item.activityTitle);
        helper.setText(R.id.tv_create_time, TimeUtil.formatData2(TimeUtil.dateFormatYMDHM,item.createdAt));
        // The counts are split over two views, so joinNumber 3 and activityNumber 10 show "3" and
        // "/10人". Appending "" turns each int into a string so setText does not read it as a
        // string-resource id.
        helper.setText(R.id.tv_ok_num, item.joinNumber + "");
        helper.setText(R.id.tv_all_num, "/" + item.activityNumber + "人");
        // The unreviewed views are made visible on every bind, so this list always shows the
        // count.
        helper.getView(R.id.unreviewed).setVisibility(View.VISIBLE);
        helper.getView(R.id.unreviewed_desc).setVisibility(View.VISIBLE);
        helper.setText(R.id.unreviewed, item.unreviewed + "");
        // Start and end use the year-month-day pattern and are joined by a dash.
        helper.setText(R.id.tv_duration_time, TimeUtil.formatData2(TimeUtil.dateFormatYMD,item.startTime) + " — " + TimeUtil.formatData2(TimeUtil.dateFormatYMD,item.endTime));
        helper.setText(R.id.tv_address_desc, item.province + item.city + item.county + item.activityAddress);
        TextView textView = helper.getView(R.id.tv_apply_state);
        ImageView imgLevel = helper.getView(R.id.image_level);
        // Status 0 shows the recruiting label and 1 the recruitment-ended label, both in red;
        // other values leave the label as it was.
        switch (item.status) {
            case 0:
                textView.setText("招募中");
                textView.setTextColor(Color.RED);
                break;
            case 1:
                textView.setText("招募结束");
                textView.setTextColor(Color.RED);
                break;
        }
        // Levels 1 and 2 pick the A and B badges; any other level keeps the image the view already
        // had.
        switch (item.level) {
            case 1:
                imgLevel.setImageResource(R.drawable.icon_a);
                break;
            case 2:
                imgLevel.setImageResource(R.drawable.icon_b);
                break;
        }
    }
}
