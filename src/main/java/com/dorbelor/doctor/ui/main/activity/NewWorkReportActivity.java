/*
 * Screen for filling in a work report, where the user picks a province, city and county from a
 * wheel picker, a job type from a bottom sheet and a date from a date picker, then types a number
 * and a description. Picker callbacks store the chosen IDs and names in string fields that start
 * empty, so an empty value means nothing has been chosen yet. On save, onClick copies the text
 * inputs into those fields and checks them in a fixed order. It then posts everything as JSON
 * together with the id from the launching intent, and a successful response returns RESULT_OK and
 * closes the screen.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.ConfigListModel;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.TimeUtil;
import com.dorbelor.doctor.utils.Utils;
import com.dorbelor.doctor.widget.CustomDatePicker;
import com.dorbelor.doctor.widget.ListViewForScrollView;
import com.dorbelor.doctor.widget.citywheel.CityPickerView;
import com.dorbelor.doctor.widget.citywheel.Interface.OnCityItemClickListener;
import com.dorbelor.doctor.widget.citywheel.bean.CityBean;
import com.dorbelor.doctor.widget.citywheel.bean.DistrictBean;
import com.dorbelor.doctor.widget.citywheel.bean.ProvinceBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Fields marked BindView are filled by NewWorkReportActivity_ViewBinding, which needs each ID to
 * exist in activity_newadd_workreport.
 */
