/*
 * Binds one TalkUserBean to a contact row: the name, an avatar loaded with Glide, and a line that
 * joins the hospital name with a career name looked up by id in MyApplication.configListModel.
 */
package com.dorbelor.doctor.ui.talk.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.model.ConfigListModel;
import com.dorbelor.doctor.model.TalkUserBean;

import java.util.List;

public class TalkListAdapter extends BaseQuickAdapter<TalkUserBean, BaseViewHolder> {

    public TalkListAdapter(int layoutResId, @Nullable List<TalkUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkUserBean item) {
        // Registers talk_each_content for child clicks; those clicks are what the list screens'
        // OnItemChildClickListener receives.
        helper.addOnClickListener(R.id.talk_each_content);
        helper.setText(R.id.tv_name, item.name);
        CircleImageView circleImageView = helper.getView(R.id.image_header_logo);
        Glide.with(MyApplication.myApplication).load(item.headPic).into(circleImageView);
        // Stays empty when no careerNameState entry matches. The loop does not stop at a match, so
        // if several entries share an id, the last one wins.
        String careerName = "";
        for (ConfigListModel.CareerNameStateBean careerNameStateBean : MyApplication.configListModel.careerNameState) {
            if (item.careerName == careerNameStateBean.id) {
                careerName = careerNameStateBean.name;
            }
        }
        helper.setText(R.id.tv_desc, item.hospitalName + "    " + careerName);
    }
}
