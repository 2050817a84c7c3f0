/*
 * Collects a patient record from a form and saves it to the server; the form starts blank for a
 * new record or is prefilled from a SickDetailModel for editing. Two picture grids, one for
 * reports and one for other images, keep the picked LocalMedia items in selectList and
 * selectList2. On save, saveData checks the required fields and then uploads each grid's pictures
 * one at a time through upImages and upImages2, collecting server paths in imageList and
 * imageList2. The flags imageBool and imageBool2 make upData wait until both upload chains have
 * finished. upData then posts the whole form as JSON and posts a SickRefreshEvent on EventBus.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.event.SickRefreshEvent;
import com.dorbelor.doctor.model.ImageDown;
import com.dorbelor.doctor.model.SickDetailModel;
import com.dorbelor.doctor.ui.dialog.QMUIBottomSheet;
import com.dorbelor.doctor.ui.main.adapter.FullyGridLayoutManager;
import com.dorbelor.doctor.ui.main.adapter.GridImageAdapter;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.TimeUtil;
import com.dorbelor.doctor.utils.Utils;
import com.dorbelor.doctor.widget.CustomDatePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 新建病例
 */
public class SickAddNewActivity extends BaseActivity {

    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.namev)
    EditText namev;
    @BindView(R.id.sexv)
    TextView sexv;
    @BindView(R.id.birthdayv)
    TextView birthdayv;
    @BindView(R.id.addressv)
    EditText addressv;
    @BindView(R.id.chiefComplaintv)
    EditText chiefComplaintv;
    @BindView(R.id.historyv)
    EditText historyv;
    @BindView(R.id.familyv)
    EditText familyv;
    @BindView(R.id.menstruationv)
    EditText menstruationv;
    @BindView(R.id.temperaturev)
    EditText temperaturev;
    @BindView(R.id.weightv)
    EditText weightv;
    @BindView(R.id.heartRatev)
    EditText heartRatev;
    @BindView(R.id.shrinkv)
    EditText shrinkv;
    @BindView(R.id.relaxationv)
    EditText relaxationv;
    @BindView(R.id.otherInspectionv)
    EditText otherInspectionv;
    @BindView(R.id.casev)
    EditText casev;
    @BindView(R.id.treatmenv)
    EditText treatmenv;
    @BindView(R.id.descriptionv)
    EditText descriptionv;
    @BindView(R.id.recyclerReport)
    RecyclerView recyclerReport;
    @BindView(R.id.recyclerImages)
    RecyclerView recyclerImages;
    /**
     * Adapter for the report grid (recyclerReport); adapter2 drives the images grid
     * (recyclerImages), and each opens the picker through its own add listener.
     */
    private GridImageAdapter adapter;
    private GridImageAdapter adapter2;
    private List<Integer> datalist = new ArrayList<>();
    /**
     * Completion flags for the two upload chains; upData runs only when both are true, called by
     * whichever chain finishes last.
     */
    boolean imageBool = false;
    boolean imageBool2 = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_newsick;
    }

    CustomDatePicker customDatePicker1;
    QMUIBottomSheet qmuiBottomSheet;

    /**
     * type =1 新建
     * type =2 编辑
     */
    int type = 1;
    /**
     * Record passed in the intent for editing; when it is null, initData fills nothing.
     */
    SickDetailModel sickDetailModel;

    @Override
    public void initView() {
        // A missing extra defaults to 1, so the screen opens in create mode unless the caller
        // passes 2.
        type = getIntent().getIntExtra("type", 1);
        sickDetailModel = (SickDetailModel) getIntent().getSerializableExtra("sickDetailModel");

        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        normalTitleBar.setRightTitleVisibility(true);
        normalTitleBar.setTitleText("新建病例");
        normalTitleBar.setRightTitle("保存");
        normalTitleBar.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save button starts the sequence of checking, uploading and posting in
                // saveData.
                saveData();
            }
        });
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Only the text before the first space is kept, so a result holding a date
                // followed by a time shows as the date alone.
                birthdayv.setText(time.split(" ")[0]);
            }
        }, getResources().getString(R.string.start_time2), TimeUtil.getCurrentDay());
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(false);
        // Both grids use four columns and cap at nine pictures, matching maxSelectNum(9) in the
        // picker listeners.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerReport.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter is handed the field's current list object; onActivityResult later replaces
        // the field with a new list, so it must call setList again or the grid would keep the old
        // one.
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        recyclerReport.setAdapter(adapter);


        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerImages.setLayoutManager(manager1);
        adapter2 = new GridImageAdapter(this, onAddPicClickListener2);
        adapter2.setList(selectList2);
        adapter2.setSelectMax(9);
        recyclerImages.setAdapter(adapter2);

        // Tapping a picture previews it; the library maps its picture type to 1, 2 or 3 for image,
        // video or audio, and any other value does nothing.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // This guard keeps get(position) from running on an empty list.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mimeType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(SickAddNewActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(SickAddNewActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(SickAddNewActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        // Same preview handling for the images grid, reading from selectList2.
        adapter2.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList2.size() > 0) {
                    LocalMedia media = selectList2.get(position);
                    int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mimeType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(SickAddNewActivity.this).themeStyle(themeId).openExternalPreview(position, selectList2);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(SickAddNewActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(SickAddNewActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        // Runs last so both adapters exist before edit data is loaded into them.
        initData(type);
    }

    /**
     * In edit mode, fills the form and both grids from sickDetailModel; type 1 leaves every field
     * blank.
     */
    private void initData(int type) {
        switch (type) {
            case 1:
                break;
            case 2:
                // Without a model nothing is filled and the title stays as set in initView.
                if (sickDetailModel == null) return;
                normalTitleBar.setTitleText("编辑病例");
                // Kept so upData can send it as "id" when updating.
                id = sickDetailModel.id;
                namev.setText(sickDetailModel.name);
                birthdayv.setText(TimeUtil.formatData2(TimeUtil.dateFormatYMD, sickDetailModel.birthday));
                sexv.setText(sickDetailModel.sex);
                addressv.setText(sickDetailModel.address);
                chiefComplaintv.setText(sickDetailModel.chiefComplaint);
                familyv.setText(sickDetailModel.family);
                historyv.setText(sickDetailModel.history);
                menstruationv.setText(sickDetailModel.menstruation);
                // Concatenating with an empty string turns each value into text for setText.
                temperaturev.setText("" + sickDetailModel.temperature);
                weightv.setText("" + sickDetailModel.weight);
                heartRatev.setText("" + sickDetailModel.heartRate);
                shrinkv.setText("" + sickDetailModel.shrink);
                relaxationv.setText("" + sickDetailModel.relaxation);
                otherInspectionv.setText(sickDetailModel.otherInspection);
                casev.setText(sickDetailModel.cause);
                descriptionv.setText(sickDetailModel.description);
                treatmenv.setText(sickDetailModel.treatment);

                // Stored pictures become LocalMedia items whose path and compress path both hold
                // the stored string; saveData passes that string to upImages, which reuses any
                // value containing "http" instead of uploading it again.
                if (sickDetailModel.reportlist != null) {
                    if (sickDetailModel.reportlist.size() > 0) {
                        for (String s : sickDetailModel.reportlist) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(s);
                            localMedia.setCompressPath(s);
                            selectList.add(localMedia);
                        }
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                    }
                }
                if (sickDetailModel.imageslist != null) {
                    if (sickDetailModel.imageslist.size() > 0) {
                        for (String s : sickDetailModel.imageslist) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(s);
                            localMedia.setCompressPath(s);
                            selectList2.add(localMedia);
                        }
                        adapter2.setList(selectList2);
                        adapter2.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Handles taps on the sex and birthday fields, which are filled only through these choosers.
     */
    @OnClick({R.id.birthdayv, R.id.sexv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.sexv:
                // The sheet is rebuilt on each tap with two options, male and female, and the
                // selected item's tag is written into sexv.
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this, true);
                builder.setTitle("选择性别");
                builder.addItem("男");
                builder.addItem("女");
                qmuiBottomSheet = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        sexv.setText(tag);
                        dialog.dismiss();
                    }
                }).build();
                qmuiBottomSheet.show();
                break;
            case R.id.birthdayv:
                // Opens at today when no birthday is set yet, otherwise at the chosen date.
                if (TextUtils.isEmpty(birthdayv.getText().toString())) {
                    customDatePicker1.show(TimeUtil.getCurrentDay());
                } else {
                    customDatePicker1.show(birthdayv.getText().toString());
                }
                break;
        }
    }

    /**
     * Snapshot of the form written by saveData and read by upData; every value is kept as typed
     * text, with no number parsing.
     */
    String name;
    String sex;
    String birthday;
    String address;
    String chiefComplaint;
    String history;
    String family;
    String menstruation;
    String temperature;
    String weight;
    String heartRate;
    String shrink;
    String relaxation;
    String otherInspection;
    String cause;
    String treatment;
    String description;

    /**
     * Reads every field, stops with a toast at the first empty required field, then either posts
     * directly or starts the picture uploads.
     */
    private void saveData() {
        name = namev.getText().toString();
        sex = sexv.getText().toString();
        birthday = birthdayv.getText().toString();
        address = addressv.getText().toString();
        chiefComplaint = chiefComplaintv.getText().toString();
        history = historyv.getText().toString();
        family = familyv.getText().toString();
        menstruation = menstruationv.getText().toString();
        temperature = temperaturev.getText().toString();
        weight = weightv.getText().toString();
        heartRate = heartRatev.getText().toString();
        shrink = shrinkv.getText().toString();
        relaxation = relaxationv.getText().toString();
        otherInspection = otherInspectionv.getText().toString();
        cause = casev.getText().toString();
        treatment = treatmenv.getText().toString();
        description = descriptionv.getText().toString();
        // Only name, sex, birthday, address and chief complaint are required; the other fields may
        // be sent as empty strings.
        if (TextUtils.isEmpty(name)) {
            showShortToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            showShortToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            showShortToast("请选择生日");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showShortToast("请输入现住址");
            return;
        }
        if (TextUtils.isEmpty(chiefComplaint)) {
            showShortToast("请输入主诉/现病史");
            return;
        }
        // With no pictures in either grid there is nothing to upload, so upData runs at once with
        // empty report and images.
        if (selectList.size() == 0 && selectList2.size() == 0) {
            upData();
        } else {
            // The result lists double as upload cursors, since their size is the index of the next
            // picture to send, so they must start empty on every save.
            imageList.clear();
            imageList2.clear();
            // A flag starts true when its grid is empty, so only the non-empty chain is awaited;
            // e.g. 2 reports and 0 images give imageBool false and imageBool2 true, and upData
            // runs when the second report finishes.
            imageBool = selectList.size() == 0;
            imageBool2 = selectList2.size() == 0;
            // Each chain starts at index 0; the two chains run independently and may finish in
            // either order.
            if (selectList.size() > 0)
                upImages(selectList.get(0).getCompressPath());
            else
                imageBool = true;
            if (selectList2.size() > 0)
                upImages2(selectList2.get(0).getCompressPath());
            else
                imageBool2 = true;
        }

    }

    /**
     * 上传数据
     */
    private void upData() {
        // Builds the request body from the snapshot fields and the collected picture paths, then
        // posts it as JSON.
        HashMap<String, Object> hashMap = Utils.getHashMap();
        // type tells the server whether to create (1) or update (2); only an update carries the
        // record id.
        hashMap.put("type", type);
        if (type == 2) {
            hashMap.put("id", id);
        }
        hashMap.put("name", name);
        hashMap.put("sex", sex);
        hashMap.put("birthday", birthday);
        hashMap.put("address", address);
        hashMap.put("chiefComplaint", chiefComplaint);
        hashMap.put("history", history);
        hashMap.put("family", family);
        hashMap.put("menstruation", menstruation);
        hashMap.put("temperature", temperature);
        hashMap.put("weight", weight);
        hashMap.put("heartRate", heartRate);
        hashMap.put("shrink", shrink);
        hashMap.put("relaxation", relaxation);
        hashMap.put("otherInspection", otherInspection);
        hashMap.put("cause", cause);
        hashMap.put("treatment", treatment);
        hashMap.put("description", description);
        // Each path is followed by a comma; e.g. ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg," and an
        // empty list gives "".
        report = "";
        images = "";
        if (imageList.size() > 0) {
            for (String s : imageList) {
                report = report + s + ",";
            }
        } else {
            report = "";
        }
        if (imageList2.size() > 0) {
            for (String s : imageList2) {
                images = images + s + ",";
            }
        } else {
            images = "";
        }
        hashMap.put("report", report);
        hashMap.put("images", images);
        showLoading();
        OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/admin/medicalrecord/operating")
                .tag(this)
                .upJson(new JSONObject(hashMap))
                .execute(new JsonCallback<VdResponse<String>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<String>> response) {
                        dissLoading();
                        showShortToast("保存成功");
                        // Lets any EventBus subscriber to SickRefreshEvent react to the saved
                        // record before this screen closes.
                        EventBus.getDefault().post(new SickRefreshEvent());
                        finish();
                    }

                    // On failure the screen stays open with the entered data, so save can be
                    // pressed again.
                    @Override
                    public void onError(Response<VdResponse<String>> response) {
                        super.onError(response);
                        onHandleCommonError(response);
                    }
                });
    }

    /**
     * Comma-joined server paths for the report and image grids, rebuilt on every upData call.
     */
    String report = "";
    String images = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both grids launch the picker with the same CHOOSE_REQUEST code, so imageType, set by the
        // add listener that launched it, decides which list receives the result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    if (imageType == 1) {
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // 网络图片没有压缩路径，用原路径作为压缩路径
                        for (int i = 0; i < selectList.size(); i++) {
                            // A path containing "http" is copied into the compress path, since
                            // upImages reads getCompressPath and reuses such values instead of
                            // uploading them.
                            if (selectList.get(i).getPath().contains("http"))
                                selectList.get(i).setCompressPath(selectList.get(i).getPath());
                        }
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Same handling for the images grid, replacing selectList2 and refreshing
                        // adapter2.
                        selectList2 = PictureSelector.obtainMultipleResult(data);
                        for (int i = 0; i < selectList2.size(); i++) {
                            if (selectList2.get(i).getPath().contains("http"))
                                selectList2.get(i).setCompressPath(selectList2.get(i).getPath());
                        }
                        adapter2.setList(selectList2);
                        adapter2.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Picker style shared by both pickers and the picture preview.
     */
    private int themeId = R.style.picture_default_style;

    /**
     * Current picks for the report and image grids; onActivityResult replaces them wholesale, and
     * the upload chains read them by index.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectList2 = new ArrayList<>();

    /**
     * Stays 0 until an add button is tapped; 1 means the report grid, 2 the images grid.
     */
    int imageType = 0;

    /**
     * Opens the picker for the report grid in multiple mode, 1 to 9 images, with camera and
     * compression on; the current list is passed as the preselection, so the result is the full
     * new list rather than an addition to it.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            imageType = 1;
            PictureSelector.create(SickAddNewActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .openClickSound(false)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * Images-grid version of the listener; it differs in setting imageType to 2, preselecting
     * selectList2 and setting a crop compression quality of 90.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener2 = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            imageType = 2;
            PictureSelector.create(SickAddNewActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .openClickSound(false)
                    .selectionMedia(selectList2)
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };
    /**
     * Server paths collected in upload order, so index i matches selectList.get(i); imageList2
     * matches selectList2 the same way.
     */
    ArrayList<String> imageList = new ArrayList<>();
    ArrayList<String> imageList2 = new ArrayList<>();


    /**
     * Record id from sickDetailModel; it stays 0 in create mode, where upData does not send it.
     */
    int id;

    /**
     * Sends selectList pictures one at a time: each call handles the picture at index
     * imageList.size() and then calls itself for the next, so uploads never overlap.
     */
    private void upImages(String path) {
        // A path containing "http" is taken as already stored on the server, and the part after
        // the configured fastdfsPath prefix is kept, e.g. the prefix followed by "g/a.jpg" yields
        // "g/a.jpg".
        if (path.contains("http")) {
            imageList.add(path.split(MyApplication.configListModel.fastdfsPath)[1]);
            // With 3 picks, adding the second path makes the size 2, so index 2 is sent next;
            // after the third the size equals 3 and the chain ends.
            if (imageList.size() < selectList.size()) {
                upImages(selectList.get(imageList.size()).getCompressPath());
            } else {
                imageBool = true;
                if (imageBool && imageBool2)
                    upData();
            }
            return;
        }
        // Local files are sent as a multipart form with MyApplication.token and the file under
        // "photo".
        showLoading();
        OkGo.<VdResponse<ImageDown>>post("https://203.0.113.10:8105/userInfo/upload/images")
                .tag(this)
                .isMultipart(true)
                .params("token", MyApplication.token)
                .params("photo", new File(path))
                .execute(new JsonCallback<VdResponse<ImageDown>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ImageDown>> response) {
                        // Appending the returned path also advances the cursor for the next call.
                        imageList.add(response.body().data.image);
                        if (imageList.size() < selectList.size()) {
                            upImages(selectList.get(imageList.size()).getCompressPath());
                        } else {
                            // When this chain is done, upData runs only if the images chain has
                            // finished as well; otherwise the end of that chain calls it.
                            imageBool = true;
                            if (imageBool && imageBool2)
                                upData();
                        }
                    }

                    // An error ends the chain here: imageBool stays false, so upData is not called
                    // for this save.
                    @Override
                    public void onError(Response<VdResponse<ImageDown>> response) {
                        super.onError(response);
                        onHandleCommonError(response);
                    }
                });
    }

    /**
     * Same sequential scheme for selectList2, filling imageList2 and setting imageBool2.
     */
    private void upImages2(String path) {
        if (path.contains("http")) {
            imageList2.add(path.split(MyApplication.configListModel.fastdfsPath)[1]);
            if (imageList2.size() < selectList2.size()) {
                upImages2(selectList2.get(imageList2.size()).getCompressPath());
            } else {
                imageBool2 = true;
                if (imageBool && imageBool2)
                    upData();
            }
            return;
        }
        showLoading();
        OkGo.<VdResponse<ImageDown>>post("https://203.0.113.10:8105/userInfo/upload/images")
                .tag(this)
                .isMultipart(true)
                .params("token", MyApplication.token)
                .params("photo", new File(path))
                .execute(new JsonCallback<VdResponse<ImageDown>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ImageDown>> response) {
                        // Appending the returned path moves the cursor to the next image.
                        imageList2.add(response.body().data.image);
                        if (imageList2.size() < selectList2.size()) {
                            upImages2(selectList2.get(imageList2.size()).getCompressPath());
                        } else {
                            imageBool2 = true;
                            if (imageBool && imageBool2)
                                upData();
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<ImageDown>> response) {
                        super.onError(response);
                        onHandleCommonError(response);
                    }
                });
    }


}
