/*
 * Binds each recruited person of an activity to a row. The row shows a circular avatar loaded
 * through GlideUtils, the name, and a description made of the hospital name followed by a career
 * name.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.model.ActionDetail;
import com.dorbelor.doctor.model.ConfigListModel;
import com.dorbelor.doctor.utils.GlideUtils;

import java.util.List;

public class CostomerlistAdapter extends BaseQuickAdapter<ActionDetail.RecruitedBean, BaseViewHolder> {

    public CostomerlistAdapter(int layoutResId, @Nullable List<ActionDetail.RecruitedBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ActionDetail.RecruitedBean recruitedBean) {
        ImageView imageHeader=baseViewHolder.getView(R.id.imageHeader);
        GlideUtils.loadCircleImage(MyApplication.myApplication,recruitedBean.headPic,imageHeader);
        baseViewHolder.setText(R.id.name,recruitedBean.name);
         // recruitedBean.careerName is an id, matched against the careerNameState list of the
         // global config; the last matching entry supplies the name. With no match the suffix
         // stays empty, so only the hospital name shows.
         String careerName="";
        for(ConfigListModel.CareerNameStateBean careerNameStateBean:MyApplication.configListModel.careerNameState){
             if(careerNameStateBean.id==recruitedBean.careerName){
                 careerName=careerNameStateBean.name;
             }
        }
        baseViewHolder.setText(R.id.desc,recruitedBean.hospitalName+careerName);
    }
}
