/*
 * Drives a form screen that creates or edits an action: name, level, type, headcount per
 * department, departure and return times and places, transport each way, target hospitals, a
 * day-by-day itinerary, contact details and a sign-up deadline. initView sets up the city picker,
 * the list adapters and the date pickers. When the intent's "type" extra is 2, it also fills every
 * view and backing field from the serialized ActionDetail. Click handlers and picker callbacks
 * write each choice into a visible view and, for some values, into a string field. saveData reads
 * the remaining views, checks every required value in a fixed order and stops at the first gap
 * with a toast, then posts everything as one JSON body and closes the screen on success.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.citywheel.CityConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.AppManager;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.base.CommonAdapter;
import com.dorbelor.doctor.base.CommonHolder;
import com.dorbelor.doctor.model.ActionDetail;
import com.dorbelor.doctor.model.CommenModel;
import com.dorbelor.doctor.ui.main.adapter.AimHospitalAdapter;
import com.dorbelor.doctor.ui.main.adapter.DateTripAdapter;
import com.dorbelor.doctor.ui.main.adapter.DepartmentAdapter;
import com.dorbelor.doctor.utils.GsonUtils;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.TimeUtil;
import com.dorbelor.doctor.utils.ToastUitl;
import com.dorbelor.doctor.widget.CustomDatePicker;
import com.dorbelor.doctor.widget.ListViewForScrollView;
import com.dorbelor.doctor.widget.citywheel.CityPickerView;
import com.dorbelor.doctor.widget.citywheel.Interface.OnCityItemClickListener;
import com.dorbelor.doctor.widget.citywheel.bean.CityBean;
import com.dorbelor.doctor.widget.citywheel.bean.DistrictBean;
import com.dorbelor.doctor.widget.citywheel.bean.ProvinceBean;
import com.zhy.autolayout.AutoLinearLayout;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Form state lives in two places: bound views, and plain string fields that saveData turns into
 * request parameters. Whenever a picker or sheet changes a value, both must be updated together.
 */
public class ApplyLaunchActivity extends BaseActivity {

    @BindView(R.id.applySave)
    TextView applySave;

    @BindView(R.id.bottom)
    AutoLinearLayout bottom;

    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;


    /**
     * One picker per time field (start, return and sign-up deadline), each created once in
     * initDatePicker and reused on every tap.
     */
    private CustomDatePicker customDatePicker1, customDatePicker2, customDatePicker3;

    @BindView(R.id.selectstartTime)
    TextView selectStartTime;

    @BindView(R.id.select_end_time)
    TextView selectEndTime;

    @BindView(R.id.select_final_time)
    TextView selectFinalTime;

    @BindView(R.id.cityName)
    TextView cityName;

    @BindView(R.id.countyName)
    TextView countyName;

    @BindView(R.id.recruitWorkName)
    EditText recruitWorkName;

    @BindView(R.id.scityName)
    TextView scityName;

    @BindView(R.id.scountyName)
    TextView scountyName;

    @BindView(R.id.sprovinceName)
    TextView sprovinceName;

    @BindView(R.id.provinceName)
    TextView provinceName;

    @BindView(R.id.recruit_level)
    TextView recruitLevel;

    @BindView(R.id.recruit_type)
    TextView recruitType;

    @BindView(R.id.selectGoType)
    TextView selectGoType;

    @BindView(R.id.selectBackType)
    TextView selectBackType;
    @BindView(R.id.viewSelectAddress)
    AutoLinearLayout viewSelectAddress;

    @BindView(R.id.viewBacKAddress)
    AutoLinearLayout viewBacKAddress;

    @BindView(R.id.imgAddDepartment)
    ImageView imgAddDepartment;

    @BindView(R.id.imgAddDate)
    ImageView imgAddDate;

    @BindView(R.id.imgAddHospital)
    ImageView imgAddHospital;

    @BindView(R.id.listviewDepart)
    ListViewForScrollView listviewDepart;

    @BindView(R.id.listviewDate)
    ListViewForScrollView listviewDate;

    @BindView(R.id.listview_hospital)
    ListViewForScrollView listviewHospital;

    @BindView(R.id.tvContact)
    EditText tvContact;

    @BindView(R.id.tvContactPhone)
    EditText tvContactPhone;

    @BindView(R.id.goAddress)
    EditText goAddress;

    @BindView(R.id.goAddress0)
    EditText goAddress0;

