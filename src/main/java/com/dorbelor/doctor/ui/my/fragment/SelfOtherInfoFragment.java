/*
 * Shows five image slots for certificates, ID card sides and a one-inch photo, and lets the user
 * replace or view each one, then save them all. handleData fills each slot's path field from
 * server data and loads the image into its ImageView. An imgClick view records the slot number in
 * position and opens a single-image picker. The picked file is uploaded, and on success the
 * server's path goes into that slot's field while the local file is shown. Tapping an image opens
 * ImagePagerActivity with its full URL, and applySave posts all five current paths in one request.
 */
package com.dorbelor.doctor.ui.my.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.dorbelor.doctor.base.BaseFragment;
import com.dorbelor.doctor.model.ImageDown;
import com.dorbelor.doctor.model.UserInfo;
import com.dorbelor.doctor.utils.GlideUtils;
import com.dorbelor.doctor.utils.Utils;
import com.dorbelor.doctor.widget.imageview.ImagePagerActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SelfOtherInfoFragment extends BaseFragment {


    @BindView(R.id.applySave)
    TextView applySave;
    @BindView(R.id.bottom)
    AutoLinearLayout bottom;
    @BindView(R.id.doctorImage1)
    ImageView doctorImage1;
    @BindView(R.id.doctorImage2)
    ImageView doctorImage2;
    @BindView(R.id.doctorImage3)
    ImageView doctorImage3;
    @BindView(R.id.doctorImage4)
    ImageView doctorImage4;
    @BindView(R.id.doctorImage5)
    ImageView doctorImage5;
    @BindView(R.id.imgClick1)
    TextView imgClick1;
    @BindView(R.id.imgClick2)
    TextView imgClick2;
    @BindView(R.id.imgClick3)
    TextView imgClick3;
    @BindView(R.id.imgClick4)
    TextView imgClick4;
    @BindView(R.id.imgClick5)
    TextView imgClick5;


    /**
     * Slot index 0 to 4 of the image being replaced, mapping doctorImage1 and
     * doctorQualificationCertificate at 0 through doctorImage5 and oneInchPhoto at 4. It is set
     * before the picker opens and read when the upload succeeds, so it must not change in between.
     */
    private int position = 0;
    private int themeId = R.style.picture_default_style;
    /**
     * Holds the most recent picker result. It is replaced, not appended to, on each pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();


    /**
     * One stored server path per slot, where an empty string means no image yet. These paths are
     * relative: MyApplication.configListModel.fastdfsPath is prefixed whenever an image is loaded
     * or viewed, and saveData sends them without the prefix.
     */
    private String doctorQualificationCertificate = "";
    private String doctorCertificateOfPractice = "";
    private String positivePhotoIdCard = "";//身份证正面照
    private String reversePhotoIdCard = "";
    private String oneInchPhoto = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_otherinfo;
    }

    @Override
    protected void initView() {
        closeStateView();
    }


    @Override
    protected void loadData() {

    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void handleData(UserInfo.UserDataBean userData, UserInfo.UserCertificate userCertificate) {
        // Each slot is set only when the server value is non-empty, so a null or empty value
        // leaves that slot's field and image as they were. The two certificates come from
        // userCertificate and the other three slots from userData, and either object may be null.
        if (userCertificate != null) {
            if (!TextUtils.isEmpty(userCertificate.doctorQualificationCertificate)) {
                doctorQualificationCertificate = userCertificate.doctorQualificationCertificate;
                // Glide loads the URL formed by fastdfsPath plus the stored path. The ImageView is
                // made visible only once a value has arrived.
                GlideUtils.loadImage(getContext(), MyApplication.configListModel.fastdfsPath + doctorQualificationCertificate, doctorImage1);
                doctorImage1.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(userCertificate.doctorCertificateOfPractice)) {
                doctorCertificateOfPractice = userCertificate.doctorCertificateOfPractice;
                GlideUtils.loadImage(getContext(), MyApplication.configListModel.fastdfsPath + doctorCertificateOfPractice, doctorImage2);
                doctorImage2.setVisibility(View.VISIBLE);
            }

        }
        if (userData != null) {
            if (!TextUtils.isEmpty(userData.positivePhotoIdCard)) {
                positivePhotoIdCard = userData.positivePhotoIdCard;
                GlideUtils.loadImage(getContext(), MyApplication.configListModel.fastdfsPath + positivePhotoIdCard, doctorImage3);
                doctorImage3.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(userData.reversePhotoIdCard)) {
                reversePhotoIdCard = userData.reversePhotoIdCard;
                GlideUtils.loadImage(getContext(), MyApplication.configListModel.fastdfsPath + reversePhotoIdCard, doctorImage4);
                doctorImage4.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(userData.oneInchPhoto)) {
                oneInchPhoto = userData.oneInchPhoto;
                GlideUtils.loadImage(getContext(), MyApplication.configListModel.fastdfsPath + oneInchPhoto, doctorImage5);
                doctorImage5.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnClick({R.id.imgClick1, R.id.imgClick2, R.id.imgClick3, R.id.imgClick4, R.id.imgClick5, R.id.doctorImage1, R.id.doctorImage2, R.id.doctorImage3, R.id.doctorImage4, R.id.doctorImage5, R.id.applySave})
    public void onClick(View view) {
        // The prefix, bundle and list are built on every click but are used only by the
        // doctorImage cases.
        String imageUrlHead = MyApplication.configListModel.fastdfsPath;
        Bundle bundle = new Bundle();
        ArrayList<String> imageUrlList = new ArrayList<>();
        switch (view.getId()) {
            // Each imgClickN sets position to N-1 before opening the picker. For example,
            // imgClick3 sets 2, so the upload fills doctorImage3 and positivePhotoIdCard.
            case R.id.imgClick1:
                position = 0;
                selectPhoto();
                break;
            case R.id.imgClick2:
                position = 1;
                selectPhoto();
                break;
            case R.id.imgClick3:
                position = 2;
                selectPhoto();
                break;
            case R.id.imgClick4:
                position = 3;
                selectPhoto();
                break;
            case R.id.imgClick5:
                position = 4;
                selectPhoto();
                break;
            case R.id.doctorImage1:
                // A tap on a slot with no stored path does nothing. Otherwise the viewer gets a
                // one-element list under image_urls holding the full URL.
                if (TextUtils.isEmpty(doctorQualificationCertificate)) {
                    return;
                }
                imageUrlList.add(imageUrlHead + doctorQualificationCertificate);
                bundle.putStringArrayList("image_urls", imageUrlList);
                startActivity(ImagePagerActivity.class, bundle);
                break;
            case R.id.doctorImage2:
                if (TextUtils.isEmpty(doctorCertificateOfPractice)) {
                    return;
                }
                imageUrlList.add(imageUrlHead + doctorCertificateOfPractice);
                bundle.putStringArrayList("image_urls", imageUrlList);
                startActivity(ImagePagerActivity.class, bundle);
                break;
            case R.id.doctorImage3:
                if (TextUtils.isEmpty(positivePhotoIdCard)) {
                    return;
                }
                imageUrlList.add(imageUrlHead + positivePhotoIdCard);
                bundle.putStringArrayList("image_urls", imageUrlList);
                startActivity(ImagePagerActivity.class, bundle);
                break;
            case R.id.doctorImage4:
                if (TextUtils.isEmpty(reversePhotoIdCard)) {
                    return;
                }
                imageUrlList.add(imageUrlHead + reversePhotoIdCard);
                bundle.putStringArrayList("image_urls", imageUrlList);
                startActivity(ImagePagerActivity.class, bundle);
                break;
            case R.id.doctorImage5:
                if (TextUtils.isEmpty(oneInchPhoto)) {
                    return;
                }
                imageUrlList.add(imageUrlHead + oneInchPhoto);
                bundle.putStringArrayList("image_urls", imageUrlList);
                startActivity(ImagePagerActivity.class, bundle);
                break;
            case R.id.applySave:
                // Saves whatever the five fields hold now, including slots still empty.
                saveData();

                break;
        }
    }

    private void selectPhoto() {
        // Opens the gallery for exactly one image, with the camera and preview enabled, and
        // compresses the pick. Because it is launched from this fragment, the result arrives in
        // this fragment's onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .openClickSound(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is ignored here after being passed to super.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // Only the first selected item is uploaded. Its compressed path is used, which
                    // relies on compress(true) being set in selectPhoto.
                    if (selectList.size() > 0) {

                        upImages(selectList.get(0).getCompressPath());
                    }

                }
                break;
        }
    }

    private void upImages(final String imagePath) {
        showLoading();
        // A multipart form carrying the token and the file as photo. tag(this) ties the request to
        // this fragment so that OkGo can cancel it by tag.
        OkGo.<VdResponse<ImageDown>>post("https://203.0.113.10:8105/userInfo/upload/images")
                .tag(this)
                .isMultipart(true)
                .params("token", MyApplication.token)
                .params("photo", new File(imagePath))
                .execute(new JsonCallback<VdResponse<ImageDown>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ImageDown>> response) {
                        dissLoading();
                        // The server's path for the upload is stored for saving, while the
                        // ImageView shows the local file at imagePath instead of downloading it
                        // again.
                        String image = response.body().data.image;
                        // The slot is taken from position when the response arrives, not when the
                        // request was sent. Any value outside 0 to 4 updates nothing.
                        switch (position) {
                            case 0:
                                GlideUtils.loadImage(getContext(), imagePath, doctorImage1);
                                doctorImage1.setVisibility(View.VISIBLE);
                                doctorQualificationCertificate = image;
                                break;
                            case 1:
                                GlideUtils.loadImage(getContext(), imagePath, doctorImage2);
                                doctorImage2.setVisibility(View.VISIBLE);
                                doctorCertificateOfPractice = image;
                                break;
                            case 2:
                                GlideUtils.loadImage(getContext(), imagePath, doctorImage3);
                                doctorImage3.setVisibility(View.VISIBLE);
                                positivePhotoIdCard = image;
                                break;
                            case 3:
                                GlideUtils.loadImage(getContext(), imagePath, doctorImage4);
                                doctorImage4.setVisibility(View.VISIBLE);
                                reversePhotoIdCard = image;
                                break;
                            case 4:
                                GlideUtils.loadImage(getContext(), imagePath, doctorImage5);
                                doctorImage5.setVisibility(View.VISIBLE);
                                oneInchPhoto = image;
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<ImageDown>> response) {
                        super.onError(response);
                        onHandleCommonError(response);
                    }
                });
    }

    private void saveData() {
        showLoading();
        // The body is the common map from Utils.getHashMap with all five slot paths, so slots
        // never filled are sent as empty strings.
        HashMap<String, Object> mHashMap = Utils.getHashMap();
        mHashMap.put("doctorQualificationCertificate", doctorQualificationCertificate);
        mHashMap.put("doctorCertificateOfPractice", doctorCertificateOfPractice);
        mHashMap.put("positivePhotoIdCard", positivePhotoIdCard);
        mHashMap.put("reversePhotoIdCard", reversePhotoIdCard);
        mHashMap.put("oneInchPhoto", oneInchPhoto);

        OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/usersInfo/updatePics")
                .tag(this)
                .upJson(new JSONObject(mHashMap))
                .execute(new JsonCallback<VdResponse<String>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<String>> response) {

                        // The loading indicator is dismissed and the success toast is shown only
                        // when the HTTP status is 200.
                        if (response.code() == 200) {
                            dissLoading();
                            showShortToast("保存成功");
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<String>> response) {
                        super.onError(response);
                        onHandleCommonError(response);
                    }
                });
    }
}
