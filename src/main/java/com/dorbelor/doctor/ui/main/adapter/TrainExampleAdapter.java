/*
 * Binds each ExamLearnBean to one row: the chapter cover is loaded into the image with only its
 * top corners rounded, and the chapter name is split on a full-width colon into two text views.
 * Taps on the image go to the host's child-click listener.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.model.ExamLearnBean;
import com.dorbelor.doctor.utils.GlideUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TrainExampleAdapter extends BaseQuickAdapter<ExamLearnBean, BaseViewHolder> {
    public TrainExampleAdapter(int layoutResId, @Nullable List<ExamLearnBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamLearnBean item) {
        helper.addOnClickListener(R.id.imageGo);
        ImageView imageView=helper.getView(R.id.imageGo);
        GlideUtils.loadCustRoundCircleImage(MyApplication.myApplication, item.ichapterCover,imageView, RoundedCornersTransformation.CornerType.TOP);
        // A name that is empty or has no full-width colon leaves both text views as they were last
        // set. With limit -1, trailing empty parts are kept, so "A：" splits to ["A", ""] and s[1]
        // still exists. With "A：B：C", only "A" and "B" are shown.
        if (!TextUtils.isEmpty(item.ichapterName) && item.ichapterName.contains("：")){
            String[] s =item.ichapterName.split("：", -1);
            helper.setText(R.id.tv_desc1,s[0]);
            helper.setText(R.id.tv_desc2,s[1]);
        }

    }
}