    /**
     * Row models behind the three growable lists. Each starts with one blank row from initData and
     * gains one row per tap on its add icon. The adapters render these same list objects, so every
     * change here must be followed by notifyDataSetChanged.
     */
    private ArrayList<CommenModel> departList, dateList, hospitalList;
    DepartmentAdapter departAdapter;
    DateTripAdapter dateAdapter;
    AimHospitalAdapter hospitalAdapter;
    /**
     * Sheets for level, action type, outbound transport and return transport, each built on its
     * first tap and then cached.
     */
    QMUIBottomSheet qmuiBottomSheet, qmuiBottomSheet2, qmuiBottomSheet3, qmuiBottomSheet4;
    EasyPopup easyPopup;

    /**
     * 1 creates a new action and 2 edits an existing one. It is read from the "type" intent extra,
     * and a missing extra leaves it at 1.
     */
    int actionType = 1;
    /**
     * These fields match the request parameters one to one. Sheets and pickers set level,
     * activityType, going, comeback and the six location ids straight away; saveData fills the
     * rest from the views just before its checks. All start empty so those checks catch anything
     * never chosen.
     */
    String id = "";
    String activityTitle = "";
    String level = "";
    String activityType = "";
    String did = "";
    String numbers = "";
    String goingTime = "";
    String comebackTime = "";
    String sprovinceId = "";
    String scityId = "";
    String scountyId = "";
    String sAddress = "";
    String provinceId = "";
    String cityId = "";
    String countyId = "";
    String activityAddress = "";
    String going = "";
    String comeback = "";
    String hospJson = "";
    /**
     * Stays null until saveData serializes dateList, and the null check before sending relies on
     * that.
     */
    Object info = null;
    String contact = "";
    String contactNumber = "";
    String expiryTime = "";
    /**
     * Edit mode needs the intent to carry this extra, because initView and saveData read from it
     * whenever actionType is 2.
     */
    private ActionDetail actionDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_launch;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Back simply finishes the screen; nothing typed is kept.
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The picker must be initialized before initData, because the hospital adapter is handed
        // this same picker instance.
        mCityPickerView.init(this);
        // Creates the lists and adapters. This must run before the edit prefill below, which
        // clears and refills those lists.
        initData();
        initDatePicker();
        actionType = getIntent().getIntExtra("type", 1);