public class NewWorkReportActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.bottom)
    AutoLinearLayout bottom;
    @BindView(R.id.applySave)
    TextView applySave;
    @BindView(R.id.sprovinceName)
    TextView sprovinceName;
    @BindView(R.id.scityName)
    TextView scityName;
    @BindView(R.id.scountyName)
    TextView scountyName;
    @BindView(R.id.edDesc)
    EditText edDesc;

    /**
     * Region IDs set by the city picker, where an empty string means not chosen. Only sprovinceId
     * is checked before saving, so the city and county IDs are sent as they stand.
     */
    String sprovinceId = "";
    String scityId = "";
    String scountyId = "";
    /**
     * Holds the chosen job type's name, not an ID, and it is sent as typeName.
     */
    String activityType = "";
    /**
     * These three are refilled from the inputs on every save tap, so they hold only the values of
     * the last attempt.
     */
    String snumbers = "";
    String sdescription = "";
    String screatedAt = "";
    @BindView(R.id.listviewDepart)
    ListViewForScrollView listviewDepart;
    @BindView(R.id.viewSelectAddress)
    AutoLinearLayout viewSelectAddress;
    @BindView(R.id.recruitType)
    TextView recruitType;

    /**
     * Usable only after init(this) in initView has given it the activity.
     */
    CityPickerView mCityPickerView = new CityPickerView();
    @BindView(R.id.selectstartTime)
    TextView selectstartTime;
    /**
     * Built in initView, and its handler writes the chosen date into selectstartTime.
     */
    CustomDatePicker customDatePicker1;
    @BindView(R.id.numbers)
    EditText numbers;
    /**
     * Holds the launching intent's id extra, which is 0 when absent, and it is sent as wid.
     */
    private int id;


    @Override
    public int getLayoutId() {

        return R.layout.activity_newadd_workreport;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // This is read here and not in a field initializer, because the activity has no intent yet
        // while it is being constructed.
        id = getIntent().getIntExtra("id", 0);

        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        normalTitleBar.setTitleText("工作填报");


        mCityPickerView.init(this);

        //时间选择器
        customDatePicker1 = new CustomDatePicker(NewWorkReportActivity.this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间

                // The handler receives the date and time separated by a space. Only the part
                // before the first space is kept, so the label shows the date alone.
                selectstartTime.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", "2030-01-01 00:0"); // 日期格式：yyyy-MM-dd HH:mm

        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
    }

    @OnClick({R.id.selectstartTime, R.id.viewSelectAddress, R.id.recruitType, R.id.applySave})
    public void onClick(View view) {
        // All four click targets share this handler through the binding class and are told apart
        // by view ID.
        switch (view.getId()) {
            case R.id.selectstartTime:
                // An empty label opens the picker on TimeUtil.getCurrentDay(), and otherwise the
                // picker reopens on the date chosen earlier.
                if (TextUtils.isEmpty(selectstartTime.getText().toString())) {
                    customDatePicker1.show(TimeUtil.getCurrentDay());
                } else {
                    customDatePicker1.show(selectstartTime.getText().toString());
                }

                break;
            case R.id.viewSelectAddress:
                wheel();
                break;
            case R.id.recruitType:
                // The sheet is built on the first tap and cached. Later taps only reshow it, so
                // its items stay as they were at build time.
                if (qmuiBottomSheet2 == null) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(NewWorkReportActivity.this, true);
                    builder.setTitle("选择工作类型");

                    // If there is no config or no jobtype list, the sheet has a title and no
                    // items.
                    if (MyApplication.configListModel != null && MyApplication.configListModel.jobtype != null) {
                        for (ConfigListModel.JobtypeBean jobType : MyApplication.configListModel.jobtype) {
                            builder.addItem(jobType.name);
                        }
                    }
                    qmuiBottomSheet2 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {

                            // The position indexes the same jobtype list the items were added
                            // from, so both the label and activityType get the tapped item's name.
                            recruitType.setText(MyApplication.configListModel.jobtype.get(position).name);
                            activityType = MyApplication.configListModel.jobtype.get(position).name;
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
                // Inputs are read at tap time. The checks below stop at the first empty value in
                // the order region, job type, date, number, description, and each one shows its
                // own toast.
                snumbers = numbers.getText().toString();
                sdescription = edDesc.getText().toString();
                screatedAt = selectstartTime.getText().toString();

                if (TextUtils.isEmpty(sprovinceId)) {
                    showShortToast("请选择省市区");
                    return;
                }

                if (TextUtils.isEmpty(activityType)) {
                    showShortToast("请选择工作类型");
                    return;
                }

                if (TextUtils.isEmpty(screatedAt)) {
                    showShortToast("请选择上报时间");
                    return;
                }

                if (TextUtils.isEmpty(snumbers)) {
                    showShortToast("请选择数量");
                    return;
                }
                if (TextUtils.isEmpty(sdescription)) {
                    showShortToast("请输入工作描述");
                    return;
                }

                // The keys below make up the JSON body, and numbers and createdAt are sent as the
                // raw text of their inputs.
                HashMap<String, Object> hashMap = Utils.getHashMap();

                hashMap.put("provinceId", sprovinceId);
                hashMap.put("cityId", scityId);
                hashMap.put("countyId", scountyId);
                hashMap.put("wid", id);
                hashMap.put("numbers", snumbers);
                hashMap.put("description", sdescription);
                hashMap.put("typeName", activityType);
                hashMap.put("createdAt", screatedAt);

                // tag(this) marks the request with the activity so OkGo can cancel it by that tag.
                // Only success is handled here, so the screen stays open on any other outcome.
                OkGo.<VdResponse<Object>>post("https://203.0.113.1:8105/admin/workstation/report")
                        .tag(this)
                        .upJson(new JSONObject(hashMap))
                        .execute(new JsonCallback<VdResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<VdResponse<Object>> response) {
                                showShortToast("提交成功");
                                // RESULT_OK tells a caller that started this screen for a result
                                // that a report was saved.
                                setResult(RESULT_OK);
                                finish();
                            }
                        });

                break;
            default:
                break;
        }
    }

    //地址选择器


    private int visibleItems = 5;

    /**
     * 是否省级循环滚动
     */
    private boolean isProvinceCyclic = true;
    /**
     * 是否城市循环滚动
     */
    private boolean isCityCyclic = true;
    /**
     * 是否地区循环滚动
     */
    private boolean isDistrictCyclic = true;

    /**
     * 是否显示背景颜色
     */
    private boolean isShowBg = true;

    /**
     * 是否显示港澳台数据
     */
    private boolean isShowGAT = true;

    /**
     * 默认省份
     */
    private String defaultProvinceName = "江苏";

    /**
     * 默认城市
     */
    private String defaultCityName = "常州";

    /**
     * 默认地区
     */
    private String defaultDistrict = "新北区";

    /**
     * PRO_CITY_DIS asks for three wheels, so onSelected can get a province, a city and a district.
     */
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;

    /**
     * Each call builds a fresh config from the defaults above, replaces the listener and shows the
     * picker. The picker starts from those defaults, not from the earlier pick.
     */
    private void wheel() {

        CityConfig cityConfig = new CityConfig
                .Builder()
                .title("选择城市")
                .visibleItemsCount(visibleItems)
                .province(defaultProvinceName)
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
                StringBuilder sb = new StringBuilder();
                sb.append("选择的结果：\n");
                // Each level is applied only when it is non-null, so a missing level keeps its
                // earlier ID and label.
                if (province != null) {

                    sprovinceId = province.getId();
                    sprovinceName.setText(province.getName());
                }
                if (city != null) {
                    scityId = city.getId();
                    scityName.setText(city.getName());


                }
                if (district != null) {
                    scountyId = district.getId();
                    scountyName.setText(district.getName());

                }
            }

            @Override
            public void onCancel() {
                // Cancelling keeps the previous selection and only shows a toast.
                showLongToast("已取消");
            }
        });
        mCityPickerView.showCityPicker();
    }

    /**
     * Stays null until the job-type row is first tapped.
     */
    QMUIBottomSheet qmuiBottomSheet2;

}
