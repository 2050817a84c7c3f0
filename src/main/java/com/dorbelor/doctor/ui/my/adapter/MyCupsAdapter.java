/*
 * Shows one medal per row, with its image loaded from the item's photo reference into a circular
 * view and its name beside it.
 */
package com.dorbelor.doctor.ui.my.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.model.MedalBean;

import java.util.List;

/**
 * 我的奖杯
 */

public class MyCupsAdapter extends BaseQuickAdapter<MedalBean, BaseViewHolder> {

    public MyCupsAdapter(int layoutResId, @Nullable List<MedalBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalBean item) {
        CircleImageView imageView = helper.getView(R.id.edu_img_icon);
        // Glide is given the application context, so loads follow the application's lifecycle
        // rather than an activity's.
        Glide.with(MyApplication.myApplication).load(item.photo).into(imageView);
        helper.setText(R.id.namev,item.name);
    }
}
