/*
 * Binds each SickListBean to a patient row with name, sex and age, chief complaint and date. Both
 * the row container and the delete view are registered for child clicks, so the host tells row
 * taps from delete taps by view id.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.model.SickListBean;

import java.util.List;

public class SickListAdapter extends BaseQuickAdapter<SickListBean, BaseViewHolder> {

    public SickListAdapter(int layoutResId, @Nullable List<SickListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SickListBean item) {
        helper.addOnClickListener(R.id.recycle_sicklist_item).addOnClickListener(R.id.delete_view);
        helper.setText(R.id.name, item.name);
        // Sex and age are joined by two spaces, so "F" and 40 give "F  40岁".
        helper.setText(R.id.sexAndAge, item.sex+"  "+item.age+"岁");
        helper.setText(R.id.chiefComplaint,item.chiefComplaint);
        helper.setText(R.id.datetime,item.datetime);
    }
}
