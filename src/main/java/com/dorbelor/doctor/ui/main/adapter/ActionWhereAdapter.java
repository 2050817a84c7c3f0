/*
 * Binds each ActionBean to one BaseQuickAdapter row, showing the county, the date-time and six
 * counts. Clicks on the whole-row view reach the owner through the item-child-click listener.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.model.ActionBean;

import java.util.List;

public class ActionWhereAdapter extends BaseQuickAdapter<ActionBean, BaseViewHolder> {


    public ActionWhereAdapter(int layoutResId, @Nullable List<ActionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionBean bean) {
        helper.addOnClickListener(R.id.allview);
        helper.setText(R.id.name,bean.county);
        helper.setText(R.id.time,bean.datetime);
        // Appending "" turns each int count into text, because setText with a bare int is read as
        // a string resource id.
        helper.setText(R.id.diagnosisNumbers, bean.diagnosisNumbers + "");
        helper.setText(R.id.checkNumbers, bean.checkNumbers + "");
        helper.setText(R.id.surgeryNumbers, bean.surgeryNumbers + "");
        helper.setText(R.id.trainingNumbers, bean.trainingNumbers + "");
        helper.setText(R.id.rescueNumbers, bean.rescueNumbers + "");
        helper.setText(R.id.otherNumbers, bean.otherNumbers + "");
    }
}
