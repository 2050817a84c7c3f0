/*
 * Shows a form for reporting, or with a passed-in record editing, one work action, then sends it
 * to the server as a single JSON post. initView wires the pickers and adapters, starts an
 * asynchronous fetch of the selectable actions with their hospitals, and prefills every field when
 * a "detailBean" extra is present. On the complete button, reportData copies the inputs into
 * member fields and checks them in a fixed order, stopping at the first problem. upImages then
 * handles the photos one after another, collecting server paths in imageList, and upData reads
 * those member fields and imageList to build and post the request. The chosen action index,
 * hospital id, region ids and department id are set by the picker callbacks and read later, so
 * those callbacks must run before submitting.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.citywheel.CityConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.AppManager;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.ActionHospitalDepartModel;
import com.dorbelor.doctor.model.ConfigListModel;
import com.dorbelor.doctor.model.ImageDown;
import com.dorbelor.doctor.model.QuestionModel;
import com.dorbelor.doctor.ui.dialog.QMUIBottomSheet;
import com.dorbelor.doctor.ui.main.adapter.ActionDetailBean;
import com.dorbelor.doctor.ui.main.adapter.FullyGridLayoutManager;
import com.dorbelor.doctor.ui.main.adapter.GridImageAdapter;
import com.dorbelor.doctor.ui.main.adapter.QuestionAdapter;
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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds all form state in fields; most of them are written by picker callbacks or reportData and
 * read later by upData, instead of being passed between methods.
 */
