/*
 * Binds each TrainBean to one row: the course cover is loaded into the image view with rounded
 * corners through GlideUtils, using the application context, and the course name fills the
 * description text. Taps on that image are routed to the child-click listener that the hosting
 * screen sets on the adapter.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.model.TrainBean;
import com.dorbelor.doctor.utils.GlideUtils;

import java.util.List;

public class TrainAdapter extends BaseQuickAdapter<TrainBean, BaseViewHolder> {
    public TrainAdapter(int layoutResId, @Nullable List<TrainBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainBean item) {
        helper.addOnClickListener(R.id.imageGo);
        ImageView imageView=helper.getView(R.id.imageGo);
        GlideUtils.loadRoundCircleImage(MyApplication.myApplication, item.courseCover,imageView);
        helper.setText(R.id.tv_desc, item.courseName);
    }

}
