/*
 * Adds or edits one work-history entry: workplace name, start and end dates, department and
 * position. initView reads the mode, the existing entry and its id from the launching intent and
 * creates two date pickers. In edit mode it also fills the fields and maps the stored department
 * and position ids to names from MyApplication.configListModel. OnClick opens the pickers and two
 * lazily built bottom sheets, which write the chosen text into the views and the chosen ids into
 * departments and careerName. The save button runs saveData, which validates everything, posts to
 * either the update or the add endpoint, then returns RESULT_OK and closes.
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
import com.lzy.okgo.request.PostRequest;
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

public class NewAddWorkActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.schoolName)
    EditText schoolName;
    @BindView(R.id.selectstartTime)
    TextView selectstartTime;
    @BindView(R.id.selectEndTime)
    TextView selectEndTime;
    @BindView(R.id.selectLi)
    TextView selectLi;
    @BindView(R.id.selectWei)
    TextView selectWei;
    @BindView(R.id.viewSelectAddress)
    AutoLinearLayout viewSelectAddress;
    @BindView(R.id.applySave)
    TextView applySave;
    @BindView(R.id.listviewDepart)
    ListViewForScrollView listviewDepart;
    @BindView(R.id.bottom)
    AutoLinearLayout bottom;


    private CustomDatePicker customDatePicker1, customDatePicker2;
    private QMUIBottomSheet qmuiBottomSheet1;
    private QMUIBottomSheet qmuiBottomSheet2;
    /**
     * Mode from the intent: 2 means edit an existing entry, and any other value is treated as add.
     */
    int type = 1;
    int id;
    /**
     * Entry being edited; only read in initView to prefill the form.
     */
    UserInfo.WorkHistorieListBean workhistoryBean;
    String workUnit;
    String hireDate;
    String leaveDate;
    /**
     * Selected department id, -1 until one is picked or matched from the edited entry; saveData
     * refuses to send while it is -1.
     */
    int departments = -1;
    /**
     * Same rule for the position id.
     */
    int careerName = -1;

    @Override
    public void initView() {
        // Missing extras default to add mode (1) and id 0; the id is only sent in edit mode.
        type = getIntent().getIntExtra("type", 1);
        workhistoryBean = (UserInfo.WorkHistorieListBean) getIntent().getSerializableExtra("workhistoryBean");
        id = getIntent().getIntExtra("id", 0);
        // The back arrow simply finishes without saving.
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        normalTitleBar.setTitleText("添加");

        // The picker hands back a date and a time separated by a space; only the part before the
        // first space is shown, and that text is what saveData later sends.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                selectstartTime.setText(time.split(" ")[0]);
            }
        }, getResources().getString(R.string.start_time2), TimeUtil.getCurrentDay());
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(false);

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                selectEndTime.setText(time.split(" ")[0]);
            }
        }, getResources().getString(R.string.start_time2), TimeUtil.getCurrentDay());
        customDatePicker2.showSpecificTime(false);
        customDatePicker2.setIsLoop(false);



        // Prefill needs both edit mode and a non-null entry; with type 2 but no entry the form
        // starts empty, yet saving still calls update with the intent's id.
        if (type == 2 && workhistoryBean != null) {
            normalTitleBar.setTitleText("编辑");
            schoolName.setText(workhistoryBean.workUnit);
            selectstartTime.setText(TimeUtil.formatData2(TimeUtil.dateFormatYMD, workhistoryBean.hireDate));
            selectEndTime.setText(TimeUtil.formatData2(TimeUtil.dateFormatYMD, workhistoryBean.leaveDate));

            if (MyApplication.configListModel != null && MyApplication.configListModel.departmentState != null) {
                // Departments are matched by id against the shared config list. The loop does not
                // stop at the first hit, so a later duplicate id wins, and no match leaves
                // departments at -1 so the user must pick one.
                for (ConfigListModel.DepartmentStateBean item : MyApplication.configListModel.departmentState) {
                    if (item.id == workhistoryBean.departments) {
                        departments=workhistoryBean.departments;
                        selectLi.setText(item.name);
                    }
                }
            }
            // Positions are resolved the same way; a null config or list skips this and leaves
            // careerName at -1.
            if (MyApplication.configListModel != null && MyApplication.configListModel.careerNameState != null) {
                for (ConfigListModel.CareerNameStateBean item : MyApplication.configListModel.careerNameState) {
                    if (item.id == workhistoryBean.careerName) {
                        careerName=workhistoryBean.careerName;
                        selectWei.setText(item.name);
                    }
                }
            }


        }

    }

    /**
     * One handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.selectstartTime, R.id.selectEndTime, R.id.selectLi, R.id.selectWei, R.id.applySave})

    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.selectstartTime:
                // An empty field opens the picker on today; otherwise it opens on the date already
                // shown, so reopening keeps the previous choice.
                if (TextUtils.isEmpty(selectstartTime.getText().toString().trim())) {
                    customDatePicker1.show(TimeUtil.getCurrentDay());
                } else {
                    customDatePicker1.show(selectstartTime.getText().toString().trim());
                }

                break;
            case R.id.selectEndTime:

                if (TextUtils.isEmpty(selectEndTime.getText().toString().trim())) {
                    customDatePicker2.show(TimeUtil.getCurrentDay());
                } else {
                    customDatePicker2.show(selectEndTime.getText().toString().trim());
                }

                break;
            case R.id.selectLi:
                // The sheet is built once and reused, so its items reflect departmentState as it
                // was at the first tap.
                if (qmuiBottomSheet1 == null) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                    builder.setTitle("选择科室");
                    if (MyApplication.configListModel != null&& MyApplication.configListModel.departmentState != null) {
                        for (ConfigListModel.DepartmentStateBean item : MyApplication.configListModel.departmentState) {
                            builder.addItem(item.name);
                        }

                    }

                    qmuiBottomSheet1 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            // The clicked position indexes departmentState directly, which holds
                            // because the items were added from that list in the same order.
                            selectLi.setText(MyApplication.configListModel.departmentState.get(position).name);
                            departments=MyApplication.configListModel.departmentState.get(position).id;

                            dialog.dismiss();
                        }
                    })
                            .build();
                    qmuiBottomSheet1.show();
                } else {
                    qmuiBottomSheet1.show();
                }

                break;
            case R.id.selectWei:

                // The position sheet follows the same lazy build and index mapping as the
                // department sheet.
                if (qmuiBottomSheet2 == null) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                    builder.setTitle("选择职位");
                    if ( MyApplication.configListModel != null&& MyApplication.configListModel.careerNameState != null) {
                        for (ConfigListModel.CareerNameStateBean item : MyApplication.configListModel.careerNameState) {
                            builder.addItem(item.name);
                        }

                    }

                    qmuiBottomSheet2 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            selectWei.setText(MyApplication.configListModel.careerNameState.get(position).name);
                            careerName=MyApplication.configListModel.careerNameState.get(position).id;

                            dialog.dismiss();
                        }
                    })
                            .build();
                    qmuiBottomSheet2.show();
                } else {
                    qmuiBottomSheet2.show();
                }
                break;
            case R.id.applySave:
                saveData();
                break;
        }
    }

    /**
     * Checks run in this order, and the first empty field or unset selection shows its own toast
     * and returns without sending; only the workplace name is trimmed.
     */
    private void saveData() {
        workUnit = schoolName.getText().toString().trim();
        hireDate = selectstartTime.getText().toString();
        leaveDate = selectEndTime.getText().toString();
        if (TextUtils.isEmpty(workUnit)) {
            showShortToast("请输入医院");
            return;
        }
        if (TextUtils.isEmpty(hireDate)) {
            showShortToast("请输入起始时间");
            return;
        }
        if (TextUtils.isEmpty(leaveDate)) {
            showShortToast("请输入结束时间");
            return;
        }
        if (departments == -1) {
            showShortToast("请选择科室");
            return;
        }
        if (careerName == -1) {
            showShortToast("请选择职位");
            return;
        }
        HashMap<String, Object> map = Utils.getHashMap();
        // type is sent in the body as well, so the server receives the same mode that chooses the
        // endpoint below.
        map.put("type", type);
        map.put("workUnit", workUnit);
        map.put("leaveDate", leaveDate);
        map.put("hireDate", hireDate);
        map.put("departments", departments);
        map.put("careerName", careerName);
        // Edit mode adds the entry id and posts to the update endpoint; every other type posts the
        // same fields to the add endpoint.
        if (type == 2) {
            map.put("id", id);
            // The loading indicator is dismissed in onSuccess; the error path hands the response
            // to onHandleCommonError.
            showLoading();
            // The request is tagged with this activity so OkGo can find or cancel it by that tag.
            PostRequest<VdResponse<String>> postRequest = OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/workHistory/update").tag(this);
            postRequest.upJson(new JSONObject(map)).execute(new JsonCallback<VdResponse<String>>() {
                @Override
                public void onSuccess(Response<VdResponse<String>> response) {
                    dissLoading();
                    showShortToast("编辑成功");
                    // RESULT_OK tells the caller the entry was saved; the add branch below returns
                    // the same code.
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
            PostRequest<VdResponse<String>> postRequest = OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/workHistory/add").tag(this);
            postRequest.upJson(new JSONObject(map)).execute(new JsonCallback<VdResponse<String>>() {
                @Override
                public void onSuccess(Response<VdResponse<String>> response) {
                    dissLoading();
                    showShortToast("添加成功");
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_exerce;
    }

    @Override
    public void initPresenter() {

    }
}