public class SelfWorkApplyActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.apply_tv_choose_action)
    TextView applyTvChooseAction;
    @BindView(R.id.apply_tv_choose_action_ed)
    EditText applyTvChooseActionEd;
    @BindView(R.id.apply_tv_choose_hospital)
    TextView applyTvChooseHospital;
    @BindView(R.id.apply_tv_choose_hospital_ed)
    EditText applyTvChooseHospitalEd;
    @BindView(R.id.scityName)
    TextView scityName;
    @BindView(R.id.scountyName)
    TextView scountyName;
    @BindView(R.id.sprovinceName)
    TextView sprovinceName;
    @BindView(R.id.viewSelectAddress)
    AutoLinearLayout viewSelectAddress;
    @BindView(R.id.address_ed)
    EditText addressEd;
    @BindView(R.id.apply_tv_person)
    EditText applyTvPerson;
    @BindView(R.id.apply_tv_person_phone)
    EditText applyTvPersonPhone;
    @BindView(R.id.apply_et_question)
    EditText applyEtQuestion;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Grid adapter for the chosen photos; it shares the selectList reference it is given, so the
     * list must be handed to it again whenever selectList is reassigned.
     */
    private GridImageAdapter adapter;
    /**
     * Photos shown in the grid, in the order they will be uploaded; entries may be local files or,
     * in edit mode, server URLs.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    @BindView(R.id.task_tv_cancle)
    TextView taskTvCancle;
    @BindView(R.id.task_tv_complete)
    TextView taskTvComplete;
    @BindView(R.id.bottom)
    AutoLinearLayout bottom;
    @BindView(R.id.applyTvStarttime)
    TextView applyTvStarttime;
    @BindView(R.id.applyTvEndtime)
    TextView applyTvEndtime;
    /**
     * Picker for the start date; its callback writes into applyTvStarttime.
     */
    private CustomDatePicker customDatePicker1;
    /**
     * Picker for the end date, writing into applyTvEndtime.
     */
    private CustomDatePicker customDatePicker2;
    /**
     * Picker for the resolution date, writing into applyTvTimefinish.
     */
    private CustomDatePicker customDatePicker3;
    @BindView(R.id.diagnosisNumbers)
    EditText diagnosisNumbersv;
    @BindView(R.id.surgeryNumbers)
    EditText surgeryNumbersv;
    @BindView(R.id.rescueNumbers)
    EditText rescueNumbersv;
    @BindView(R.id.guideNumbers)
    EditText guideNumbersv;
    @BindView(R.id.diagnosisTime)
    EditText diagnosisTimesv;
    @BindView(R.id.surgeryTime)
    EditText surgeryTimesv;
    @BindView(R.id.rescueTime)
    EditText rescueTimesv;
    @BindView(R.id.guideTime)
    EditText guideTimesv;
    @BindView(R.id.listviewQuestion)
    ListViewForScrollView listviewQuestion;
    @BindView(R.id.addImageClick)
    ImageView addImageClick;
    /**
     * Adapter for the question entries; the entries are edited in place through questionModelList.
     */
    private QuestionAdapter commonAdapter;
    /**
     * Question entries shown in the list; it starts with one blank entry so the form always offers
     * one to fill in.
     */
    private List<QuestionModel> questionModelList = new ArrayList<>();
    @BindView(R.id.img_jian1)
    ImageView imgJian1;
    @BindView(R.id.img_jian2)
    ImageView imgJian2;
    @BindView(R.id.lastQuestion)
    EditText lastQuestionv;
    @BindView(R.id.lastSolution)
    EditText lastSolutionv;
    @BindView(R.id.nextDeidTv)
    TextView nextDeidTv;
    @BindView(R.id.nextContact)
    EditText nextContactv;
    @BindView(R.id.apply_tv_timefinish)
    TextView applyTvTimefinish;
    @BindView(R.id.viewShow1)
    AutoLinearLayout viewShow1;
    @BindView(R.id.viewShow2)
    AutoLinearLayout viewShow2;
    @BindView(R.id.nextContactPhone)
    EditText nextContactPhonev;
    /**
     * Region wheel; it is initialised once in initView and configured again on each opening in
     * wheel().
     */
    CityPickerView mCityPickerView = new CityPickerView();
    /**
     * Cached sheet for choosing an action; it is rebuilt on every click so its items match the
     * current action list.
     */
    QMUIBottomSheet qmuiBottomSheet;

    /**
     * Record passed in by the caller for editing; it stays null for a new report.
     */
    ActionDetailBean detailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_work_report;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Sets up the widgets, then fills them from detailBean if present; the grid and question
     * adapters must exist before the prefill block, which notifies them.
     */
    @Override
    public void initView() {
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pickers are created first so later clicks can show them without null checks.
        initDatePicker();
        // Starts the asynchronous load of actions; until it returns, the action selector ignores
        // clicks.
        getData();
        mCityPickerView.init(this);
        // Theme shared by the gallery picker and the photo preview.
        themeId = R.style.picture_default_style;
        // Four photo columns per row, matching imageSpanCount(4) in the gallery picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // Caps the grid at nine photos, the same limit the gallery picker uses.
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The guard avoids an index error if a click arrives while the list is empty.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Maps the media's mime type to 1 for image, 2 for video or 3 for audio; any
                    // other value leads to no preview.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(SelfWorkApplyActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(SelfWorkApplyActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(SelfWorkApplyActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        // One blank entry is added before the adapter is created; the edit branch below replaces
        // it with the saved entries.
        questionModelList.add(new QuestionModel());
        commonAdapter = new QuestionAdapter(this, questionModelList);
        listviewQuestion.setAdapter(commonAdapter);
        detailBean = (ActionDetailBean) getIntent().getSerializableExtra("detailBean");
        // type defaults to 1, a new report; upData sends the record id only when the caller passes
        // 2.
        type = getIntent().getIntExtra("type", 1);
        // Edit mode: every visible field and the hidden ids are restored so reportData can submit
        // the record without the user touching the pickers.
        if (detailBean != null) {
            // Kept so upData can send it when type is 2.
            id = detailBean.id;
            applyTvStarttime.setText(detailBean.startdate);
            applyTvEndtime.setText(detailBean.enddate);
            applyTvChooseActionEd.setText(detailBean.title);
            applyTvChooseHospitalEd.setText(detailBean.vhname);
            // The ids are stored as strings because reportData checks provinceId with
            // TextUtils.isEmpty and upData sends them as strings.
            provinceId = "" + detailBean.provinceId;
            cityId = "" + detailBean.cityId;
            countyId = "" + detailBean.countyId;
            sprovinceName.setText(detailBean.province);
            scityName.setText(detailBean.city);
            scountyName.setText(detailBean.county);
            addressEd.setText(detailBean.address);
            applyTvPerson.setText(detailBean.contact);
            applyTvPersonPhone.setText(detailBean.phone);
            applyEtQuestion.setText(detailBean.cDescription);
            diagnosisNumbersv.setText("" + detailBean.diagnosisNumbers);
            surgeryNumbersv.setText("" + detailBean.surgeryNumbers);
            rescueNumbersv.setText("" + detailBean.rescueNumbers);
            guideNumbersv.setText("" + detailBean.guideNumbers);
            diagnosisTimesv.setText("" + detailBean.diagnosisTime);
            surgeryTimesv.setText("" + detailBean.surgeryTime);
            rescueTimesv.setText("" + detailBean.rescueTime);
            guideTimesv.setText("" + detailBean.guideTime);
            // Replaces the placeholder blank entry with the saved entries; clear comes first so
            // the blank one does not stay at the top.
            questionModelList.clear();
            questionModelList.addAll(detailBean.datalist);
            commonAdapter.notifyDataSetChanged();
            lastQuestionv.setText(detailBean.nextProblem);
            lastSolutionv.setText(detailBean.nextSolution);
            // Finds the saved follow-up department among the configured ones so both its display
            // name and its id string are restored; if there is no match, nextDeid stays empty.
            for (ConfigListModel.DepartmentStateBean bean : MyApplication.configListModel.departmentState) {
                if (detailBean.nextDeid == bean.id) {
                    nextDeid = detailBean.nextDeid + "";
                    nextDeidTv.setText(bean.name);
                }
            }
            nextContactv.setText(detailBean.nextContact);
            nextContactPhonev.setText(detailBean.nextPhone);
            applyTvTimefinish.setText(detailBean.datetime);
            // Saved photos are remote paths; they are put into both path and compress path because
            // upImages reads the compress path and recognises remote entries by "http".
            if (detailBean.photolist != null) {
                if (detailBean.photolist.size() > 0) {
                    for (String s : detailBean.photolist) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(s);
                        localMedia.setCompressPath(s);
                        selectList.add(localMedia);
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Receives the gallery picker's result; other request codes, and a result that is not OK,
     * leave the grid unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The field is pointed at a new list, so the adapter must be given the new
                // reference below or it would keep showing the old one.
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.i("图片-----》", media.getPath());
                }
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Opens the gallery when the grid's add tile is tapped; the current selectList is passed in as
     * already selected, and the result comes back through onActivityResult with CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(SelfWorkApplyActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)// 主题样式设置
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 传入已选图片
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    /**
     * Theme for picture screens, set in initView before any picker opens.
     */
    private int themeId;
    /**
     * Settings for the region wheel, read each time wheel() builds its config; the default names
     * decide where the wheel first stops.
     */
    private int visibleItems = 5;
    private boolean isProvinceCyclic = true;
    private boolean isCityCyclic = true;
    private boolean isDistrictCyclic = true;
    private boolean isShowBg = true;
    private boolean isShowGAT = true;
    private String defaultProvinceName = "江苏";
    private String defaultCityName = "常州";
    private String defaultDistrict = "新北区";
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;

    /**
     * 1 means a new report and 2 an edit; this changes the request body and what happens after a
     * successful post.
     */
    int type = 1;
    /**
     * Expand flags for the two collapsible sections: 0 means collapsed and 1 means shown; each tap
     * on the arrow flips the flag.
     */
    int show1 = 0;
    int show2 = 0;
    /**
     * Copies of the form values taken by reportData, then read by upData; they are out of date
     * until reportData runs again.
     */
    private String startdate;
    private String enddate;
    private String title;
    private String vhname;
    private String provinceId;
    private String cityId;
    private String countyId;
    private String address;
    private String contact;
    private String phone;
    private String cDescription;
    private String diagnosisNumbers;
    private String surgeryNumbers;
    private String rescueNumbers;
    private String guideNumbers;
    private String diagnosisTime;
    private String surgeryTime;
    private String rescueTime;
    private String guideTime;
    /**
     * JSON of the question entries, set only when the list is not empty.
     */
    private String data;
    /**
     * The follow-up fields start as empty strings, so upData sends "" rather than null for any
     * that are not filled in.
     */
    private String nextProblem = "";
    private String nextSolution = "";
    private String nextDeid = "";
    private String nextContact = "";
    private String nextPhone = "";
    private String datetime = "";
    /**
     * Comma-joined photo paths, rebuilt from imageList on every submit.
     */
    private String photo = "";

    /**
     * One handler for every clickable view; the current date texts are read before the switch so
     * the matching date picker opens at the value already shown.
     */
    @OnClick({R.id.viewSelectAddress, R.id.applyTvStarttime, R.id.applyTvEndtime, R.id.task_tv_cancle, R.id.task_tv_complete, R.id.addImageClick,
            R.id.apply_tv_choose_action, R.id.apply_tv_choose_hospital, R.id.img_jian1, R.id.img_jian2, R.id.nextDeidTv, R.id.apply_tv_timefinish})
    public void onClick(View view) {
        // Includes hours and minutes, but this is used only as the opening value for the start and
        // end pickers when their fields are empty.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String timeNow = sdf.format(new Date());
        String timestart = applyTvStarttime.getText().toString();
        String timeend = applyTvEndtime.getText().toString();
        String datetime = applyTvTimefinish.getText().toString();
        switch (view.getId()) {
            case R.id.nextDeidTv:
                // The department sheet is built once from the configured departments and reused
                // after that; a sheet item's position is also its index in departmentState because
                // items are added in list order.
                if (qmuiBottomSheet3 == null) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                    builder.setTitle("选择对接科室");
                    if (MyApplication.configListModel != null && MyApplication.configListModel.departmentState != null) {
                        for (ConfigListModel.DepartmentStateBean bean : MyApplication.configListModel.departmentState) {
                            builder.addItem(bean.name);
                        }
                    }

                    qmuiBottomSheet3 = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            nextDeidTv.setText(tag);
                            // Stores the department id as a string, the form upData sends it in.
                            nextDeid = MyApplication.configListModel.departmentState.get(position).id + "";
                            dialog.dismiss();
                        }
                    }).build();
                    qmuiBottomSheet3.show();
                } else {
                    qmuiBottomSheet3.show();
                }
                break;
            // Flips the first collapsible section and swaps its arrow icon to match.
            case R.id.img_jian1:
                if (show1 == 0) {
                    show1 = 1;
                    imgJian1.setImageResource(R.drawable.img_top);
                    viewShow1.setVisibility(View.VISIBLE);
                } else {
                    show1 = 0;
                    imgJian1.setImageResource(R.drawable.img_foot);
                    viewShow1.setVisibility(View.GONE);
                }
                break;
            case R.id.img_jian2:
                if (show2 == 0) {
                    show2 = 1;
                    imgJian2.setImageResource(R.drawable.img_top);
                    viewShow2.setVisibility(View.VISIBLE);
                } else {
                    show2 = 0;
                    imgJian2.setImageResource(R.drawable.img_foot);
                    viewShow2.setVisibility(View.GONE);
                }
                break;
            // The resolution date picker opens on today's date when the field is empty, or
            // otherwise on the date already shown.
            case R.id.apply_tv_timefinish:
                if (TextUtils.isEmpty(datetime)) {
                    customDatePicker3.show(TimeUtil.getCurrentDay());
                } else {
                    customDatePicker3.show(datetime);
                }
                break;
            case R.id.apply_tv_choose_action:
                // Does nothing until getData has returned a non-empty action list.
                if (hospitalDepartModels == null || hospitalDepartModels.size() <= 0) {
                    return;
                }
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                builder.setTitle("选择行动");
                for (ActionHospitalDepartModel bean : hospitalDepartModels) {
                    builder.addItem(bean.vname);
                }

                qmuiBottomSheet = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        applyTvChooseActionEd.setText(tag);
                        // Switching to a different action clears the hospital choice, since
                        // hospitals are listed per action; choosing the same action again keeps
                        // it.
                        if (vid != hospitalDepartModels.get(position).vid) {
                            vid = hospitalDepartModels.get(position).vid;
                            vhid = 0;
                            applyTvChooseHospitalEd.setText("");
                        }
                        // Remembered so the hospital sheet can list this action's hospitals.
                        positon = position;

                        dialog.dismiss();
                    }
                }).build();
                qmuiBottomSheet.show();
                break;
            case R.id.apply_tv_choose_hospital:
                // -1 means no action has been picked in this screen yet; in edit mode this also
                // holds until the user picks an action, even though the action text is prefilled.
                if (positon == -1) {
                    showShortToast("请先选择行动");
                    return;
                }
                // An action with no hospitals leaves the sheet closed and shows no message.
                if (hospitalDepartModels.get(positon).hospital == null || hospitalDepartModels.get(positon).hospital.size() <= 0) {
                    return;
                }
                QMUIBottomSheet.BottomListSheetBuilder builder2 = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                builder2.setTitle("选择医院");
                for (ActionHospitalDepartModel.HospitalBean bean : hospitalDepartModels.get(positon).hospital) {
                    builder2.addItem(bean.vhname);
                }

                qmuiBottomSheet2 = builder2.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        applyTvChooseHospitalEd.setText(tag);
                        // Looks up the hospital under the action chosen earlier, using positon for
                        // the action and position for the hospital.
                        vhid = hospitalDepartModels.get(positon).hospital.get(position).vhid;
                        dialog.dismiss();
                    }
                }).build();
                qmuiBottomSheet2.show();
                break;
            // Start and end dates open at the current value, or at the current time when the field
            // is empty.
            case R.id.applyTvStarttime:
                if (TextUtils.isEmpty(timestart)) {
                    customDatePicker1.show(timeNow);
                } else {
                    customDatePicker1.show(timestart);
                }
                break;
            case R.id.applyTvEndtime:
                if (TextUtils.isEmpty(timeend)) {
                    customDatePicker2.show(timeNow);
                } else {
                    customDatePicker2.show(timeend);
                }
                break;
            // Opens the region wheel; its callback fills in the province, city and county ids and
            // names.
            case R.id.viewSelectAddress:
                wheel();
                break;
            case R.id.task_tv_cancle:
                finish();
                break;
            case R.id.task_tv_complete:
                // Integer.valueOf in reportData throws on text such as "1.5" or "abc" in a
                // workload field; it is caught here and turned into a prompt to enter a valid
                // number.
                try {
                    reportData();
                } catch (NumberFormatException e) {
                    showShortToast("请输入正确的数字");
                }
                break;
            // Adds a blank question entry below the existing ones.
            case R.id.addImageClick:
                questionModelList.add(new QuestionModel());
                commonAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Copies the inputs into fields and checks them in order, stopping with a toast at the first
     * one that fails. If all pass, it starts the photo chain, or submits straight away when there
     * are no photos.
     */
    private void reportData() {
        startdate = applyTvStarttime.getText().toString();
        enddate = applyTvEndtime.getText().toString();
        title = applyTvChooseActionEd.getText().toString();
        vhname = applyTvChooseHospitalEd.getText().toString();
        contact = applyTvPerson.getText().toString();
        phone = applyTvPersonPhone.getText().toString();
        cDescription = applyEtQuestion.getText().toString();
        address = addressEd.getText().toString();
        diagnosisNumbers = diagnosisNumbersv.getText().toString();
        surgeryNumbers = surgeryNumbersv.getText().toString();
        rescueNumbers = rescueNumbersv.getText().toString();
        guideNumbers = guideNumbersv.getText().toString();
        diagnosisTime = diagnosisTimesv.getText().toString();
        surgeryTime = surgeryTimesv.getText().toString();
        rescueTime = rescueTimesv.getText().toString();
        guideTime = guideTimesv.getText().toString();

        // Required fields are checked in the order they appear on screen, so the user is shown the
        // first missing one.
        if (TextUtils.isEmpty(startdate)) {
            ToastUitl.showShort("请选择时间");
            return;
        }
        if (TextUtils.isEmpty(enddate)) {
            ToastUitl.showShort("请选择时间");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUitl.showShort("请选择行动");
            return;
        }
        if (TextUtils.isEmpty(vhname)) {
            ToastUitl.showShort("请选择医院");
            return;
        }
        // Only the province id is checked; it is set either by the wheel or by the edit prefill.
        if (TextUtils.isEmpty(provinceId)) {
            ToastUitl.showShort("请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUitl.showShort("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUitl.showShort("请输入对接人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUitl.showShort("请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(cDescription)) {
            ToastUitl.showShort("请输入起因描述");
            return;
        }

        // Adds up all eight workload fields and skips the empty ones; for example diagnosis "3",
        // everything else empty and guide time "2" gives 5, which passes. Values such as "-2" and
        // "1" give -1, which is rejected.
        int workCount = 0;
        if (!TextUtils.isEmpty(diagnosisNumbers)) {
            workCount += Integer.valueOf(diagnosisNumbers);
        }
        if (!TextUtils.isEmpty(surgeryNumbers)) {
            workCount += Integer.valueOf(surgeryNumbers);
        }
        if (!TextUtils.isEmpty(rescueNumbers)) {
            workCount += Integer.valueOf(rescueNumbers);
        }
        if (!TextUtils.isEmpty(guideNumbers)) {
            workCount += Integer.valueOf(guideNumbers);
        }
        if (!TextUtils.isEmpty(diagnosisTime)) {
            workCount += Integer.valueOf(diagnosisTime);
        }
        if (!TextUtils.isEmpty(surgeryTime)) {
            workCount += Integer.valueOf(surgeryTime);
        }
        if (!TextUtils.isEmpty(rescueTime)) {
            workCount += Integer.valueOf(rescueTime);
        }
        if (!TextUtils.isEmpty(guideTime)) {
            workCount += Integer.valueOf(guideTime);
        }
        if (workCount <= 0) {
            showShortToast("至少填写一项工作量");
            return;
        }
        // Only the first entry must have a problem and a suggestion; the rest are sent as they
        // are. If the list is empty, data keeps its earlier value.
        if (questionModelList.size() > 0) {
            if (TextUtils.isEmpty(questionModelList.get(0).problem)) {
                ToastUitl.showShort("请输入发现的问题");
                return;
            }
            if (TextUtils.isEmpty(questionModelList.get(0).suggest)) {
                ToastUitl.showShort("请输入您的建议");
                return;
            }
            data = GsonUtils.GsonString(questionModelList);
        }

        // The follow-up fields are optional apart from the resolution date checked below.
        nextProblem = lastQuestionv.getText().toString();
        nextSolution = lastSolutionv.getText().toString();
        nextContact = nextContactv.getText().toString();
        nextPhone = nextContactPhonev.getText().toString();
        datetime = applyTvTimefinish.getText().toString();
        if (TextUtils.isEmpty(datetime)) {
            ToastUitl.showShort("请输入解决时间");
            return;
        }
        // Cleared so a repeated submit starts collecting paths from scratch; upImages uses the
        // size of imageList as its index into selectList.
        imageList.clear();
        // Starts the chain with the first photo; each step moves on to the next one and the last
        // step calls upData.
        if (selectList.size() > 0) {
            upImages(selectList.get(0).getCompressPath());
        } else {
            upData();
        }
    }

    /**
     * Builds the request body from the fields set by reportData and the paths in imageList, then
     * posts it. On success it closes this screen, and in edit mode the screen before it as well.
     */
    private void upData() {
        Map<String, Object> json = new HashMap<>();
        json.put("token", MyApplication.token);
        json.put("type", type);
        // Only an edit sends the record id.
        if (type == 2) {
            json.put("id", id);
        }
        json.put("startdate", startdate);
        json.put("enddate", enddate);
        json.put("title", title);
        json.put("vhname", vhname);
        json.put("contact", contact);
        json.put("provinceId", provinceId);
        json.put("cityId", cityId);
        json.put("countyId", countyId);
        json.put("address", address);
        json.put("phone", phone);
        json.put("cDescription", cDescription);
        json.put("diagnosisNumbers", diagnosisNumbers);
        json.put("surgeryNumbers", surgeryNumbers);
        json.put("rescueNumbers", rescueNumbers);
        json.put("guideNumbers", guideNumbers);
        json.put("diagnosisTime", diagnosisTime);
        json.put("surgeryTime", surgeryTime);
        json.put("rescueTime", rescueTime);
        json.put("guideTime", guideTime);
        json.put("data", data);
        json.put("guideNumbers", guideNumbers);
        json.put("nextProblem", nextProblem);
        json.put("nextSolution", nextSolution);
        json.put("nextDeid", nextDeid);
        json.put("nextContact", nextContact);
        json.put("nextPhone", nextPhone);
        json.put("datetime", datetime);
        // Joins the paths with a comma after each one, so ["a","b"] becomes "a,b," and an empty
        // list gives "".
        photo = "";
        if (imageList.size() > 0) {
            for (String s : imageList) {
                photo += s + ",";
            }
        }
        json.put("photo", photo);

        // Tagged with this activity so the request can be found by that tag.
        showLoading();
        OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/admin/actions/operating")
                .tag(this)
                .upJson(new JSONObject(json))
                .execute(new JsonCallback<VdResponse<String>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<String>> response) {
                        dissLoading();
                        // After an edit, the previous activity in the app's stack is closed too,
                        // as well as this one.
                        if (type == 2) {
                            ToastUitl.showShort("编辑成功");
                            AppManager.getAppManager().preActivity().finish();
                            finish();
                        } else {
                            ToastUitl.showShort("上报成功");
                            finish();
                        }
                    }

                    // Shows the failure to the user and keeps the form filled so it can be
                    // submitted again.
                    @Override
                    public void onError(Response<VdResponse<String>> response) {
                        super.onError(response);
                        dissLoading();
                        showError(response);
                    }
                });
    }


    /**
     * Creates the three date pickers; each one writes the chosen time, reformatted to
     * dateFormatYMD, into its own text view.
     */
    private void initDatePicker() {
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                applyTvStarttime.setText(TimeUtil.getStringByFormat(time, TimeUtil.dateFormatYMD));
            }
        }, getResources().getString(R.string.start_time), getResources().getString(R.string.end_time));
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动


        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                applyTvEndtime.setText(TimeUtil.getStringByFormat(time, TimeUtil.dateFormatYMD));
            }
        }, getResources().getString(R.string.start_time), getResources().getString(R.string.end_time));
        customDatePicker2.showSpecificTime(false); // 不显示时和分
        customDatePicker2.setIsLoop(false); // 不允许循环滚动

        customDatePicker3 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                applyTvTimefinish.setText(TimeUtil.getStringByFormat(time, TimeUtil.dateFormatYMD));
            }
        }, getResources().getString(R.string.start_time), getResources().getString(R.string.end_time));
        customDatePicker3.showSpecificTime(false); // 不显示时和分
        customDatePicker3.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * Handles photos one at a time, in selectList order. A remote path is not uploaded again: the
     * part after the configured storage prefix is kept, so a path made of that prefix followed by
     * "a.jpg" gives "a.jpg". A local file is uploaded and the server's path is kept. For [remote,
     * local], the first call adds the stripped path, the second uploads, and once imageList has
     * two entries upData runs.
     */
    private void upImages(String url) {
        // Photos restored in edit mode are URLs, so they skip the network.
        if (url.contains("http")) {
            // split returns the text before and after the prefix; index 1 is the relative path the
            // server expects.
            imageList.add(url.split(MyApplication.configListModel.fastdfsPath)[1]);
            // The next index is the current count of paths collected, which keeps imageList in
            // step with selectList.
            if (imageList.size() < selectList.size()) {
                upImages(selectList.get(imageList.size()).getCompressPath());
            } else {
                upData();
            }
            // Returns early so a remote entry is not also uploaded as a file.
            return;
        }
        // Each upload is posted as multipart with the file under "photo".
        showLoading();
        OkGo.<VdResponse<ImageDown>>post("https://203.0.113.10:8105/userInfo/upload/images")
                .tag(this)
                .isMultipart(true)       //支持多文件同时上传
                .params("token", MyApplication.token)
                .params("photo", new File(url))
                .execute(new JsonCallback<VdResponse<ImageDown>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ImageDown>> response) {
                        // Uploads run one after another, so the paths are added in the same order
                        // as selectList.
                        imageList.add(response.body().data.image);
                        // 逐张上传，全部完成后提交表单
                        if (imageList.size() < selectList.size()) {
                            upImages(selectList.get(imageList.size()).getCompressPath());
                        } else {
                            upData();
                            dissLoading();
                        }

                    }

                    // Hands the failure to the shared handler, and the chain stops there, so
                    // upData is not called.
                    @Override
                    public void onError(Response<VdResponse<ImageDown>> response) {
                        super.onError(response);
                        onHandleCommonError(response);
                    }
                });
    }


    /**
     * Server paths gathered by the upload chain, one for each entry in selectList.
     */
    ArrayList<String> imageList = new ArrayList<>();
    /**
     * Actions with their hospitals, set by getData; it stays null until that response arrives.
     */
    ArrayList<ActionHospitalDepartModel> hospitalDepartModels;
    QMUIBottomSheet qmuiBottomSheet2;
    QMUIBottomSheet qmuiBottomSheet3;
    /**
     * Index of the chosen action in hospitalDepartModels, or -1 before one is chosen.
     */
    private int positon = -1;
    /**
     * Id of the record being edited, sent only when type is 2.
     */
    private int id;
    /**
     * Id of the chosen action; comparing against it decides whether the hospital choice must be
     * cleared.
     */
    private int vid;
    /**
     * Id of the chosen hospital, reset to 0 when the action changes.
     */
    private int vhid;
    private int hid;

    /**
     * Loads, once when the screen opens, the actions the user may report on, each with its
     * hospitals. The callback only stores the list, and the action and hospital sheets read it on
     * click.
     */
    private void getData() {
        OkGo.<VdResponse<ArrayList<ActionHospitalDepartModel>>>get("https://203.0.113.10:8105/admin/joinAction/volunteerList")
                .tag(this)
                .params("token", MyApplication.token)
                .execute(new JsonCallback<VdResponse<ArrayList<ActionHospitalDepartModel>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<ActionHospitalDepartModel>>> response) {
                        // Replaces the whole list; nothing is refreshed here because the sheets
                        // are built from it on each click.
                        hospitalDepartModels = response.body().data;
                    }
                });
    }

    /**
     * Configures the region wheel with the defaults above and opens it; a selection stores each
     * level's id and name for reportData and upData.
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
        // A new listener is set on each opening, so only the latest one receives the result.
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder tip = new StringBuilder();
                tip.append("选择的结果：\n");
                // A level that comes back null keeps its earlier id and name.
                if (province != null) {
                    provinceId = province.getId();
                    sprovinceName.setText(province.getName());
                }
                if (city != null) {
                    cityId = city.getId();
                    scityName.setText(city.getName());
                }
                if (district != null) {
                    countyId = district.getId();
                    scountyName.setText(district.getName());
                }
            }

            @Override
            public void onCancel() {
                showLongToast("已取消");
            }
        });
        mCityPickerView.showCityPicker();
    }
}
