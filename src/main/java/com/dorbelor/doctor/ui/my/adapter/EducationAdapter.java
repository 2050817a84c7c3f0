/*
 * Shows one education-history entry per row: the school name, the qualification name looked up in
 * the app-wide config list, the major, and the graduation year.
 */
package com.dorbelor.doctor.ui.my.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.model.ConfigListModel;
import com.dorbelor.doctor.model.UserInfo;
import com.dorbelor.doctor.utils.TimeUtil;

import java.util.List;

public class EducationAdapter extends BaseQuickAdapter<UserInfo.EducationalHistorieListBean, BaseViewHolder> {

    public EducationAdapter(int layoutResId, @Nullable List<UserInfo.EducationalHistorieListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo.EducationalHistorieListBean item) {
        // Registers the edit and delete icons so taps on them reach the adapter's child-click
        // listener rather than the row click.
        helper.addOnClickListener(R.id.edu_img_edit).addOnClickListener(R.id.edu_img_delete);
        String eduLevelStr = "";
        // Linear scan with no break, so if several entries share the id the last one wins. With no
        // match the label stays empty and the row reads " | " followed by the major.
        for (ConfigListModel.AcademicQualificationsStateBean academicQualifications : MyApplication.configListModel.academicQualificationsState) {
            if (academicQualifications.id == item.academicQualifications) {
                eduLevelStr = academicQualifications.name;
            }
        }
        helper.setText(R.id.edu_name, item.school);
        helper.setText(R.id.edu_subject, eduLevelStr + " | " + item.major);
        helper.setText(R.id.edu_time, "毕业年份：" + TimeUtil.formatData2(TimeUtil.dateFormatYMD, item.graduationYear));
    }
}
