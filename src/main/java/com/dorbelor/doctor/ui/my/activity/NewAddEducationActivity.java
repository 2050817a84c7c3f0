/*
 * A form for adding or editing one education entry: school, graduation date, major and academic
 * qualification. initView reads type, id and an optional educationBean from the intent. Type 2
 * with a bean prefills the fields and changes the title; any other case starts with a blank form.
 * Clicks go through onClick to the date picker, a lazily built qualification bottom sheet, or
 * saveData. saveData checks the four values and posts a JSON body to the update endpoint for type
 * 2 or the add endpoint otherwise, then returns RESULT_OK and finishes on success.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.ConfigListModel;
import com.dorbelor.doctor.model.UserInfo;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.TimeUtil;
import com.dorbelor.doctor.utils.Utils;
import com.dorbelor.doctor.widget.CustomDatePicker;
import com.dorbelor.doctor.widget.ListViewForScrollView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 教育背景
 */
public class NewAddEducationActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.listviewDepart)
    ListViewForScrollView listviewDepart;
    @BindView(R.id.schoolName)
    EditText schoolName;
    @BindView(R.id.selectEndTime)
    TextView selectEndTime;
    @BindView(R.id.projectName)
    EditText projectName;
    @BindView(R.id.selectLi)
    TextView selectLi;
    @BindView(R.id.viewSelectAddress)
    AutoLinearLayout viewSelectAddress;
    @BindView(R.id.bottom)
    AutoLinearLayout bottom;
    @BindView(R.id.applySave)
    TextView applySave;

    /**
     * Graduation-date picker; its handler keeps only the text before the first space of the chosen
     * value.
     */
    CustomDatePicker customDatePicker2;
    /**
     * Qualification sheet, built on the first tap of selectLi and reused afterwards.
     */
    QMUIBottomSheet qmuiBottomSheet1;
    QMUIBottomSheet qmuiBottomSheet2;


    /**
     * 2 selects editing and the update endpoint, any other value the add endpoint; the value is
     * also sent in the request body.
     */
    int type = 1;
    /**
     * Id of the entry being edited, sent only for type 2; it is 0 when the intent has none.
     */
    int id;
    UserInfo.EducationalHistorieListBean educationBean;
    String school;
    String graduationYear;
    String major ;
    /**
     * -1 means no qualification chosen, and saveData refuses to submit while it holds -1.
     */
    int academicQualifications=-1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_education;

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getIntExtra("id", 0);
        educationBean = (UserInfo.EducationalHistorieListBean) getIntent().getSerializableExtra("educationBean");
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        normalTitleBar.setTitleText("添加");
        customDatePicker2 = new CustomDatePicker(NewAddEducationActivity.this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                selectEndTime.setText(time.split(" ")[0]);
            }
        }, getResources().getString(R.string.start_time2), TimeUtil.getCurrentDay());

        customDatePicker2.showSpecificTime(false);
        customDatePicker2.setIsLoop(false);

        // Prefilling needs both type 2 and a bean. Type 2 without a bean shows a blank form titled
        // as an add, yet saveData still posts to the update endpoint with the id.
        if (type == 2&&educationBean!=null) {
            normalTitleBar.setTitleText("编辑");
            schoolName.setText(educationBean.school);
            selectEndTime.setText(TimeUtil.formatData2(TimeUtil.dateFormatYMD,educationBean.graduationYear));
            projectName.setText(educationBean.major);
            // The stored qualification is kept only if its id appears in
            // academicQualificationsState. An unknown id leaves academicQualifications at -1, so
            // the user must pick one again before saving.
            for (int j = 0; j < MyApplication.configListModel.academicQualificationsState.size(); j++) {
                ConfigListModel.AcademicQualificationsStateBean qualification = MyApplication.configListModel.academicQualificationsState.get(j);
                if (qualification.id == educationBean.academicQualifications) {
                    academicQualifications = educationBean.academicQualifications;
                    selectLi.setText(qualification.name);
                }
            }
        }
    }

    @OnClick({R.id.applySave, R.id.selectEndTime, R.id.selectLi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.applySave:
                saveData();
                break;
            case R.id.selectEndTime:
                // The picker opens on today when no date is shown, otherwise on the date already
                // in the field.
                if (TextUtils.isEmpty(selectEndTime.getText().toString().trim())) {
                    customDatePicker2.show(TimeUtil.getCurrentDay());
                } else {
                    customDatePicker2.show(selectEndTime.getText().toString().trim());
                }
                break;
            case R.id.selectLi:
                // Sheet items follow the order of academicQualificationsState, so the clicked
                // position indexes straight back into that list for both the name and the id.
                if (qmuiBottomSheet1 == null) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                    builder.setTitle("选择学历");
                    // With no config loaded, the sheet is built with a title and no items. It is
                    // still cached, so later taps reuse that empty sheet.
                    if (MyApplication.configListModel != null) {
                        if (MyApplication.configListModel.academicQualificationsState != null) {
                            for (int j = 0; j < MyApplication.configListModel.academicQualificationsState.size(); j++) {
                                ConfigListModel.AcademicQualificationsStateBean state = MyApplication.configListModel.academicQualificationsState.get(j);
                                builder.addItem(state.name);
                            }
                        }
                    }
                    qmuiBottomSheet1 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            selectLi.setText(MyApplication.configListModel.academicQualificationsState.get(position).name);
                            academicQualifications = MyApplication.configListModel.academicQualificationsState.get(position).id;
                            dialog.dismiss();
                        }
                    })
                            .build();
                    qmuiBottomSheet1.show();
                } else {
                    qmuiBottomSheet1.show();
                }
                break;

        }
    }

    /**
     * Checks run in the order school, date, major, qualification. The first failure shows a toast
     * and returns before any request is made.
     */
    private void saveData() {
        school = schoolName.getText().toString().trim();
        // Unlike the two text fields, the date is not trimmed.
        graduationYear =selectEndTime.getText().toString();
        major = projectName.getText().toString().trim();
        if (TextUtils.isEmpty(school)) {
            showShortToast("请输入学校");
            return;
        }
        if (TextUtils.isEmpty(graduationYear)) {
            showShortToast("请输入结束时间");
            return;
        }
        if (TextUtils.isEmpty(major)) {
            showShortToast("请输入专业");
            return;
        }
        if (academicQualifications==-1) {
            showShortToast("请选择学历");
            return;
        }


        HashMap<String, Object> hashMap = Utils.getHashMap();
        // type goes into the body as well as choosing the endpoint below.
        hashMap.put("type", type);
        hashMap.put("school", school);
        hashMap.put("major", major);
        hashMap.put("graduationYear", graduationYear);
        hashMap.put("academicQualifications", academicQualifications);
        // Only the update request carries id.
        if (type == 2) {
            hashMap.put("id", id);
            // showLoading is paired with dissLoading in onSuccess; onError hands off to
            // onHandleCommonError.
            showLoading();
            // tag(this) links the request to this activity, so OkGo can cancel it by that tag.
            OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/educationalHistory/update")
                    .tag(this)
                    .upJson(new JSONObject(hashMap))
                    .execute(new JsonCallback<VdResponse<String>>() {
                        @Override
                        public void onSuccess(Response<VdResponse<String>> response) {
                            showShortToast("编辑成功");
                            dissLoading();
                            // RESULT_OK tells a caller that opened this screen for a result that
                            // the save succeeded.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(Response<VdResponse<String>> response) {
                            super.onError(response);
                            onHandleCommonError(response);
                        }
                    });
        } else {
            showLoading();
            OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/educationalHistory/add")
                    .tag(this)
                    .upJson(new JSONObject(hashMap))
                    .execute(new JsonCallback<VdResponse<String>>() {
                        @Override
                        public void onSuccess(Response<VdResponse<String>> response) {
                            showShortToast("添加成功");
                            dissLoading();
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(Response<VdResponse<String>> response) {
                            super.onError(response);
                            onHandleCommonError(response);
                        }
                    });
        }


    }

}
