/*
 * Shows one image per LearnEachBean by loading item.image into the imageGo view through GlideUtils
 * with the application context. That same image view is registered for child clicks, so the
 * hosting screen handles taps on it.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.model.LearnEachBean;
import com.dorbelor.doctor.utils.GlideUtils;

import java.util.List;

public class LearnEachAdapter extends BaseQuickAdapter<LearnEachBean, BaseViewHolder> {

    public LearnEachAdapter(int layoutResId,  @Nullable List<LearnEachBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnEachBean item) {
        helper.addOnClickListener(R.id.imageGo);
        ImageView imageGo = helper.getView(R.id.imageGo);
        GlideUtils.loadImage(MyApplication.myApplication,item.image,imageGo);
    }
}
