/*
 * Builds and submits a follow-up task form. When the form opens, it loads the user's actions from
 * the server, each with its hospitals, departments and doctors. The user picks those from bottom
 * sheets, fills in text fields, picks a date and builds a list of responsible people, and then
 * upData checks the fields and posts them as JSON. The pickers share state: hospitalDepartModels
 * holds the loaded actions, positon indexes the chosen action, and vid, vhid and vdeid hold the
 * chosen ids. The hospital picker needs an action chosen first. The department and person pickers
 * also need a hospital. Choosing a different action clears the hospital, the department and the
 * people list.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.ActionHospitalDepartModel;
import com.dorbelor.doctor.model.PeopleModel;
import com.dorbelor.doctor.ui.dialog.QMUIBottomSheet;
import com.dorbelor.doctor.utils.GsonUtils;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.TimeUtil;
import com.dorbelor.doctor.utils.ToastUitl;
import com.dorbelor.doctor.utils.Utils;
import com.dorbelor.doctor.widget.CustomDatePicker;
import com.dorbelor.doctor.widget.ListViewForScrollView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class TaskNewFllowActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.selectAction)
    TextView selectAction;
    @BindView(R.id.selectHospital)
    TextView selectHospital;
    @BindView(R.id.listviewQuestion)
    ListViewForScrollView listviewQuestion;
    @BindView(R.id.nextDeidTv)
    TextView nextDeidTv;
    @BindView(R.id.nextContact)
    EditText nextContact;
    @BindView(R.id.nextContactPhone)
    EditText nextContactPhone;
    @BindView(R.id.apply_et_solution)
    EditText applyEtSolution;
    @BindView(R.id.apply_et_question)
    EditText applyEtQuestion;
    @BindView(R.id.task_tv_cancle)
    TextView taskTvCancle;
    @BindView(R.id.task_tv_complete)
    TextView taskTvComplete;
    @BindView(R.id.apply_tv_choose_hospital)
    TextView applyTvChooseHospital;
    @BindView(R.id.applyTvTimefinish)
    TextView applyTvTimefinish;
    @BindView(R.id.addImageClick)
    ImageView addImageClick;
    @BindView(R.id.bottom)
    AutoLinearLayout bottom;
    QMUIBottomSheet qmuiBottomSheet;
    /**
     * Id of the chosen action; 0 means none is chosen, and upData refuses to submit with 0.
     */
    int vid;
    /**
     * Id of the chosen hospital. It is set back to 0 whenever the action is set or changed, so an
     * old hospital never stays paired with a new action.
     */
    int vhid;
    /**
     * Actions loaded by getData. The field stays null until a successful response arrives, and the
     * pickers index into it through positon.
     */
    ArrayList<ActionHospitalDepartModel> hospitalDepartModels;
    QMUIBottomSheet qmuiBottomSheet2;
    QMUIBottomSheet qmuiBottomSheet3;
    /**
     * Form values, copied from the views only in upData. datetime is also used to reopen the date
     * picker at the last submitted date.
     */
    String problem, program, contact, phone, datetime;
    PersonAdapter commonAdapter;
    /**
     * JSON array of the people rows, built in upData just before the request.
     */
    String principal;
    /**
     * Id of the chosen department; 0 means none, and upData rejects it.
     */
    int vdeid;
    CustomDatePicker customDatePicker1;
    /**
     * The same list object is passed to PersonAdapter, so adding or clearing rows here changes the
     * adapter's data directly; notifyDataSetChanged is still needed to redraw.
     */
    ArrayList<PeopleModel> peopleModels = new ArrayList<>();
    /**
     * Index of the chosen action in hospitalDepartModels, or -1 before any action is set; the
     * pickers check this before indexing.
     */
    private int positon = -1;

    @Override
    public void initView() {
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        normalTitleBar.setRightTitleVisibility(true);
        normalTitleBar.setRightTitle("历史记录");
        normalTitleBar.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TaskFollowActivity.class);
            }
        });
        // The date picker is created here, so it exists before any click on the date field can
        // show it.
        initDatePicker();
        // The request is asynchronous, so the action list and the default selection arrive after
        // initView returns.
        getData();
        // Starts the list with one empty row (uid 0), so one person slot is shown; upData rejects
        // the form until that row has a doctor chosen.
        peopleModels.add(new PeopleModel());
        commonAdapter = new PersonAdapter(this, peopleModels);
        listviewQuestion.setAdapter(commonAdapter);

    }

    /**
     * 获取数据
     */
    private void getData() {
        // GET request sending the stored token, tagged with this activity; the response body's
        // data becomes the action list.
        OkGo.<VdResponse<ArrayList<ActionHospitalDepartModel>>>get("https://203.0.113.1:8105/admin/joinAction/volunteerList")
                .tag(this)
                .params("token", MyApplication.token)
                .execute(new JsonCallback<VdResponse<ArrayList<ActionHospitalDepartModel>>>() {

                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<ActionHospitalDepartModel>>> response) {
                        hospitalDepartModels = response.body().data;
                        // An empty list only shows a toast; positon stays -1, so the pickers keep
                        // asking for an action. A null list shows nothing at all.
                        if (hospitalDepartModels != null && hospitalDepartModels.size() == 0) {
                            showShortToast("您还未参加过行动");
                        }
                        // The first action becomes the default. For example, if actions A and B
                        // come back, A's name is shown, vid takes A's id, positon becomes 0, and
                        // the hospital is cleared.
                        if (hospitalDepartModels != null && hospitalDepartModels.size() > 0) {
                            selectAction.setText(hospitalDepartModels.get(0).vname);
                            vid = hospitalDepartModels.get(0).vid;
                            vhid = 0;
                            selectHospital.setText("");
                            positon = 0;
                        }
                    }

                });
    }

    /**
     * A single handler for the listed views, dispatched on the view id.
     */
    @OnClick({R.id.task_tv_complete, R.id.selectAction, R.id.selectHospital, R.id.apply_et_question, R.id.apply_et_solution, R.id.nextDeidTv, R.id.applyTvTimefinish, R.id.addImageClick})
    public void onClick(View view) {
        switch (view.getId()) {
            // Department picker. It needs both an action and a hospital. If the chosen action has
            // no departments, nothing happens and no message is shown.
            case R.id.nextDeidTv:
                if (positon == -1) {
                    showShortToast("请先选择行动");
                    return;
                }
                if (vhid == 0) {
                    showShortToast("请先选择医院");
                    return;
                }
                if (hospitalDepartModels.get(positon).department != null && hospitalDepartModels.get(positon).department.size() > 0) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                    builder.setTitle("选择科室");
                    for (ActionHospitalDepartModel.DepartmentBean department : hospitalDepartModels.get(positon).department) {
                        builder.addItem(department.dename);
                    }
                    qmuiBottomSheet3 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            nextDeidTv.setText(tag);
                            // The sheet's position matches the department list index, because the
                            // items were added in list order; the id is read through positon at
                            // the time of the click.
                            vdeid = hospitalDepartModels.get(positon).department.get(position).deid;
                            dialog.dismiss();
                        }
                    })
                            .build();
                    qmuiBottomSheet3.show();
                }
                break;
            case R.id.task_tv_complete:
                upData();
                break;
            case R.id.selectAction:
                // Action picker. It works only once a non-empty list has loaded.
                if (hospitalDepartModels == null || hospitalDepartModels.size() == 0) {
                    showShortToast("您还未参加过行动");
                    return;
                }
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                builder.setTitle("选择行动");
                for (ActionHospitalDepartModel hospitalDepartModel : hospitalDepartModels) {
                    builder.addItem(hospitalDepartModel.vname);
                }
                qmuiBottomSheet = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        selectAction.setText(tag);
                        // Dependent choices are cleared only when a different action is picked.
                        // Picking the same action again keeps the hospital, the department and the
                        // people. The cleared people list is refilled with one empty row, as in
                        // initView.
                        if (vid != hospitalDepartModels.get(position).vid) {
                            vid = hospitalDepartModels.get(position).vid;
                            vhid = 0;
                            selectHospital.setText("");
                            vdeid = 0;
                            nextDeidTv.setText("");
                            peopleModels.clear();
                            peopleModels.add(new PeopleModel());
                            commonAdapter.notifyDataSetChanged();
                        }

                        // positon is updated in every case, so later pickers read the hospitals,
                        // departments and doctors of this action.
                        positon = position;
                        dialog.dismiss();
                    }
                })
                        .build();
                qmuiBottomSheet.show();
                break;
            case R.id.applyTvTimefinish:
                // With no saved date, the picker opens at the current day; otherwise it opens at
                // the date last read by upData.
                if (TextUtils.isEmpty(datetime)) {
                    customDatePicker1.show(TimeUtil.getCurrentDay());
                } else {
                    customDatePicker1.show(datetime);
                }
                break;
            case R.id.addImageClick:
                // Adds another empty person row, which the adapter shows as a blank, selectable
                // name.
                peopleModels.add(new PeopleModel());
                commonAdapter.notifyDataSetChanged();
                break;
            case R.id.selectHospital:
                // Hospital picker. Unlike the department and person pickers, it needs only an
                // action; an action with no hospitals does nothing.
                if (positon == -1) {
                    showShortToast("请先选择行动");
                    return;
                }
                if (hospitalDepartModels.get(positon).hospital != null && hospitalDepartModels.get(positon).hospital.size() > 0) {
                    QMUIBottomSheet.BottomListSheetBuilder builder1 = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                    builder1.setTitle("选择医院");
                    for (ActionHospitalDepartModel.HospitalBean hospitalBean : hospitalDepartModels.get(positon).hospital) {
                        builder1.addItem(hospitalBean.vhname);
                    }
                    qmuiBottomSheet2 = builder1.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            selectHospital.setText(tag);
                            // The sheet index maps straight onto the hospital list of the action
                            // at positon.
                            vhid = hospitalDepartModels.get(positon).hospital.get(position).vhid;
                            dialog.dismiss();
                        }
                    })
                            .build();
                    qmuiBottomSheet2.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交数据
     */
    private void upData() {
        // All fields are read before any check, so datetime is updated even when a later check
        // fails. Checks then run in a fixed order, and the first failure shows a toast and stops.
        problem = applyEtQuestion.getText().toString();
        program = applyEtSolution.getText().toString();
        contact = nextContact.getText().toString();
        phone = nextContactPhone.getText().toString();
        datetime = applyTvTimefinish.getText().toString();
        if (vid == 0) {
            showShortToast("请选择行动");
            return;
        }
        if (vhid == 0) {
            showShortToast("请选择医院");
            return;
        }
        if (TextUtils.isEmpty(problem)) {
            showShortToast("请输入问题描述");
            return;
        }
        if (TextUtils.isEmpty(program)) {
            showShortToast("请输入解决方案");
            return;
        }
        if (vdeid == 0) {
            showShortToast("请选择对接科室");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            showShortToast("请输入对接人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(datetime)) {
            showShortToast("请选择解决时间");
            return;
        }
        // Only the first row's uid is checked here, but the whole list, later rows included, is
        // serialized. If every row has been deleted, the same prompt is shown.
        if (peopleModels.size() > 0) {
            if (peopleModels.get(0).uid == 0) {
                ToastUitl.showShort("请输入负责人");
                return;
            }
            principal = GsonUtils.GsonString(peopleModels);
        } else {
            ToastUitl.showShort("请输入负责人");
            return;
        }

        // Request body: the chosen ids, the text fields, the people JSON and the date, added to
        // the map from Utils.getHashMap.
        HashMap<String, Object> params = Utils.getHashMap();
        params.put("vid", vid);
        params.put("vhid", vhid);
        params.put("problem", problem);
        params.put("program", program);
        params.put("vdeid", vdeid);
        params.put("contact", contact);
        params.put("phone", phone);
        params.put("principal", principal);
        params.put("datetime", datetime);


        // The loading indicator is shown before the request. On success it is dismissed, a toast
        // is shown and the activity closes. Errors go to onHandleCommonError after the callback's
        // own handling.
        showLoading();
        // POST, with the map converted to a JSON object as the body, tagged with this activity.
        OkGo.<VdResponse<String>>post("https://203.0.113.1:8105/admin/task/add")
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new JsonCallback<VdResponse<String>>() {

                    @Override
                    public void onSuccess(Response<VdResponse<String>> response) {
                        dissLoading();
                        ToastUitl.showShort("保存成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<VdResponse<String>> response) {
                        super.onError(response);
                        onHandleCommonError(response);
                    }
                });
    }

    /**
     * Draws one row per entry of the activity's people list; each row has a name field that opens
     * a doctor picker and a delete button.
     */
    class PersonAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<PeopleModel> peopleModels;


        public PersonAdapter(Context context, ArrayList<PeopleModel> mList) {
            this.context = context;
            this.peopleModels = mList;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty.
            return peopleModels != null ? peopleModels.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return peopleModels.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A new row view is inflated on every call, and the recycled view is not reused, so
            // each refresh rebuilds every row and its listeners from the current list.
            View conView = LayoutInflater.from(context).inflate(R.layout.people_item, null);
            final TextView tvName = conView.findViewById(R.id.selectname);
            View btnDel = conView.findViewById(R.id.img_delete);
            // A one-element array lets the anonymous listener below store the built sheet, since a
            // captured local must be effectively final.
            final QMUIBottomSheet[] qmuiBottomSheet = new QMUIBottomSheet[1];

            // A row with uid 0 keeps an empty name, which marks a slot with no one chosen yet.
            if (peopleModels.get(i).uid != 0) {
                tvName.setText(peopleModels.get(i).name);
            }
            btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row at the index captured when this view was built. The refresh
                    // then rebuilds every row, so the captured indexes match the list again.
                    peopleModels.remove(i);
                    TaskNewFllowActivity.PersonAdapter.this.notifyDataSetChanged();
                }
            });
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same checks as the department picker: it needs an action and then a
                    // hospital. Doctors come from the chosen action, not from the hospital.
                    if (positon == -1) {
                        showShortToast("请先选择行动");
                        return;
                    }
                    if (vhid == 0) {
                        showShortToast("请先选择医院");
                        return;
                    }
                    if (hospitalDepartModels.get(positon).doctors != null && hospitalDepartModels.get(positon).doctors.size() > 0) {
                        QMUIBottomSheet.BottomListSheetBuilder builder1 = new QMUIBottomSheet.BottomListSheetBuilder(TaskNewFllowActivity.this, true);
                        builder1.setTitle("请选择负责人");
                        for (ActionHospitalDepartModel.DoctorsBean doctorsBean : hospitalDepartModels.get(positon).doctors) {
                            builder1.addItem(doctorsBean.name);
                        }
                        qmuiBottomSheet[0] = builder1.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                // Copies the picked doctor's uid and name into this row. The full
                                // refresh then shows the name, and upData then accepts the first
                                // row.
                                peopleModels.get(i).uid = hospitalDepartModels.get(positon).doctors.get(position).uid;
                                peopleModels.get(i).name = hospitalDepartModels.get(positon).doctors.get(position).name;
                                commonAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        })
                                .build();
                        qmuiBottomSheet[0].show();
                    }


                }
            });
            return conView;
        }
    }

    /**
     * The handler formats the chosen time as year-month-day and writes it to the date field, where
     * upData reads it. The selectable range comes from the start and end string resources.
     */
    private void initDatePicker() {
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                applyTvTimefinish.setText(TimeUtil.getStringByFormat(time, TimeUtil.dateFormatYMD));
            }
        }, getResources().getString(R.string.start_time), getResources().getString(R.string.end_time));
        // 只选择日期，不显示时分
        customDatePicker1.showSpecificTime(false);
        // 不允许循环滚动
        customDatePicker1.setIsLoop(false);
    }

    /**
     * Empty, because the activity makes its requests directly and uses no presenter.
     */
    @Override
    public void initPresenter() {

    }


    /**
     * Layout that the bound views above are looked up in.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_task_fllow;
    }


}
