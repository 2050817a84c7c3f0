/*
 * Fills each MySpaceBean row with title, minute-precision creation time, contact, hospital and
 * region, and registers the row container for child clicks.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.model.MySpaceBean;
import com.dorbelor.doctor.utils.TimeUtil;

import java.util.List;

public class SelfWorkSpaceAdapter extends BaseQuickAdapter<MySpaceBean, BaseViewHolder> {

    public SelfWorkSpaceAdapter(int layoutResId, @Nullable List<MySpaceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySpaceBean item) {
        helper.addOnClickListener(R.id.recycle_joinlist_item);
        helper.setText(R.id.name, item.title);
        helper.setText(R.id.time, TimeUtil.formatData2(TimeUtil.dateFormatYMDHM, item.createdAt));
        helper.setText(R.id.doctorName, item.contact);
        helper.setText(R.id.hospital, item.hospitalName);
        // Region parts are joined with no separator, so "A", "B" and "C" give "ABC"; the state
        // label is then hidden for every row in this list.
        helper.setText(R.id.address, item.province + item.city + item.county);
        //状态
        helper.getView(R.id.tvState).setVisibility(View.GONE);
    }
}