        // Edit mode copies each ActionDetail value into its view. Where saveData reads a field
        // rather than a view, the value also goes into that field, so an untouched form resubmits
        // the existing values.
        if (actionType == 2){
            actionDetail = (ActionDetail) getIntent().getSerializableExtra("actionDetail");
            recruitWorkName.setText(actionDetail.activityTitle);
            // The numeric level becomes its string form, e.g. 2 gives "2". The label shows A for 1
            // and B for every other value.
            level = actionDetail.level+"";
            if (actionDetail.level == 1)
            recruitLevel.setText("A级");
            else
                recruitLevel.setText("B级");
            recruitType.setText(actionDetail.activityType);
            activityType =  actionDetail.activityType;
            // Times are shown in TimeUtil's year-month-day hour-minute format; saveData later
            // sends this visible text as it stands.
            selectStartTime.setText(TimeUtil.getStringByFormat(actionDetail.goingTime, TimeUtil.dateFormatYMDHM));

            sprovinceName.setText(actionDetail.sprovince);
            // Ids are numeric on ActionDetail; appending "" stores them as strings, e.g. 12
            // becomes "12".
            sprovinceId = actionDetail.sprovinceId+"";
            scityName.setText(actionDetail.scity);
            scityId = actionDetail.scityId+"";
            scountyName.setText(actionDetail.scounty);
            scountyId = actionDetail.scountyId+"";
            goAddress0.setText(actionDetail.sAddress);
            selectEndTime.setText(TimeUtil.getStringByFormat(actionDetail.comebackTime, TimeUtil.dateFormatYMDHM));
            provinceName.setText(actionDetail.province);
            provinceId = actionDetail.provinceId+"";
            cityName.setText(actionDetail.city);
            cityId = actionDetail.cityId+"";
            countyName.setText(actionDetail.county);
            countyId = actionDetail.countyId+"";
            goAddress.setText(actionDetail.activityAddress);
            going = actionDetail.going;
            selectGoType.setText( actionDetail.going);
            comeback = actionDetail.comeback;
            selectBackType.setText(actionDetail.comeback);
            tvContact.setText(actionDetail.contact);
            tvContactPhone.setText(actionDetail.contactNumber);
            // The deadline text is shown exactly as it arrives, without the reformatting used for
            // the two trip times.
            selectFinalTime.setText(actionDetail.expiryTime);

            List<ActionDetail.VdepartmentBean> vdepartment =  actionDetail.vdepartment;
            List<ActionDetail.InfolistBean> infolist = actionDetail.infolist;
            List<ActionDetail.VhospitalBean> vhospital = actionDetail.vhospital;

            // Each server list replaces the blank starter row only when it has entries. An empty
            // or null list leaves the single blank row from initData in place.
            if (vdepartment != null && vdepartment.size() >0){
                departList.clear();
                for (ActionDetail.VdepartmentBean bean:vdepartment){
                    // Department rows carry the department id and headcount as strings, which
                    // saveData later joins into comma-separated lists.
                    CommenModel model=new CommenModel();
                    model.deaprtName=bean.name;
                    model.id =bean.did+"";
                    model.number= bean.numbers+"";
                    departList.add(model);
                }
                departAdapter.notifyDataSetChanged();
            }
            if (vhospital != null && vhospital.size() >0){
                hospitalList.clear();
                // Hospital rows keep both ids and names for province, city and county, so a row
                // can be shown and then serialized back into hospJson.
                for (ActionDetail.VhospitalBean bean:vhospital){
                    CommenModel model=new CommenModel();
                    model.provinceId=bean.provinceId+"";
                    model.provinceName=bean.provinceName;
                    model.cityId=bean.cityId+"";
                    model.cityName=bean.cityName;
                    model.countyId=bean.countyId+"";
                    model.countyName=bean.countyName;
                    model.name=bean.name;
                    hospitalList.add(model);
                }
                hospitalAdapter.notifyDataSetChanged();
            }
            if (infolist != null && infolist.size() >0){
                dateList.clear();
                // Itinerary rows keep day, type, times and description; the description is turned
                // into a string by concatenation.
                for (ActionDetail.InfolistBean bean:infolist){
                    CommenModel model=new CommenModel();
                    model.days=bean.days;
                    model.type=bean.type;
                    model.times=bean.times;
                    model.description=bean.description+"";
                    dateList.add(model);
                }
                dateAdapter.notifyDataSetChanged();
            }

        }


    }


    /**
     * Every list starts with exactly one row, so the form always shows at least one department,
     * one itinerary day and one hospital entry.
     */
    private void initData() {
        departList = new ArrayList<>();
        dateList = new ArrayList<>();
        hospitalList = new ArrayList<>();
        departList.add(new CommenModel(0));
        // The first itinerary row is labelled day 1, and imgAddDate continues the numbering from
        // the list size.
        dateList.add(new CommenModel("第1天"));
        hospitalList.add(new CommenModel(0));

        departAdapter = new DepartmentAdapter(this, departList);
        dateAdapter = new DateTripAdapter(this, dateList);
        // The hospital adapter gets the shared city picker so its rows can choose their own
        // province, city and county.
        hospitalAdapter = new AimHospitalAdapter(this, hospitalList, mCityPickerView);

        listviewDepart.setAdapter(departAdapter);
        listviewDate.setAdapter(dateAdapter);
        listviewHospital.setAdapter(hospitalAdapter);
    }

    /**
     * One handler serves all the tappable form controls, and the switch on the view id routes each
     * tap.
     */
    @OnClick({R.id.select_end_time, R.id.selectstartTime, R.id.select_final_time, R.id.selectBackType,
            R.id.selectGoType, R.id.applySave, R.id.recruit_level, R.id.recruit_type, R.id.imgAddDepartment, R.id.imgAddDate, R.id.imgAddHospital, R.id.viewSelectAddress, R.id.viewBacKAddress})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.selectstartTime:
                // Each time picker opens on the time already shown in its field, or on the current
                // time when the field is empty, so reopening a picker starts from the previous
                // choice.
                if (TextUtils.isEmpty(selectStartTime.getText().toString())) {
                    customDatePicker1.show(TimeUtil.getCurrentDate(TimeUtil.dateFormatYMDHMS));
                } else {
                    customDatePicker1.show(selectStartTime.getText().toString());
                }
                break;
            case R.id.select_end_time:
                if (TextUtils.isEmpty(selectEndTime.getText().toString())) {
                    customDatePicker2.show(TimeUtil.getCurrentDate(TimeUtil.dateFormatYMDHMS));
                } else {
                    customDatePicker2.show(selectEndTime.getText().toString());
                }
                break;
            case R.id.select_final_time:
                if (TextUtils.isEmpty(selectFinalTime.getText().toString())) {
                    customDatePicker3.show(TimeUtil.getCurrentDate(TimeUtil.dateFormatYMDHMS));
                } else {
                    customDatePicker3.show(selectFinalTime.getText().toString());
                }
                break;
            // wheel(1) fills the departure location fields and wheel(2) fills the return location
            // fields.
            case R.id.viewSelectAddress:
                wheel(1);
                break;
            case R.id.viewBacKAddress:
                wheel(2);
                break;
            // Every tap on save runs the full set of checks, and nothing is sent if any required
            // value is missing.
            case R.id.applySave:
                saveData();
                break;
            case R.id.recruit_level:
                // The items are decided on the first tap and the built sheet is reused afterwards,
                // so a later change to MyApplication.level does not change the options offered.
                if (qmuiBottomSheet == null) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true)
                            .setTitle("选择级别");
                    // Users at level 3 may pick only B; everyone else sees A and B.
                    if (MyApplication.level == 3) {
                        builder.addItem("B级");
                    } else {
                        builder.addItem("A级");
                        builder.addItem("B级");
                    }
                    qmuiBottomSheet = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {

                            // The tapped label is shown, and also turned into the numeric level
                            // string that saveData sends.
                            recruitLevel.setText(tag);
                            if ("B级".equals(tag)) {
                                // A级对应 level = 1，B级对应 level = 2
                                level = "2";
                            } else {
                                level = "1";
                            }
                            dialog.dismiss();
                        }
                    }).build();
                    qmuiBottomSheet.show();
                } else {
                    qmuiBottomSheet.show();
                }

                break;
            case R.id.recruit_type:
                if (qmuiBottomSheet2 == null) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                    builder.setTitle("选择行动类型");
                    // Type options come from the shared config. When the config or its list is
                    // null the sheet opens with no items, activityType stays empty, and saveData
                    // stops at the type check.
                    if (MyApplication.configListModel != null && MyApplication.configListModel.type != null){
                        for (String string:MyApplication.configListModel.type){
                            builder.addItem(string);
                        }
                    }
                    qmuiBottomSheet2 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            recruitType.setText(tag);
                            activityType = tag;
                            dialog.dismiss();
                        }
                    }).build();
                    qmuiBottomSheet2.show();
                } else {
                    qmuiBottomSheet2.show();
                }
                break;
            // Outbound and return transport use separate sheets built from the same transport
            // list. Each writes only its own field: going here, comeback in the next case.
            case R.id.selectGoType:
                if (qmuiBottomSheet3 == null) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                    builder.setTitle("选择交通工具");
                    if (MyApplication.configListModel != null && MyApplication.configListModel.transport != null){
                        for (String string:MyApplication.configListModel.transport){
                            builder.addItem(string);
                        }
                    }
                    qmuiBottomSheet3 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            selectGoType.setText(tag);
                            going = tag;
                            dialog.dismiss();
                        }
                    }).build();
                    qmuiBottomSheet3.show();
                } else {
                    qmuiBottomSheet3.show();
                }


                break;
            case R.id.selectBackType:
                if (qmuiBottomSheet4 == null) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                    builder.setTitle("选择交通工具");
                    if (MyApplication.configListModel != null && MyApplication.configListModel.transport != null){
                        for (String string:MyApplication.configListModel.transport){
                            builder.addItem(string);
                        }
                    }
                    qmuiBottomSheet4 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            selectBackType.setText(tag);
                            comeback = tag;
                            dialog.dismiss();
                        }
                    }).build();
                    qmuiBottomSheet4.show();
                } else {
                    qmuiBottomSheet4.show();
                }
                break;
            // Adds one blank department row, passing the current row count to the constructor,
            // e.g. 1 when one row exists.
            case R.id.imgAddDepartment:
                departList.add(new CommenModel(departList.size()));
                departAdapter.notifyDataSetChanged();
                break;
            case R.id.imgAddDate:
                // The new label number is the list size plus one, so with rows for days 1 and 2
                // present, the new row reads day 3.
                dateList.add(new CommenModel("第" + (dateList.size() + 1) + "天"));
                dateAdapter.notifyDataSetChanged();
                break;
            case R.id.imgAddHospital:
                // Same growth pattern as departments, passing the current hospital row count.
                hospitalList.add(new CommenModel(hospitalList.size()));
                hospitalAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Collects the remaining form values, checks them in screen order and posts the request. Each
     * missing value shows its own toast and returns, so only the first problem is reported per
     * tap, and no loading indicator or request follows.
     */
    private void saveData() {
        activityTitle = recruitWorkName.getText().toString();
        // Rebuilds did and numbers from scratch on every save, so repeated taps do not append to
        // earlier results. Rows are joined in list order with commas, e.g. ids "3","7" with counts
        // "2","5" give did "3,7" and numbers "2,5".
        if (departList != null && departList.size() > 0) {
            did = "";
            numbers = "";
            for (CommenModel model : departList) {
                // The test is on did, not on the row index. While did is still empty, the next row
                // replaces both strings, so leading rows with an empty id drop out together with
                // their counts and the two lists stay aligned.
                if (TextUtils.isEmpty(did)) {
                    did = model.id;
                    numbers = model.number;
                } else {
                    did = did + "," + model.id;
                    numbers = numbers + "," + model.number;

                }
            }

        }
        // Times are taken from the visible text, trimmed, rather than from the picker callbacks.
        goingTime = selectStartTime.getText().toString().trim();
        comebackTime = selectEndTime.getText().toString().trim();
        sAddress = goAddress0.getText().toString();
        activityAddress = goAddress.getText().toString();
        if (dateList != null && dateList.size() > 0) {
            // The whole itinerary list is serialized to JSON. Once rows are present, info is set
            // on every save, even when the rows are blank.
            info = GsonUtils.listToJson(dateList);
        }

        contact = tvContact.getText().toString();
        contactNumber = tvContactPhone.getText().toString();
        expiryTime = selectFinalTime.getText().toString();


        /**
         * token
         * actionType 1 新增行动，2 编辑行动
         * activityTitle 行动名称
         * level 行动级别
         * activityType 行动类型
         * did 科室（英文逗号分隔）
         * numbers 人数（英文逗号分隔）
         * goingTime 出发时间
         * comebackTime 返程时间
         * sprovinceId 出发地省
         * scityId 出发地市
         * scountyId 出发地区
         * sAddress 出发地址
         * provinceId 返程地省
         * cityId 返程地市
         * countyId 返程地区
         * activityAddress 返程地址
         * going 去程交通工具
         * comeback 返程交通工具
         * hospJson 目的医院
         * info 具体行程
         * contact 联系人
         * contactNumber 联系方式
         * expiryTime 报名截止日期
         * */

        Map<String, Object> params = new HashMap<>();
        // token comes from the shared application state and is sent on every request.
        params.put("token", MyApplication.token);
        params.put("actionType", actionType);//1:新增行动  2:编辑行动
        // An edit must name the action being changed; a new action sends no id.
        if (actionType == 2){
            params.put("id", actionDetail.id);
        }

        // Checks run in the order of the parameter list above, and each one both validates and
        // adds its parameter. params is therefore complete only once every check has passed.
        if (!(TextUtils.isEmpty(activityTitle))) {
            params.put("activityTitle", activityTitle);
        } else {
            showShortToast("请输入行动名称");
            return;
        }
        if (!(TextUtils.isEmpty(level))) {
            params.put("level", level);
        } else {
            showShortToast("请选择行动级别");
            return;
        }

        if (!(TextUtils.isEmpty(activityType))) {
            params.put("activityType", activityType);
        } else {
            showShortToast("请选择行动类型");
            return;
        }


        if (!(TextUtils.isEmpty(did))) {
            params.put("did", did);
        } else {
            showShortToast("请输入科室");
            return;
        }

        if (!(TextUtils.isEmpty(numbers))) {
            params.put("numbers", numbers);
        } else {
            showShortToast("请输入行动人数");
            return;
        }


        if (!(TextUtils.isEmpty(goingTime))) {
            params.put("goingTime", goingTime);
        } else {
            showShortToast("请输入出发时间");
            return;
        }

        if (!(TextUtils.isEmpty(comebackTime))) {
            params.put("comebackTime", comebackTime);
        } else {
            showShortToast("请输入返程时间");
            return;
        }

        // The departure location requires a province and a city. The county id is sent even when
        // empty, because the picker clears it when no district is chosen.
        if (!(TextUtils.isEmpty(sprovinceId))) {
            params.put("sprovinceId", sprovinceId);
        } else {
            showShortToast("请输入出发地省市区");
            return;
        }

        if (!(TextUtils.isEmpty(scityId))) {
            params.put("scityId", scityId);
        } else {
            showShortToast("请输入出发地省市区");
            return;
        }

        // Sent without a check; it is empty when the picker returned no district.
        params.put("scountyId", scountyId);

        if (!(TextUtils.isEmpty(sAddress))) {
            params.put("sAddress", sAddress);
        } else {
            showShortToast("请输入具体出发地址");
            return;
        }


        if (!(TextUtils.isEmpty(provinceId))) {
            params.put("provinceId", provinceId);
        } else {
            showShortToast("请输入返程地省市区");
            return;
        }

        if (!(TextUtils.isEmpty(cityId))) {
            params.put("cityId", cityId);
        } else {
            showShortToast("请输入返程地省市区");
            return;
        }

        // Like the departure county, this is sent as it stands and may be empty.
        params.put("countyId", countyId);

        if (!(TextUtils.isEmpty(activityAddress))) {
            params.put("activityAddress", activityAddress);
        } else {
            showShortToast("请输入具体返程地址");
            return;
        }

        if (!(TextUtils.isEmpty(going))) {
            params.put("going", going);
        } else {
            showShortToast("请选择去程交通");
            return;
        }


        if (!(TextUtils.isEmpty(comeback))) {
            params.put("comeback", comeback);
        } else {
            showShortToast("请选择返程交通");
            return;
        }

        // Only the first hospital row's name is checked; later rows are serialized whatever they
        // contain.
        if (hospitalList != null && hospitalList.size() > 0) {
            if (!(TextUtils.isEmpty(hospitalList.get(0).name))) {
                hospJson = GsonUtils.listToJson(hospitalList);
            } else {
                showShortToast("请输入医院");
                return;
            }

        }
        // hospJson is a field, so when hospitalList is empty it keeps whatever an earlier save
        // stored, or the empty string on a first save.
        if (!(TextUtils.isEmpty(hospJson))) {
            params.put("hospJson", hospJson);
        } else {
            showShortToast("请输入医院");
            return;
        }

        // info is null only if no save has yet serialized dateList.
        if (info != null) {
            params.put("info", info);
        } else {
            showShortToast("请选择具体行程");
            return;
        }

        if (!(TextUtils.isEmpty(contact))) {
            params.put("contact", contact);
        } else {
            showShortToast("请输入联系人");
            return;
        }

        if (!(TextUtils.isEmpty(contactNumber))) {
            params.put("contactNumber", contactNumber);
        } else {
            showShortToast("请输入联系方式");
            return;
        }

        if (!(TextUtils.isEmpty(expiryTime))) {
            params.put("expiryTime", expiryTime);
        } else {
            showShortToast("请选择报名截止日期");
            return;
        }


        // Loading is shown only after every check has passed.
        showLoading();
        // Sends params as a single JSON body. The request is tagged with this activity so OkGo can
        // cancel it by that tag.
        OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/admin/volunteer/operating").tag(this).upJson(new JSONObject(params)).execute(new JsonCallback<VdResponse<String>>() {
            @Override
            public void onSuccess(Response<VdResponse<String>> response) {
                dissLoading();
                ToastUitl.showShort("保存成功");
                // After an edit, this also closes the activity that AppManager reports as the
                // previous one, then closes this one.
                if (actionType == 2)
                AppManager.getAppManager().preActivity().finish();
                finish();
            }

            // On failure the screen stays open with the form intact; error display is left to the
            // callback base and onHandleCommonError.
            @Override
            public void onError(Response<VdResponse<String>> response) {
                super.onError(response);
                onHandleCommonError(response);
            }
        });

    }

    /**
     * Builds a popup list holding the values 1, 2 and 3, anchored to the level label. A tap writes
     * the chosen value into the label text only, leaves the level field unchanged, and dismisses
     * the popup. convert binds nothing, so each row shows the item layout as inflated.
     */
    private void showPopwindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.select_type,null);
        ListView selectTypeList = view.findViewById(R.id.select_type_list);
        final ArrayList<Integer> arrayList=new ArrayList<>();
        arrayList.add(1);
        arrayList.add(2);
        arrayList.add(3);
        selectTypeList.setAdapter(new CommonAdapter<Integer>(this,arrayList,R.layout.select_type_item) {

            @Override
            public void convert(CommonHolder holder, Integer integer, int position) {

            }
        });

        selectTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                recruitLevel.setText("Hello Word "+String.valueOf(arrayList.get(i)));
                easyPopup.dismiss();
            }
        });

        // The popup is created anew on each call and stored in easyPopup so the item listener can
        // dismiss it.
        easyPopup = EasyPopup.create()
                .setContentView(view)
                .setFocusAndOutsideEnable(true)
                .apply();
        easyPopup.showAtAnchorView(recruitLevel,2,0,0, 20);
    }

    /**
     * Each picker writes its chosen time straight into one text view, and saveData reads the sent
     * values from those views.
     */
    private void initDatePicker() {
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                selectStartTime.setText(time);
            }
        }, "2010-01-01 00:00", "2030-01-01 00:0");
        customDatePicker1.showSpecificTime(true); // 显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动

        // Return time picker, with the same range and settings as the start picker.
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                selectEndTime.setText(time);
            }
        }, "2010-01-01 00:00", "2030-01-01 00:0");
        customDatePicker2.showSpecificTime(true); // 显示时和分
        customDatePicker2.setIsLoop(false); // 不允许循环滚动

        // Sign-up deadline picker, with the same range and settings as the other two.
        customDatePicker3 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                selectFinalTime.setText(time);
            }
        }, "2010-01-01 00:00", "2030-01-01 00:0");
        customDatePicker3.showSpecificTime(true); // 显示时和分
        customDatePicker3.setIsLoop(false); // 不允许循环滚动
    }


    //=====================地址=============================
    CityPickerView mCityPickerView = new CityPickerView();
    /**
     * Appearance and starting values shared by both location pickers; wheel applies them afresh on
     * every open.
     */
    private int visibleItems = 5;  //显示的条目

    private boolean isProvinceCyclic = true;  //省份循环
    private boolean isCityCyclic = true;// 城市循环
    private boolean isDistrictCyclic = true;// 区县循环

    /**
     * The wheel opens on this province, city and district.
     */
    private String defaultProvinceName = "北京";// 省份
    private String defaultCityName = "北京市";    // 城市
    private String defaultDistrict = "海淀区";     // 县区
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;
    private boolean isShowGAT = true;// 是否显示港澳台
    private boolean isShowBg = true;// 显示遮罩背景

    // type 1 为出发地，其他为返程地
    private void wheel(final int type) {
        // The config and the listener are replaced on each call, so one picker instance serves
        // both addresses, and the type of the latest call decides which fields receive the result.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .visibleItemsCount(visibleItems)
                .province(
                        defaultProvinceName)
                .city(defaultCityName)
                .district(defaultDistrict)
                .provinceCyclic(isProvinceCyclic)
                .cityCyclic(isCityCyclic)
                .districtCyclic(isDistrictCyclic)
                .setCityWheelType(mWheelType)
                .setShowGAT(isShowGAT)
                .build();
        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("选择的结果：\n");
                // Ids and names are written together, so the label and the id that saveData sends
                // always match.
                if (null != province) {
                    if (type == 1) {
                        sprovinceId = province.getId();
                        sprovinceName.setText(province.getName());
                    } else {
                        provinceId = province.getId();
                        provinceName.setText(province.getName());
                    }
                    stringBuilder.append(province.getName() + " " + province.getId() + "\n");
                }

                if (null != city) {
                    if (type == 1) {
                        scityId = city.getId();
                        scityName.setText(city.getName());
                    } else {
                        cityId = city.getId();
                        cityName.setText(city.getName());
                    }
                }
                // When no district comes back, the county id and name are cleared, so a county
                // from an earlier choice cannot stay paired with a new city.
                if (null != district) {
                    if (type == 1) {
                        scountyId = district.getId();
                        scountyName.setText(district.getName());
                    } else {
                        countyId = district.getId();
                        countyName.setText(district.getName());
                    }
                } else {
                    if (type == 1) {
                        scountyId = "";
                        scountyName.setText("");
                    } else {
                        countyId = "";
                        countyName.setText("");
                    }
                }
            }

            // Cancelling only shows a toast; the location values chosen before stay as they were.
            @Override
            public void onCancel() {
                showLongToast("已取消");
            }
        });

        // Opens the picker; results arrive later through the listener above.
        mCityPickerView.showCityPicker();
    }

}
