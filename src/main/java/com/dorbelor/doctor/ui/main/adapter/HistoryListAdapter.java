/*
 * Shows each CategoryItemModel as a titled group holding a nested ListViewForScrollView. The
 * nested list shows the group's infolist entries through a CommonAdapter. Each entry shows its
 * hospital, its time, six lines of head count and hours per activity kind, and a coloured status
 * label. Tapping any nested entry starts JoinHistoryActivity with the group's id under "vid". The
 * context passed in both builds the nested adapter and starts the activity.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.base.CommonAdapter;
import com.dorbelor.doctor.base.CommonHolder;
import com.dorbelor.doctor.model.CategoryItemModel;
import com.dorbelor.doctor.ui.main.activity.JoinHistoryActivity;
import com.dorbelor.doctor.widget.ListViewForScrollView;

import java.util.List;

public class HistoryListAdapter extends BaseQuickAdapter<CategoryItemModel, BaseViewHolder> {
    private Context context;

    public HistoryListAdapter(Context context, int layoutResId, @Nullable List<CategoryItemModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CategoryItemModel item) {


        // Registers the group's click area as a child click handled by the host's child-click
        // listener.
        helper.addOnClickListener(R.id.view_colick_go);
        ListViewForScrollView historyListview = helper.getView(R.id.history_listview);
        helper.setText(R.id.name,item.activityTitle);

        // The tapped position is ignored: every entry in a group opens the same group id.
        historyListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intet = new Intent(context, JoinHistoryActivity.class);
                intet.putExtra("vid",item.id);
                context.startActivity(intet);

            }
        });
        // A new nested adapter is set on each bind, so the nested list always reflects the current
        // item's infolist.
        historyListview.setAdapter(new CommonAdapter<CategoryItemModel.InfolistBean>(context, item.infolist, R.layout.item_history_list) {
            @Override
            public void convert(CommonHolder holder, CategoryItemModel.InfolistBean infolistBean, int position) {
                holder.setText(R.id.hospitalName, infolistBean.vhname  + " ");
                // createdAt is shown as its plain string form with no date formatting.
                holder.setText(R.id.item_trip_time, "" + infolistBean.createdAt);
                // Example: 12 people over 3 hours shows "义诊：12人/3h"; the five lines below follow
                // the same count/hours pattern.
                holder.setText(R.id.diagnosisTime, "义诊：" + infolistBean.diagnosisNumbers + "人/" + infolistBean.diagnosisTime + "h");
                holder.setText(R.id.checkTime, "查房：" + infolistBean.checkNumbers + "人/" + infolistBean.checkTime + "h");
                holder.setText(R.id.surgeryTime, "手术：" + infolistBean.surgeryNumbers + "人/" + infolistBean.surgeryTime + "h");
                holder.setText(R.id.trainingTime, "培训：" + infolistBean.trainingNumbers + "人/" + infolistBean.trainingTime + "h");
                holder.setText(R.id.rescueTime, "紧急救治：" + infolistBean.rescueNumbers + "人/" + infolistBean.rescueTime + "h");
                holder.setText(R.id.otherTime, "其他：" + infolistBean.otherNumbers + "人/" + infolistBean.otherTime + "h");
                TextView tv_type = holder.getView(R.id.item_trip_type);
                // Statuses -1, 0 and 1 share one colour and 2 uses another; any other value sets
                // nothing, so the label keeps whatever text and colour the view already had.
                switch (infolistBean.status) {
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
        });
    }

}
