/*
 * Shows one work-history entry per row: the employer, the department and job title names resolved
 * from the app-wide config lists, and a hire-to-leave date range.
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

/**
 * 工作经历
 */
public class EducationAdapter2 extends BaseQuickAdapter<UserInfo.WorkHistorieListBean, BaseViewHolder> {

    public EducationAdapter2(int layoutResId, @Nullable List<UserInfo.WorkHistorieListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo.WorkHistorieListBean item) {
        // Uses the same edu_ view ids as EducationAdapter, so a listener keyed on those ids
        // handles both lists.
        helper.addOnClickListener(R.id.edu_img_edit).addOnClickListener(R.id.edu_img_delete);
        String careerNameStr = "";
        String departmentStr = "";
        // Both lookups scan the whole list without stopping and keep the last name whose id
        // matches. An unmatched id leaves that half of the subtitle empty, e.g. " | " plus the
        // title.
        for (ConfigListModel.DepartmentStateBean department : MyApplication.configListModel.departmentState) {
            if (department.id == item.departments) {
                departmentStr = department.name;
            }
        }
        for (ConfigListModel.CareerNameStateBean careerName : MyApplication.configListModel.careerNameState) {
            if (careerName.id == item.careerName) {
                careerNameStr = careerName.name;
            }
        }
        helper.setText(R.id.edu_name, item.workUnit);
        helper.setText(R.id.edu_subject, departmentStr + " | " + careerNameStr);
        // Both dates go through the same TimeUtil pattern and are joined by a dash.
        helper.setText(R.id.edu_time, TimeUtil.formatData2(TimeUtil.dateFormatYMD, item.hireDate) + " — " + TimeUtil.formatData2(TimeUtil.dateFormatYMD, item.leaveDate));
    }
}
