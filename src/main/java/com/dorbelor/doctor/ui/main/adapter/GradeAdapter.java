/*
 * Binds each TrainBean to a row with its course name, its last score and a labelled highest score.
 * Both buttons are registered as child clicks, so the host's child-click listener receives them
 * with the row position.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.model.TrainBean;

import java.util.List;

public class GradeAdapter extends BaseQuickAdapter<TrainBean, BaseViewHolder> {

    public GradeAdapter(int layoutResId, @Nullable List<TrainBean> data) {
        super(layoutResId, data);

    }
        @Override
        protected void convert(BaseViewHolder helper, TrainBean item) {
            helper.addOnClickListener(R.id.tv_go_example);
            helper.addOnClickListener(R.id.tv_look_history);
            helper.setText(R.id.tv_desc_grade,item.courseName);
            // Concatenating with an empty string turns the score into text before it is shown.
            helper.setText(R.id.tv_grade1,item.lastScore+"");
            helper.setText(R.id.tv_grade2,"历史最高分："+item.maxScore);
        }
}
