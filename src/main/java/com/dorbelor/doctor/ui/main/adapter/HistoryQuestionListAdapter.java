/*
 * Binds each SugeestBean to a read-only row showing its name and hospital, its creation time
 * formatted by TimeUtil.formatData2 with the year-month-day-hour-minute pattern, and its problem
 * and suggestion texts behind fixed labels. No click targets are registered.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.model.SugeestBean;
import com.dorbelor.doctor.utils.TimeUtil;

import java.util.List;

public class HistoryQuestionListAdapter extends BaseQuickAdapter<SugeestBean, BaseViewHolder> {
    public HistoryQuestionListAdapter(int layoutResId, @Nullable List<SugeestBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SugeestBean item) {
        helper.setText(R.id.name,item.vname);
        helper.setText(R.id.hospitalName,item.vhname );
        helper.setText(R.id.tvTime,TimeUtil.formatData2(TimeUtil.dateFormatYMDHM, item.createdAt));
        // String concatenation shows a null problem or suggestion as the text "null" after its
        // label.
        helper.setText(R.id.tv_question,"发现的问题："+item.problem);
        helper.setText(R.id.tv_suggest,"给出的建议："+item.suggest);
    }
}
