/*
 * Edits a medical worker's personal and professional profile. handleData fills the bound views and
 * the id-holding fields from a UserInfoBean and the global config lists. Bottom sheets, a date
 * picker and a city wheel let the user change values, and the chosen config ids are kept in int
 * fields where -1 means nothing picked. saveData reads the text views, checks them in a fixed
 * order and posts a JSON map to an update or an add endpoint, depending on whether MyApplication
 * already holds a user with a userId. Two radio groups show or hide the certificate rows as the
 * role and certificate choices change.
 */
package com.dorbelor.doctor.ui.my.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.citywheel.CityConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseFragment;
import com.dorbelor.doctor.event.PromiseEvent;
import com.dorbelor.doctor.model.ConfigListModel;
import com.dorbelor.doctor.model.UserInfo;
import com.dorbelor.doctor.ui.dialog.QMUIBottomSheet;
import com.dorbelor.doctor.utils.FormatUtil;
import com.dorbelor.doctor.utils.TimeUtil;
import com.dorbelor.doctor.widget.CustomDatePicker;
import com.dorbelor.doctor.widget.citywheel.CityPickerView;
import com.dorbelor.doctor.widget.citywheel.Interface.OnCityItemClickListener;
import com.dorbelor.doctor.widget.citywheel.bean.CityBean;
import com.dorbelor.doctor.widget.citywheel.bean.DistrictBean;
import com.dorbelor.doctor.widget.citywheel.bean.ProvinceBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The fragment is its own listener for the role group only; the certificate group gets a separate
 * anonymous listener in initView.
 */
