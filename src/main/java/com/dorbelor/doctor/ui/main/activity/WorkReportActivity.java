/*
 * Lets a user report work counts for an action and hospital they joined. On start, getData loads
 * the user's actions, each carrying its own hospital list, and preselects the first action.
 * selectName and selectHosital then let the user pick from bottom sheets, setting vid, vhid and
 * the list index positon that ties the two choices together. On save, reportData checks both ids,
 * parses the twelve optional count fields into a JSON body and posts it, closing the screen when
 * the server replies with status "200".
 */
package com.dorbelor.doctor.ui.main.activity;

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
import com.dorbelor.doctor.model.ActionHospitalDepartModel;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WorkReportActivity extends BaseActivity {

    /**
     * Id of the chosen action; 0 means none is chosen, which reportData rejects. It is set from
     * the first loaded action or from the action sheet.
     */
    private int vid;
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.report_activity_name)
    TextView reportActivityName;
    @BindView(R.id.report_activity_hospital)
    TextView reportActivityHospital;
    @BindView(R.id.diagnosisTime)
    EditText diagnosisTime;
    @BindView(R.id.diagnosisNumbers)
    EditText diagnosisNumbers;
    @BindView(R.id.checkTime)
    EditText checkTime;
    @BindView(R.id.checkNumbers)
    EditText checkNumbers;
    @BindView(R.id.surgeryTime)
    EditText surgeryTime;
    @BindView(R.id.surgeryNumbers)
    EditText surgeryNumbers;
    @BindView(R.id.trainingTime)
    EditText trainingTime;
    @BindView(R.id.trainingNumbers)
    EditText trainingNumbers;
    @BindView(R.id.rescueTime)
    EditText rescueTime;
    @BindView(R.id.rescueNumbers)
    EditText rescueNumbers;
    @BindView(R.id.otherTime)
    EditText otherTime;
    @BindView(R.id.otherNumbers)
    EditText otherNumbers;
    @BindView(R.id.report_tv_save)
    TextView reportTvSave;

    /**
     * Id of the chosen hospital within the chosen action; 0 means none, and it is reset to 0
     * whenever a different action is chosen or the list is reloaded.
     */
    private int vhid;

    /**
     * Actions returned by the volunteerList request, each with its own hospital list; null until
     * that request succeeds.
     */
    ArrayList<ActionHospitalDepartModel> hospitalDepartModels;
    QMUIBottomSheet qmuiBottomSheet, qmuiBottomSheet2;
    /**
     * Index into hospitalDepartModels of the chosen action, -1 until one is loaded or picked;
     * selectHosital reads it to list that action's hospitals.
     */
    private int positon = -1;

    /**
     * Parsed values of the twelve input fields, kept as fields so reportData can sum them after
     * parsing; a blank input leaves its value unchanged, starting from 0.
     */
    private int diagnosisNumbers_;
    private int diagnosisTime_;
    private int checkNumbers_;
    private int checkTime_;
    private int surgeryNumbers_;
    private int surgeryTime_;
    private int trainingNumbers_;
    private int trainingTime_;
    private int rescueNumbers_;
    private int rescueTime_;
    private int otherNumbers_;
    private int otherTime_;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_report;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        normalTitleBar.setRightTitle("历史记录");
        normalTitleBar.setRightTitleVisibility(true);
        normalTitleBar.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(HistoryActivity.class);
            }
        });

        // Loads the action list right after the title bar is set up, so the first action is
        // preselected once the response arrives.
        getData();
    }



    /**
     * Handles the save button and the two selector labels, whose click listeners are set by
     * WorkReportActivity_ViewBinding.
     */
    @OnClick({R.id.report_tv_save, R.id.report_activity_name, R.id.report_activity_hospital})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.report_tv_save:
                // reportData parses user text with Integer.valueOf, so non-numeric input throws
                // NumberFormatException, which is caught here to show a toast instead of ending
                // the activity.
                try {
                    reportData();
                } catch (NumberFormatException e) {
                    showShortToast("请输入正确的数字");
                }
                break;
            case R.id.report_activity_name:
                // Without a loaded, non-empty action list there is nothing to choose, so only a
                // toast is shown.
                if (hospitalDepartModels != null && hospitalDepartModels.size() > 0) {
                    selectName();
                }else {
                    ToastUitl.showShort("您还没有参加过行动");
                }
                break;
            case R.id.report_activity_hospital:
                selectHosital();
                break;
            default:
                break;
        }
    }

    /**
     * Validates the selection, then builds the request body from token, vid, vhid and whichever
     * count fields are filled, and posts it. Blank fields are left out of the body rather than
     * sent as 0.
     */
    private void reportData() {

        if (vid == 0) {
            showShortToast("请选择行动");
            return;
        }
        if (vhid == 0) {
            showShortToast("请选择医院");
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("token", MyApplication.token);
        param.put("vid", vid);
        param.put("vhid", vhid);
        // Emptiness is tested on the trimmed text and the text is then parsed; for example "12"
        // puts diagnosisTime = 12 into param.
        if(!TextUtils.isEmpty(diagnosisTime.getText().toString().trim())) {
            diagnosisTime_ = Integer.valueOf(diagnosisTime.getText().toString());
            param.put("diagnosisTime", diagnosisTime_);
        }
        if(!TextUtils.isEmpty(diagnosisNumbers.getText().toString().trim())) {
            diagnosisNumbers_ = Integer.valueOf(diagnosisNumbers.getText().toString());
            param.put("diagnosisNumbers", diagnosisNumbers_);
        }
        if(!TextUtils.isEmpty(checkTime.getText().toString().trim())) {
            checkTime_ = Integer.valueOf(checkTime.getText().toString());
            param.put("checkTime", checkTime_);
        }
        if(!TextUtils.isEmpty(checkNumbers.getText().toString().trim())) {
            checkNumbers_ = Integer.valueOf(checkNumbers.getText().toString());
            param.put("checkNumbers", checkNumbers_);
        }
        if(!TextUtils.isEmpty(surgeryTime.getText().toString().trim())) {
            surgeryTime_ = Integer.valueOf(surgeryTime.getText().toString());
            param.put("surgeryTime", surgeryTime_);
        }
        if(!TextUtils.isEmpty(surgeryNumbers.getText().toString().trim())) {
            surgeryNumbers_ = Integer.valueOf(surgeryNumbers.getText().toString());
            param.put("surgeryNumbers", surgeryNumbers_);
        }
        if(!TextUtils.isEmpty(trainingTime.getText().toString().trim())) {
            trainingTime_ = Integer.valueOf(trainingTime.getText().toString());
            param.put("trainingTime", trainingTime_);
        }
        if(!TextUtils.isEmpty(trainingNumbers.getText().toString().trim())) {
            trainingNumbers_ = Integer.valueOf(trainingNumbers.getText().toString());
            param.put("trainingNumbers", trainingNumbers_);
        }
        if(!TextUtils.isEmpty(rescueTime.getText().toString().trim())) {
            rescueTime_ = Integer.valueOf(rescueTime.getText().toString());
            param.put("rescueTime", rescueTime_);
        }
        if(!TextUtils.isEmpty(rescueNumbers.getText().toString().trim())) {
            rescueNumbers_ = Integer.valueOf(rescueNumbers.getText().toString());
            param.put("rescueNumbers", rescueNumbers_);
        }
        if(!TextUtils.isEmpty(otherTime.getText().toString().trim())) {
            otherTime_ = Integer.valueOf(otherTime.getText().toString());
            param.put("otherTime", otherTime_);
        }
        if(!TextUtils.isEmpty(otherNumbers.getText().toString().trim())) {
            otherNumbers_ = Integer.valueOf(otherNumbers.getText().toString());
            param.put("otherNumbers", otherNumbers_);
        }
        // Refuses a report whose counts add up to 0 or less. On a first attempt with only
        // diagnosisTime "3" filled, the sum is 3 and the request proceeds; with all twelve blank
        // it is 0 and a toast is shown.
        if((diagnosisTime_ + diagnosisNumbers_ + checkTime_ + checkNumbers_ + surgeryTime_ + surgeryNumbers_ + trainingTime_+
                trainingNumbers_ + rescueTime_ + rescueNumbers_ + otherTime_ + otherNumbers_) <= 0) {
            showShortToast("请至少填写一项工作内容");
            return;
        }
        // JSONObject wraps the map, so the Integer values stay numbers and vid and vhid stay ints
        // in the posted JSON.
        JSONObject jsonObject = new JSONObject(param);
        showLoading();
        OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/admin/joinAction/report")
                .upJson(jsonObject)
                .execute(new JsonCallback<VdResponse<String>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<String>> response) {
                        // On status "200" the loading indicator is dismissed, the activity
                        // finishes and a success toast is shown.
                        if ("200".equals(response.body().status)) {
                            dissLoading();
                            finish();
                            showShortToast("保存成功");
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<String>> response) {
                        super.onError(response);
                        // After the callback's own onError, the response is passed to the base
                        // activity's shared error handling.
                        onHandleCommonError(response);
                    }
                });
    }

    /**
     * Adds the action names in list order, so a sheet position equals the index in
     * hospitalDepartModels.
     */
    private void selectName() {
        if (hospitalDepartModels != null && hospitalDepartModels.size() > 0) {
            QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
            builder.setTitle("选择行动");
            for (ActionHospitalDepartModel model : hospitalDepartModels) {
                builder.addItem(model.vname);
            }
            qmuiBottomSheet = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                @Override
                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                    reportActivityName.setText(tag);
                    // a different action clears the chosen hospital
                    if(vid != hospitalDepartModels.get(position).vid) {
                        vid = hospitalDepartModels.get(position).vid;
                        vhid = 0;
                        reportActivityHospital.setText("");
                    }
                    // Recorded even when the same action is picked again, so selectHosital always
                    // lists the hospitals of the action shown in the name label.
                    positon = position;
                    dialog.dismiss();
                }
            })
                    .build();
            qmuiBottomSheet.show();
        }
    }

    /**
     * An action index is required first; the sheet lists only hospitals of the action at positon,
     * and nothing opens if that action has no hospitals.
     */
    private void selectHosital() {
        if (positon == -1) {
            showShortToast("请先选择行动");
            return;
        }
        if (hospitalDepartModels.get(positon).hospital != null && hospitalDepartModels.get(positon).hospital.size() > 0) {
            QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
            builder.setTitle("选择医院");
            for (ActionHospitalDepartModel.HospitalBean bean : hospitalDepartModels.get(positon).hospital) {
                builder.addItem(bean.vhname);
            }
            qmuiBottomSheet2 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                @Override
                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                    reportActivityHospital.setText(tag);
                    // position indexes the same hospital list the sheet was built from, so it maps
                    // back to that hospital's vhid.
                    vhid = hospitalDepartModels.get(positon).hospital.get(position).vhid;
                    dialog.dismiss();
                }
            })
                    .build();
            qmuiBottomSheet2.show();
        }
    }

    /**
     * Fetches the user's actions with their hospitals, passing the token as a request parameter
     * and tagging the request with this activity.
     */
    private void getData() {
        OkGo.<VdResponse<ArrayList<ActionHospitalDepartModel>>>get("https://203.0.113.10:8105/admin/joinAction/volunteerList")
                .tag(this)
                .params("token", MyApplication.token)
                .execute(new JsonCallback<VdResponse<ArrayList<ActionHospitalDepartModel>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<ActionHospitalDepartModel>>> response) {
                        hospitalDepartModels = response.body().data;
                        // On a non-empty list, preselects the first action with index 0 and clears
                        // the hospital; an empty or null list leaves the earlier selection as it
                        // was.
                        if (hospitalDepartModels != null && hospitalDepartModels.size() > 0) {
                            reportActivityName.setText(hospitalDepartModels.get(0).vname);
                            vid = hospitalDepartModels.get(0).vid;
                            vhid = 0;
                            reportActivityHospital.setText("");
                            positon = 0;
                        }
                    }
                });
    }
}
