/*
 * Builds a form for creating a workstation. On start it fetches a list of actions, and each action
 * carries its own hospitals, doctors and departments, so the pickers cascade from that list.
 * Choosing an action in a bottom sheet records its index in positon and its vid. The hospital,
 * leader and department sheets then read only that action's sub-lists and store the chosen ids as
 * strings. The two option rows set type, and the title bar's right text calls save, which checks
 * the choices in a fixed order, posts them as JSON and closes the screen on success.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class NewWorkSpaceActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;

    /**
     * One handler serves all seven bound views and switches on the clicked id; the binding class
     * routes each view's debounced click here.
     */
    @OnClick({R.id.imgSelectNo,R.id.imgSelectYes,R.id.selectAction, R.id.selectHospital, R.id.selectWhoti, R.id.selectDepart, R.id.selectPersion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectAction:
                // hospitalDepartModels stays null until getData's request succeeds, so a tap
                // before that shows a toast instead of a sheet.
                if (hospitalDepartModels != null && hospitalDepartModels.size() > 0) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                    builder.setTitle("选择行动");
                    for (ActionHospitalDepartModel hospitalDepartModel : hospitalDepartModels) {
                        builder.addItem(hospitalDepartModel.vname);
                    }
                    // The tag handed back is the item's display text, the action's vname, so it is
                    // shown as is.
                    qmuiBottomSheet = builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                        selectAction.setText(tag);
                        // Only a change of action clears the hospital, leader and department,
                        // because their ids come from the old action's lists. For example, with
                        // vid 3 chosen, tapping an item whose vid is 5 empties vhid, pUid and
                        // vdid, while tapping the vid 3 item again keeps them.
                        if (vid != hospitalDepartModels.get(position).vid) {
                            vid = hospitalDepartModels.get(position).vid;
                            vhid = "";
                            selectHospital.setText("");
                            pUid = "";
                            selectWhoti.setText("");
                            vdid = "";
                            selectDepart.setText("");
                        }
                        // positon is set even when the vid is unchanged, and it is the index the
                        // later sheets use to find their lists.
                        positon = position;
                        dialog.dismiss();
                    })
                            .build();
                    qmuiBottomSheet.show();
                } else {
                    showShortToast("暂无行动");
                }
                break;
            case R.id.selectHospital:
                // -1 means no action has been chosen; returning here keeps get(positon) from being
                // called with an invalid index.
                if (positon == -1) {
                    showShortToast("请先选择行动");
                    return;
                }
                // If the chosen action has no hospitals, the tap does nothing and shows no toast.
                if (hospitalDepartModels.get(positon).hospital != null && hospitalDepartModels.get(positon).hospital.size() > 0) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                    builder.setTitle("选择医院");
                    for (ActionHospitalDepartModel.HospitalBean hospital : hospitalDepartModels.get(positon).hospital) {
                        builder.addItem(hospital.vhname);
                    }
                    qmuiBottomSheet2 = builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                        selectHospital.setText(tag);
                        // position is the item's index in the sheet, which matches the hospital
                        // list because items were added in list order. The id is stored as a
                        // string so the empty-string checks work.
                        vhid = hospitalDepartModels.get(positon).hospital.get(position).vhid + "";
                        dialog.dismiss();
                    })
                            .build();
                    qmuiBottomSheet2.show();
                }
                break;
            case R.id.selectWhoti:
                if (positon == -1) {
                    showShortToast("请先选择行动");
                    return;

                }
                // The leader picker requires a hospital, even though the doctors list comes from
                // the action and not from the hospital.
                if (TextUtils.isEmpty(vhid)) {
                    showShortToast("请先选择医院");
                    return;

                }
                if (hospitalDepartModels.get(positon).doctors != null && hospitalDepartModels.get(positon).doctors.size() > 0) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                    builder.setTitle("选择带头人");
                    for (ActionHospitalDepartModel.DoctorsBean doctor : hospitalDepartModels.get(positon).doctors) {
                        builder.addItem(doctor.name);
                    }
                    qmuiBottomSheet3 = builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                        selectWhoti.setText(tag);
                        // The uid is turned into a string, so an unset leader is the empty string
                        // that save tests for.
                        pUid = hospitalDepartModels.get(positon).doctors.get(position).uid + "";
                        dialog.dismiss();
                    })
                            .build();
                    qmuiBottomSheet3.show();
                }
                break;
            case R.id.selectDepart:
                if (positon == -1) {
                    showShortToast("请先选择行动");
                    return;

                }
                if (TextUtils.isEmpty(vhid)) {
                    showShortToast("请先选择医院");
                    return;

                }
                // As with hospitals, an action with an empty or null department list leaves the
                // tap without effect.
                if (hospitalDepartModels.get(positon).department != null && hospitalDepartModels.get(positon).department.size() > 0) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                    builder.setTitle("选择科室");
                    for (ActionHospitalDepartModel.DepartmentBean department : hospitalDepartModels.get(positon).department) {
                        builder.addItem(department.dename);
                    }
                    qmuiBottomSheet4 = builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                        selectDepart.setText(tag);
                        // deid is stored into vdid as a string; save requires it whatever the
                        // type.
                        vdid = hospitalDepartModels.get(positon).department.get(position).deid + "";
                        dialog.dismiss();
                    })
                            .build();
                    qmuiBottomSheet4.show();
                }
                break;
            // No action on click; this view's text is read as the contact in save.
            case R.id.selectPersion:
                break;
            case R.id.imgSelectYes:
                // type 1 shows the first image as selected and the second as not, and type 0
                // reverses both; save requires a leader only when type is 0.
                type = 1;
                img1.setImageResource(R.drawable.img_selected_yes);
                img2.setImageResource(R.drawable.img_selected_no);
                break;
            case R.id.imgSelectNo:
                type = 0;
                img2.setImageResource(R.drawable.img_selected_yes);
                img1.setImageResource(R.drawable.img_selected_no);
                break;
        }
    }

    @BindView(R.id.selectAction)
    TextView selectAction;
    @BindView(R.id.selectHospital)
    TextView selectHospital;
    @BindView(R.id.workSpaceName)
    EditText workSpaceName;
    @BindView(R.id.selectWhoti)
    TextView selectWhoti;
    @BindView(R.id.selectDepart)
    TextView selectDepart;
    @BindView(R.id.selectPersion)
    TextView selectPersion;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.imgSelectYes)
    AutoLinearLayout imgSelectYes;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.imgSelectNo)
    AutoLinearLayout imgSelectNo;

    @Override
    public void initPresenter() {

    }

    /**
     * Each picker builds a fresh sheet on every tap and keeps it in its own field.
     */
    QMUIBottomSheet qmuiBottomSheet;
    QMUIBottomSheet qmuiBottomSheet2;
    QMUIBottomSheet qmuiBottomSheet3;
    QMUIBottomSheet qmuiBottomSheet4;
    QMUIBottomSheet qmuiBottomSheet5;

    /**
     * 当前选中行动
     */
    private int positon = -1;

    /**
     * Filled once by getData and null until the response arrives.
     */
    ArrayList<ActionHospitalDepartModel> hospitalDepartModels;
    /**
     * 0 means no action chosen, and save rejects 0.
     */
    int vid = 0;
    /**
     * vhid, pUid and vdid hold empty strings when unset, which is what save and the pickers test
     * with TextUtils.isEmpty.
     */
    String vhid = "";
    String title = "";//工作站
    /**
     * Starts at 1, so a leader is optional until the second option is chosen.
     */
    int type = 1;
    String pUid = "";
    String vdid = "";
    String contact = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_workspace;
    }

    @Override
    public void initView() {
        // The right-hand title text acts as the save button, and the list request starts once the
        // bar is set up.
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        normalTitleBar.setTitleText("新建工作站");
        normalTitleBar.setTitleVisibility(true);
        normalTitleBar.setRightTitle("保存");
        normalTitleBar.setRightTitleVisibility(true);
        normalTitleBar.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        getData();
    }

    /**
     * Requests the action list with the app's token as a query parameter and stores the body's
     * data. The request is tagged with this activity. The field is only assigned in onSuccess, so
     * on failure hospitalDepartModels stays null.
     */
    private void getData() {
        OkGo.<VdResponse<ArrayList<ActionHospitalDepartModel>>>get("https://203.0.113.1:8105/admin/joinAction/volunteerList")
                .tag(this)
                .params("token", MyApplication.token)
                .execute(new JsonCallback<VdResponse<ArrayList<ActionHospitalDepartModel>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<ActionHospitalDepartModel>>> response) {
                        hospitalDepartModels = response.body().data;

                    }
                });
    }

    private void save() {
        // Both texts are read fresh on each save attempt. The checks then run in order and stop at
        // the first one that fails, with a toast; with an action and hospital chosen but no name,
        // only the name toast shows.
        title = workSpaceName.getText().toString();
        contact = selectPersion.getText().toString();
        HashMap<String, Object> body = new HashMap<>();
        if (vid == 0) {
            showShortToast("请选择行动");
            return;
        } else if (TextUtils.isEmpty(vhid)) {
            showShortToast("请选择医院");
            return;
        } else if (TextUtils.isEmpty(title)) {
            showShortToast("请输入工作站名称");
            return;
        } else if (type == 0 && TextUtils.isEmpty(pUid)) {
            showShortToast("请选择带头人");
            return;
        } else if (TextUtils.isEmpty(vdid)) {
            showShortToast("请选择对接科室");
            return;
        } else if (TextUtils.isEmpty(contact)) {
            showShortToast("请输入联系人");
            return;
        }
        // vid and type go in as numbers, and the other ids go in as the strings captured from the
        // sheets.
        body.put("token", MyApplication.token);
        body.put("vid", vid);
        body.put("vhid", vhid);
        body.put("title", title);
        body.put("type", type);
        // pUid is sent even when empty, which can happen when type is 1.
        body.put("pUid", pUid);
        body.put("vdid", vdid);
        body.put("contact", contact);
        // The loading indicator is hidden in onSuccess, before the toast and finish.
        showLoading();
        OkGo.<VdResponse<String>>post("https://203.0.113.1:8105/admin/workstation/add")
                .tag(this)
                .upJson(new JSONObject(body))
                .execute(new JsonCallback<VdResponse<String>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<String>> response) {
                        dissLoading();
                        showShortToast("保存成功");
                        finish();

                    }

                    // Calls the base callback first, then the activity's shared error handling.
                    @Override
                    public void onError(Response<VdResponse<String>> response) {
                        super.onError(response);
                        onHandleCommonError(response);
                    }
                });
    }
}
