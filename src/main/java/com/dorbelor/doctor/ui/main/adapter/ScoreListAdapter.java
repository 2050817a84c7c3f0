/*
 * Binds each ScoreBean to a score row: name, formatted report time, numeric score with pass
 * styling, and account behind a phone label. The view_content area is registered for child clicks.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.model.ScoreBean;
import com.dorbelor.doctor.utils.TimeUtil;

import java.util.List;

public class ScoreListAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> {

    private Context context;

    public ScoreListAdapter(int layoutResId, @Nullable List<ScoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBean item) {
        helper.addOnClickListener(R.id.view_content);
        helper.setText(R.id.name, item.name);
        helper.setText(R.id.time, TimeUtil.formatData2(TimeUtil.dateFormatYMDHM, item.reportDate));
        TextView tv = helper.getView(R.id.score_text);
        tv.setText(item.score + "");
        ImageView imgPass = helper.getView(R.id.imgPass);
        // A score equal to passScore counts as passing: score 60 with passScore 60 shows the pass
        // image and the highlight colour, while 59 hides it and uses the muted colour. Both
        // branches set visibility and colour, so a reused row never keeps an earlier row's
        // styling.
        if (item.score >= item.passScore) {
            imgPass.setVisibility(View.VISIBLE);
            tv.setTextColor(Color.parseColor("#F5A623"));
        } else {
            imgPass.setVisibility(View.GONE);
            tv.setTextColor(Color.parseColor("#B2B2B2"));
        }
        helper.setText(R.id.email_id, "电话：" + item.account);
    }
}