public class SelfSettingInfoFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tvname)
    EditText tvname;
    @BindView(R.id.tvsex)
    TextView tvsex;
    @BindView(R.id.selectBirthday)
    TextView selectBirthday;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.edFox)
    EditText edFox;
    @BindView(R.id.edCard)
    EditText edCard;
    @BindView(R.id.selectHun)
    TextView selectHun;
    @BindView(R.id.selectXueLi)
    TextView selectXueLi;
    @BindView(R.id.selectXueWei)
    TextView selectXueWei;
    @BindView(R.id.selectProCityCountry2)
    TextView selectProCityCountry2;
    @BindView(R.id.address)
    EditText addressV;
    @BindView(R.id.highv)
    EditText highv;
    @BindView(R.id.weightv)
    EditText weightv;
    @BindView(R.id.selectJobName)
    TextView selectJobName;
    @BindView(R.id.selectWorkYear)
    TextView selectWorkYear;
    @BindView(R.id.selectDepart)
    TextView selectDepart;
    @BindView(R.id.selectHospitalLevel)
    TextView selectHospitalLevel;
    @BindView(R.id.rb_yishi)
    RadioButton rbYishi;
    @BindView(R.id.rb_hushi)
    RadioButton rbHushi;
    @BindView(R.id.rb_kangfushi)
    RadioButton rbKangfushi;
    @BindView(R.id.rg_juese)
    RadioGroup rgJuese;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rg_have)
    RadioGroup rgHave;
    @BindView(R.id.docterNum)
    EditText docterNum;
    @BindView(R.id.doctorBook)
    EditText doctorBook;
    @BindView(R.id.ll_number)
    AutoLinearLayout llNumber;
    @BindView(R.id.ll_have)
    AutoLinearLayout llHave;
    @BindView(R.id.selectHospitalName)
    EditText selectHospitalName;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.bottom)
    AutoLinearLayout bottom;

    //选择省市区
    CityPickerView mCityPickerView = new CityPickerView();

    //获取的基本信息
    String name = "";
    /**
     * Sex and birthday are refreshed from their views in saveData, so a value set here by a picker
     * is overwritten by the view text at save time.
     */
    String sex = "";
    String birthday = "";
    String contactWay = "";
    String mail = "";
    String idCardNo = "";
    /**
     * Each int selection holds an id from a config list, or -1 when unset; saveData rejects any
     * value below zero with a prompt naming the missing choice.
     */
    int maritalStatus = -1;
    int academicQualifications = -1;
    int academicDegree = -1;
    /**
     * Only handleData and the city picker's onSelected write this, and saveData checks this string
     * rather than the view text.
     */
    String city_Str = "";
    String homeAddress = "";
    /**
     * Reset to "0" on every save, so the hospital is identified to the server by its typed name
     * rather than by this id.
     */
    String hid = "0";
    String hospitalName = "";
    int grade = -1;
    int departments = -1;
    int careerName = -1;
    int workingLife = -1;

    //资格证书和执业证书编号
    String qualificationNo = "";
    /**
     * Both numbers are read from their edit texts in saveData and sent only for the rbYishi role
     * with rbYes checked.
     */
    String practiceNo = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_selfsetting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Any loading or empty state from BaseFragment is dismissed at once, since this screen
        // shows its form directly.
        closeStateView();

        // The picker needs a context before wheel() can configure it and call showCityPicker.
        mCityPickerView.init(getContext());
        // The date picker is built once here and reused for every birthday tap.
        initDatePicker();
        rgHave.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Only the certificate-number row depends on this group; the row holding the group
                // itself is handled by the role listener.
                switch (checkedId) {
                    case R.id.rb_yes:
                        llNumber.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_no:
                        llNumber.setVisibility(View.GONE);
                        break;

                }
            }
        });
        // Registered after the certificate listener, so programmatic checks made later in
        // handleData also fire both listeners and update visibility.
        rgJuese.setOnCheckedChangeListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Needs MyApplication.configListModel and each of its lists loaded, because the loops below
     * dereference them without null checks; a null info returns with the views unchanged.
     */
    public void handleData(UserInfo.UserInfoBean info) {
        if (info == null) {
            return;
        }
        tvname.setText(info.name);
        if (!TextUtils.isEmpty(info.sex)) {
            tvsex.setText(info.sex);
        }
        // The stored birthday is reformatted with the year-month-day pattern before display, so
        // the text matches what the date picker later writes.
        selectBirthday.setText(TimeUtil.formatData2(TimeUtil.dateFormatYMD, info.birthday));
        etPhone.setText(info.contactWay);
        edFox.setText(info.mail);
        edCard.setText(info.idCardNo);
        // Checking a role button fires onCheckedChanged; userType 1 checks rbYishi, 2 checks
        // rbHushi, and any other value, including 0, falls to rbKangfushi.
        if (info.userType == 1) {
            //医生
            rbYishi.setChecked(true);
            // An isHaveCertificate of 0 selects rbYes, which matches saveData sending "0" when
            // rbYes is checked.
            if (info.isHaveCertificate == 0) {
                rbYes.setChecked(true);
            } else {
                rbNo.setChecked(true);
            }
        } else if (info.userType == 2) {
            rbHushi.setChecked(true);
        } else {
            rbKangfushi.setChecked(true);
        }
        //婚姻状态：0未婚，1已婚，2离异
        if (info.maritalStatus == 0) {
            selectHun.setText("未婚");
        } else if (info.maritalStatus == 1) {
            selectHun.setText("已婚");
        } else if (info.maritalStatus == 2) {
            selectHun.setText("离异");
        }
        // Copied even when no label matched, so the field keeps whatever number the server
        // returned.
        maritalStatus = info.maritalStatus;
        // Each of these loops sets its field only when an id matches, so an id missing from the
        // config list leaves the field at -1 and saveData asks the user to choose again.
        for (ConfigListModel.AcademicQualificationsStateBean bean : MyApplication.configListModel.academicQualificationsState) {
            if (info.academicQualifications == bean.id) {
                selectXueLi.setText(bean.name);
                academicQualifications = info.academicQualifications;
            }
        }
        for (ConfigListModel.AcademicDegreeStateBean bean : MyApplication.configListModel.academicDegreeState) {
            if (info.academicDegree == bean.id) {
                selectXueWei.setText(bean.name);
                academicDegree = info.academicDegree;
            }
        }
        addressV.setText(info.homeAddress);
        highv.setText(info.height);
        weightv.setText(info.weight);

        for (ConfigListModel.CareerNameStateBean bean : MyApplication.configListModel.careerNameState) {
            if (info.careerName == bean.id) {
                selectJobName.setText(bean.name);
                careerName = info.careerName;
            }
        }
        for (ConfigListModel.WorkinglifeStateBean bean : MyApplication.configListModel.workinglifeState) {
            if (info.workingLife == bean.id) {
                selectWorkYear.setText(bean.name);
                workingLife = info.workingLife;
            }
        }
        for (ConfigListModel.DepartmentStateBean bean : MyApplication.configListModel.departmentState) {
            if (info.departments == bean.id) {
                selectDepart.setText(bean.name);
                departments = info.departments;
            }
        }
        for (ConfigListModel.GradeStateBean bean : MyApplication.configListModel.gradeState) {
            if (info.grade == bean.id) {
                selectHospitalLevel.setText(bean.name);
                grade = info.grade;
            }
        }
        // The city is shown as the raw stored string, the same concatenated form that wheel()
        // produces.
        city_Str = info.city;
        selectProCityCountry2.setText(city_Str);
        edCard.setText(info.idCardNo);
        edFox.setText(info.mail);
        selectHospitalName.setText(info.hospitalName);
        docterNum.setText(info.qualificationNo);
        doctorBook.setText(info.practiceNo);

    }

    /**
     * Created in initDatePicker and opened from onClick.
     */
    CustomDatePicker customDatePicker1;//时间控件

    /**
     * The selectable range runs from the string resource start date up to today.
     */
    private void initDatePicker() {
        customDatePicker1 = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口
                // Only the text before the first space is kept, so a value such as "1990-05-12
                // 00:00" is shown as "1990-05-12".
                selectBirthday.setText(time.split(" ")[0]);
            }
        }, getResources().getString(R.string.start_time2), TimeUtil.getCurrentDay());
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动

    }

    /**
     * The sheets for gender and marital status are rebuilt on each tap, while the config-backed
     * sheets are built once and then reused.
     */
    QMUIBottomSheet qmuiBottomSheet;//选择性别
    QMUIBottomSheet qmuiBottomSheet2;//选择婚姻
    QMUIBottomSheet qmuiBottomSheet3;//选择学历
    QMUIBottomSheet qmuiBottomSheet4;//选择学位
    QMUIBottomSheet qmuiBottomSheet5;//选择医院等级
    QMUIBottomSheet qmuiBottomSheet6;//选择科室
    QMUIBottomSheet qmuiBottomSheet7;//选择职称
    QMUIBottomSheet qmuiBottomSheet8;//选择工作年限


    /**
     * ButterKnife routes taps on all these ids to this one method, which opens the matching picker
     * or saves.
     */
    @OnClick({R.id.save, R.id.selectBirthday, R.id.selectProCityCountry2, R.id.selectJobName, R.id.selectWorkYear, R.id.selectDepart, R.id.selectXueLi, R.id.selectXueWei, R.id.tvsex, R.id.selectHun, R.id.selectHospitalLevel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save://保存

                saveData();


                break;
            case R.id.selectBirthday://出生日期
                // The picker opens at the date already shown, or at today when the field is empty.
                birthday = selectBirthday.getText().toString();
                if (TextUtils.isEmpty(birthday)) {
                    customDatePicker1.show(TimeUtil.getCurrentDay());
                } else {
                    customDatePicker1.show(birthday);
                }

                break;
            case R.id.selectDepart://选择科室
                // The list is built lazily and cached; if the config was missing at first build,
                // the empty sheet stays cached and is never rebuilt.
                if (qmuiBottomSheet6 == null) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext(), true);
                    builder.setTitle("选择所属科室");
                    if (MyApplication.configListModel != null && MyApplication.configListModel.departmentState != null) {
                        for (ConfigListModel.DepartmentStateBean bean : MyApplication.configListModel.departmentState) {
                            builder.addItem(bean.name);

                        }
                    }
                    qmuiBottomSheet6 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {

                            // Items were added in list order, so the tapped position indexes the
                            // same departmentState list that fed the sheet.
                            departments = MyApplication.configListModel.departmentState.get(position).id;
                            selectDepart.setText(MyApplication.configListModel.departmentState.get(position).name);
                            dialog.dismiss();

                        }
                    })
                            .build();
                    qmuiBottomSheet6.show();
                } else {
                    qmuiBottomSheet6.show();
                }
                break;
            case R.id.selectHospitalLevel://选择医院等级
                if (qmuiBottomSheet5 == null) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext(), true);
                    builder.setTitle("选择医院等级");
                    if (MyApplication.configListModel != null && MyApplication.configListModel.gradeState != null) {
                        for (ConfigListModel.GradeStateBean bean : MyApplication.configListModel.gradeState) {
                            builder.addItem(bean.name);

                        }
                    }
                    qmuiBottomSheet5 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {

                            // Like departments, the position maps straight to the gradeState
                            // entry, and both its id and name are taken from it.
                            grade = MyApplication.configListModel.gradeState.get(position).id;
                            selectHospitalLevel.setText(MyApplication.configListModel.gradeState.get(position).name);
                            dialog.dismiss();

                        }
                    })
                            .build();
                    qmuiBottomSheet5.show();
                } else {
                    qmuiBottomSheet5.show();
                }
                break;
            case R.id.selectHun://选择婚姻
                // The tags "0", "1" and "2" carry the marital code, so the listener maps the tag,
                // not the position, to maritalStatus.
                QMUIBottomSheet.BottomListSheetBuilder builder2 = new QMUIBottomSheet.BottomListSheetBuilder(getContext(), true);
                builder2.setTitle("选择婚姻状况");
                builder2.addItem("未婚", "0");
                builder2.addItem("已婚", "1");
                builder2.addItem("离婚", "2");
                qmuiBottomSheet2 = builder2.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {

                        if (tag.equals("0")) {
                            selectHun.setText("未婚");
                            maritalStatus = 0;
                        } else if (tag.equals("1")) {
                            selectHun.setText("已婚");
                            maritalStatus = 1;
                        } else if (tag.equals("2")) {
                            selectHun.setText("离婚");
                            maritalStatus = 2;
                        }
                        dialog.dismiss();

                    }
                })
                        .build();
                qmuiBottomSheet2.show();
                break;
            case R.id.selectXueWei://选择学位
                if (qmuiBottomSheet4 == null) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext(), true);
                    builder.setTitle("选择学位");
                    if (MyApplication.configListModel != null && MyApplication.configListModel.academicDegreeState != null) {
                        for (ConfigListModel.AcademicDegreeStateBean bean : MyApplication.configListModel.academicDegreeState) {
                            builder.addItem(bean.name);

                        }
                    }
                    qmuiBottomSheet4 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            // The position doubles as an index into academicDegreeState, so that
                            // list must keep its order between building and tapping.
                            academicDegree = MyApplication.configListModel.academicDegreeState.get(position).id;
                            selectXueWei.setText(MyApplication.configListModel.academicDegreeState.get(position).name);
                            dialog.dismiss();

                        }
                    })
                            .build();
                    qmuiBottomSheet4.show();
                } else {
                    qmuiBottomSheet4.show();
                }
                break;
            case R.id.selectXueLi://选择学历
                if (qmuiBottomSheet3 == null) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext(), true);
                    builder.setTitle("选择学历");

                    if (MyApplication.configListModel != null && MyApplication.configListModel.academicQualificationsState != null) {
                        for (ConfigListModel.AcademicQualificationsStateBean bean : MyApplication.configListModel.academicQualificationsState) {
                            builder.addItem(bean.name);

                        }
                    }

                    qmuiBottomSheet3 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            // The id stored here is the same one handleData matches against
                            // info.academicQualifications.
                            academicQualifications = MyApplication.configListModel.academicQualificationsState.get(position).id;
                            selectXueLi.setText(MyApplication.configListModel.academicQualificationsState.get(position).name);
                            dialog.dismiss();

                        }
                    })
                            .build();
                    qmuiBottomSheet3.show();
                } else {
                    qmuiBottomSheet3.show();
                }
                break;
            case R.id.selectJobName://选择职称
                if (qmuiBottomSheet7 == null) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext(), true);
                    builder.setTitle("选择职称");
                    if (MyApplication.configListModel != null && MyApplication.configListModel.careerNameState != null) {
                        for (ConfigListModel.CareerNameStateBean bean : MyApplication.configListModel.careerNameState) {
                            builder.addItem(bean.name);

                        }
                    }
                    qmuiBottomSheet7 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {

                            // Both the career id and its label come from the same list entry,
                            // keeping the field and the view in step.
                            careerName = MyApplication.configListModel.careerNameState.get(position).id;
                            selectJobName.setText(MyApplication.configListModel.careerNameState.get(position).name);
                            dialog.dismiss();

                        }
                    })
                            .build();
                    qmuiBottomSheet7.show();
                } else {
                    qmuiBottomSheet7.show();
                }
                break;
            case R.id.selectWorkYear://选择工作年限
                if (qmuiBottomSheet8 == null) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext(), true);
                    builder.setTitle("选择工作年限");
                    if (MyApplication.configListModel != null && MyApplication.configListModel.workinglifeState != null) {
                        for (ConfigListModel.WorkinglifeStateBean bean : MyApplication.configListModel.workinglifeState) {
                            builder.addItem(bean.name);

                        }
                    }
                    qmuiBottomSheet8 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {

                            // The stored id, not the label, is what saveData sends as workingLife.
                            workingLife = MyApplication.configListModel.workinglifeState.get(position).id;
                            selectWorkYear.setText(MyApplication.configListModel.workinglifeState.get(position).name);
                            dialog.dismiss();

                        }
                    })
                            .build();
                    qmuiBottomSheet8.show();
                } else {
                    qmuiBottomSheet8.show();
                }
                break;

            case R.id.tvsex://选择性别
                // Items are added without explicit tags, and the listener shows the callback tag
                // as the gender text.
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext(), true);
                builder.setTitle("选择性别");
                builder.addItem("男");
                builder.addItem("女");
                qmuiBottomSheet = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {

                        tvsex.setText(tag);
                        sex = tag;
                        dialog.dismiss();

                    }
                })
                        .build();
                qmuiBottomSheet.show();
                break;
            case R.id.selectProCityCountry2://选择省市区
                // The province, city and district wheel fills city_Str through its selection
                // callback.
                wheel();
                break;


        }

    }

    /**
     * The text views are read first, then the checks run in a fixed order; the first failure shows
     * one toast and returns, so nothing is sent until every check passes.
     */
    private void saveData() {
        name = tvname.getText().toString();
        sex = tvsex.getText().toString();
        birthday = selectBirthday.getText().toString();
        contactWay = etPhone.getText().toString();
        mail = edFox.getText().toString();
        idCardNo = edCard.getText().toString();
        homeAddress = addressV.getText().toString();
        hid = "0";
        hospitalName = selectHospitalName.getText().toString();
        qualificationNo = docterNum.getText().toString();
        practiceNo = doctorBook.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showShortToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            showShortToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            showShortToast("请选择出生日期");
            return;
        }
        // An empty ID card number fails here too, because only the FormatUtil check guards this
        // field.
        if (!FormatUtil.isIdCardNo(idCardNo)) {
            showShortToast("请输入正确的身份证号码");
            return;
        }


        if (maritalStatus < 0) {
            showShortToast("请选择婚姻");
            return;
        }

        if (academicQualifications < 0) {
            showShortToast("请选择学历");
            return;
        }

        if (academicDegree < 0) {
            showShortToast("请选择学位");
            return;
        }

        if (TextUtils.isEmpty(city_Str)) {
            showShortToast("请选择所在省市区");
            return;
        }

        if (TextUtils.isEmpty(hospitalName)) {
            showShortToast("请输入所在医院名称");
            return;
        }

        if (grade < 0) {
            showShortToast("请选择医院等级");
            return;
        }

        if (departments < 0) {
            showShortToast("请选择所属科室");
            return;
        }
        if (careerName < 0) {
            showShortToast("请选择职称");
            return;
        }
        if (workingLife < 0) {
            showShortToast("请选择工作年限");
            return;
        }

        if (TextUtils.isEmpty(contactWay)) {
            showShortToast("请输入联系方式");
            return;
        }
        // Height and weight get no check and are sent as typed, even when empty.
        if (!FormatUtil.isEmail(mail)) {
            showShortToast("请输入正确的邮箱");
            return;
        }

        // The two certificate numbers are required only when both rbYishi and rbYes are checked;
        // other roles skip this check.
        if (rbYishi.isChecked() && rbYes.isChecked()) {//有证书的医生需填写证书编号
            if (TextUtils.isEmpty(qualificationNo)) {
                showShortToast("请输入医生资格证书编号");
                return;
            }
            if (TextUtils.isEmpty(practiceNo)) {
                showShortToast("请输入医生执业证书编号");
                return;
            }
        }
        String height = highv.getText().toString();
        String weight = weightv.getText().toString();
        Map<String, Object> map = new HashMap<>();
        // The server's userId key is filled from the app token.
        map.put("userId", MyApplication.token);
        map.put("type", 1);
        map.put("name", name);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("contactWay", contactWay);
        map.put("mail", mail);
        map.put("idCardNo", idCardNo);
        map.put("maritalStatus", maritalStatus);
        map.put("academicQualifications", academicQualifications);
        map.put("academicDegree", academicDegree);
        map.put("city", city_Str);
        map.put("homeAddress", homeAddress);
        map.put("hid", hid);
        map.put("hospitalName", hospitalName);
        map.put("grade", grade);
        map.put("departments", departments);
        map.put("careerName", careerName);
        map.put("workingLife", workingLife);

        // userType is sent as a string code, while handleData compares it as an int.
        if (rbYishi.isChecked()) {//设置用户类型
            map.put("userType", "1");
        } else if (rbHushi.isChecked()) {
            map.put("userType", "2");
        } else {
            map.put("userType", "3");
        }

        // The certificate flag is sent for every role, and is "1" whenever rbYes is unchecked,
        // including for nurses.
        if (rbYes.isChecked()) {//医生信息
            map.put("isHaveCertificate", "0");
        } else {
            map.put("isHaveCertificate", "1");
        }
        // Same condition as the validation above, so numbers are sent exactly when they were
        // required.
        if (rbYishi.isChecked() && rbYes.isChecked()) {
            map.put("qualificationNo", qualificationNo);
            map.put("practiceNo", practiceNo);
        }
        map.put("height", height);
        map.put("weight", weight);

        //这里要根据在MyApplication中是否有数据来区分修改或添加
        if (MyApplication.userInfoAll != null && MyApplication.userInfoAll.userInfo != null && !TextUtils.isEmpty(MyApplication.userInfoAll.userInfo.userId)) {

            // The update path runs when a stored user with a non-empty userId exists; the loading
            // indicator is cleared in onSuccess.
            showLoading();
            // Tagging with this fragment lets OkGo cancel pending requests by that tag.
            OkGo.<VdResponse<String>>post("https://203.0.113.1:8105/userInfo/update")
                    .tag(this)
                    .upJson(new JSONObject(map))
                    .execute(new JsonCallback<VdResponse<String>>() {
                        @Override
                        public void onSuccess(Response<VdResponse<String>> response) {
                            dissLoading();
                            // The server's data string is shown to the user as the result message.
                            showShortToast(response.body().data);
                        }

                        @Override
                        public void onError(Response<VdResponse<String>> response) {
                            super.onError(response);
                            // The default error handling runs first, then the shared handler from
                            // BaseFragment.
                            onHandleCommonError(response);
                        }
                    });
        } else {
            //添加用户信息
            map.put("phone", MyApplication.userInfo.phoneNumber);
            // The add path also sends the phone number from MyApplication.userInfo, which must be
            // non-null here.
            OkGo.<VdResponse<Object>>post("https://203.0.113.1:8105/userInfo/add")
                    .tag(this)
                    .upJson(new JSONObject(map))
                    .execute(new JsonCallback<VdResponse<Object>>() {
                        @Override
                        public void onSuccess(Response<VdResponse<Object>> response) {
                            dissLoading();
                            showShortToast("保存成功！");

                            // A PromiseEvent is posted only after a successful add, so EventBus
                            // subscribers can react to the new profile; the update path posts
                            // nothing.
                            EventBus.getDefault().post(new PromiseEvent());
                        }

                        @Override
                        public void onError(Response<VdResponse<Object>> response) {
                            super.onError(response);
                            onHandleCommonError(response);
                        }
                    });
        }
    }

    /**
     * Wheel settings: five visible rows, cyclic scrolling on all three wheels, and Beijing and
     * Haidian as the initial selection.
     */
    private int visibleItems = 5;
    private boolean isProvinceCyclic = true;
    private boolean isCityCyclic = true;
    private boolean isDistrictCyclic = true;
    private boolean isShowBg = true;
    private boolean isShowGAT = true;
    //默认省份
    private String defaultProvinceName = "北京";
    public CityConfig.WheelType mWheelType =
            CityConfig.WheelType.PRO_CITY_DIS;
    //默认城市
    private String defaultCityName = "北京";
    //默认地区/县级
    private String defaultDistrict = "海淀区";

    /**
     * A new CityConfig is built on every tap and applied to the shared picker before it is shown.
     */
    private void wheel() {
        CityConfig cityConfig = new CityConfig.Builder()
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
                //返回结果
                //ProvinceBean 省份信息
                //CityBean 城市信息
                //DistrictBean 区县信息
                StringBuilder sb = new StringBuilder();
                // Names are joined with no separator and null levels are skipped, so the defaults
                // give "北京北京海淀区".
                if (province != null) {
                    sb.append(province.getName());
                }
                if (city != null) {
                    sb.append(city.getName());
                }
                if (district != null) {
                    sb.append(district.getName());
                }
                // Both the field and the view are updated, and saveData checks the field.
                city_Str = sb.toString();
                selectProCityCountry2.setText(city_Str);
            }

            @Override
            public void onCancel() {
                // Cancelling leaves city_Str and the view unchanged.
                showLongToast("已取消");
            }
        });
        mCityPickerView.showCityPicker();
    }

    /**
     * Nothing is fetched here, since the form is filled from outside through handleData.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Choosing rbYishi shows both certificate rows even if rbNo is checked, while the other two
     * roles hide both rows.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_yishi://医生
                llHave.setVisibility(View.VISIBLE);
                llNumber.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_hushi://护士
                llHave.setVisibility(View.GONE);
                llNumber.setVisibility(View.GONE);
                break;
            case R.id.rb_kangfushi://康复师
                llHave.setVisibility(View.GONE);
                llNumber.setVisibility(View.GONE);
                break;
        }
    }
}
