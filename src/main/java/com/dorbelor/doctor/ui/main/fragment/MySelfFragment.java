/*
 * Runs the personal-centre screen. It fetches the signed-in user's record and fills the avatar,
 * name, doctor grade, hospital line and five counters, and it routes taps on the menu rows.
 * getData stores the record in MyApplication.userInfoAll and shared preferences, and
 * onClickListener reads that same field to decide whether the cups and card pages may open.
 * Tapping the avatar opens an image picker; its result goes through onActivityResult to upImages,
 * which uploads the file, and then to upImageHead, which saves the returned path as the head
 * picture. The exit row clears stored login state and returns to LoginActivity.
 */
package com.dorbelor.doctor.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.AppConstant;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseFragment;
import com.dorbelor.doctor.model.ConfigListModel;
import com.dorbelor.doctor.model.ImageDown;
import com.dorbelor.doctor.model.LoginInfoModel;
import com.dorbelor.doctor.model.UserInfo;
import com.dorbelor.doctor.ui.dialog.ApplyDialog;
import com.dorbelor.doctor.ui.main.adapter.GridImageAdapter;
import com.dorbelor.doctor.ui.my.activity.AboutActivity;
import com.dorbelor.doctor.ui.my.activity.AccountSafeActivity;
import com.dorbelor.doctor.ui.my.activity.LoginActivity;
import com.dorbelor.doctor.ui.my.activity.MyCardActivity;
import com.dorbelor.doctor.ui.my.activity.MyCupsActivity;
import com.dorbelor.doctor.ui.my.activity.SelfSettingActivity;
import com.dorbelor.doctor.utils.GlideUtils;
import com.dorbelor.doctor.utils.GsonUtils;
import com.dorbelor.doctor.utils.SPUtils;
import com.dorbelor.doctor.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 个人中心
 */

public class MySelfFragment extends BaseFragment implements SuperTextView.OnSuperTextViewClickListener {
    @BindView(R.id.self_img_setting)
    SuperTextView selfImgSetting;
    @BindView(R.id.self_img_my)
    CircleImageView selfImgMy;
    @BindView(R.id.self_tv_name)
    TextView selfTvName;
    @BindView(R.id.self_tv_job)
    TextView selfTvJob;
    @BindView(R.id.self_tv_job_num)
    TextView selfTvJobNum;
    @BindView(R.id.self_cup_click)
    SuperTextView selfCupClick;
    @BindView(R.id.self_card_click)
    SuperTextView selfCardClick;
    @BindView(R.id.self_lock_safe_click)
    SuperTextView selfLockSafeClick;
    @BindView(R.id.self_about_click)
    SuperTextView selfAboutClick;
    @BindView(R.id.self_exit_click)
    SuperTextView selfExitClick;

    @BindView(R.id.guide)
    TextView guide;
    @BindView(R.id.action)
    TextView action;
    @BindView(R.id.suggest)
    TextView suggest;
    @BindView(R.id.services)
    TextView services;
    @BindView(R.id.diagnosis)
    TextView diagnosis;
    @BindView(R.id.self_tv_job_desc)
    TextView selfTvJobDesc;
    /**
     * Set in onCreateView and used in onDestroyView to release the view bindings.
     */
    Unbinder unbinder;
    LoginInfoModel loginInfoModel;

    /**
     * The last picker result. It is passed back to the picker as pre-selected media and is
     * replaced on each successful pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Picker theme used by onAddPicClick.
     */
    private int themeId = R.style.picture_default_style;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_myself;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        closeStateView();
        // The card row is hidden here, although onClickListener still handles its id.
        selfCardClick.setVisibility(View.GONE);
        // All five menu rows report to this fragment's onClickListener, which tells them apart by
        // view id.
        selfCupClick.setOnSuperTextViewClickListener(this);
        selfAboutClick.setOnSuperTextViewClickListener(this);
        selfCardClick.setOnSuperTextViewClickListener(this);
        selfExitClick.setOnSuperTextViewClickListener(this);
        selfLockSafeClick.setOnSuperTextViewClickListener(this);

        selfImgSetting.setOnClickListener(v -> startActivity(SelfSettingActivity.class));


        // An avatar tap reuses the adapter-style add-picture listener, which opens the image
        // picker.
        selfImgMy.setOnClickListener(v -> {
            onAddPicClickListener.onAddPicClick();
        });


    }

    @Override
    protected void loadData() {
        // Marks the first load as done so onResume starts refreshing; both paths end in getData.
        first++;
        getData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // While first is 0, onResume does nothing, so the initial fetch comes only from loadData.
        // After that, every resume, such as returning from the settings screen, fetches the record
        // again.
        if (first == 0) {
            return;
        }
        getData();
    }

    private void initData() {
        String data = SPUtils.getSharedStringData(getContext(), AppConstant.USER_INFO_LOGIN);
        if (!TextUtils.isEmpty(data)) {
            loginInfoModel = GsonUtils.GsonToBean(data, LoginInfoModel.class);
        }
        if (loginInfoModel != null) {
            GlideUtils.loadCircleImage(MyApplication.myApplication, loginInfoModel.headPic, selfImgMy);
            selfTvName.setText(loginInfoModel.name);
            selfTvName.setVisibility(View.VISIBLE);
            switch (loginInfoModel.level) {
                case 1:
                    selfTvJob.setText("未审核用户");
                    break;
                case 2:
                    selfTvJob.setText("C级医生");
                    break;
                case 3:
                    selfTvJob.setText("B级医生");
                    break;
                case 4:
                    selfTvJob.setText("A级医生");
                    break;
            }
            action.setText(loginInfoModel.action + "");
            services.setText(loginInfoModel.services + "");
            diagnosis.setText(loginInfoModel.diagnosis + "");
            suggest.setText(loginInfoModel.suggest + "");
            guide.setText(loginInfoModel.guide + "");

        }

    }

    /**
     * Counts loadData calls; the code only ever compares it with 0.
     */
    int first = 0;

    /**
     * Requests the full user record, sending the in-memory token as the userId parameter. The tag
     * ties the request to this fragment in OkGo.
     */
    public void getData() {
        GetRequest<VdResponse<UserInfo>> request = OkGo.<VdResponse<UserInfo>>get("https://203.0.113.1:8105/userInfo/queryAll")
                .tag(this)
                .params("userId", MyApplication.token);
        request.execute(new JsonCallback<VdResponse<UserInfo>>() {
            @Override
            public void onSuccess(Response<VdResponse<UserInfo>> response) {
                dissLoading();
                UserInfo data = response.body().data;
                // The shared copy is replaced before the null check, so a response without
                // userInfo still overwrites it. The cups and card rows then fall through to the
                // apply prompt.
                MyApplication.userInfoAll = data;
                if (data.userInfo == null) {
                    return;
                }
                // Only a record that has userInfo is persisted under USER_INFO_ALL and has its
                // level copied into MyApplication.level.
                SPUtils.setSharedStringData(getContext(), AppConstant.USER_INFO_ALL, GsonUtils.GsonString(data));
                MyApplication.level = data.userInfo.level;
                if (data.userInfo != null) {
                    // The avatar address is fastdfsPath from the cached config followed by
                    // headPic.
                    GlideUtils.loadCircleImage(MyApplication.myApplication, MyApplication.configListModel.fastdfsPath + data.userInfo.headPic, selfImgMy);
                }
                // Maps level to a grade label; for example, level 3 gives B级医生. A level outside 1
                // to 4 leaves the previous label in place.
                switch (data.userInfo.level) {    //为 1 //输出 "未审核用户"
                    case 1:
                        selfTvJob.setText("未审核用户");
                        break;
                    case 2:
                        selfTvJob.setText("C级医生");
                        break;
                    case 3:
                        selfTvJob.setText("B级医生");
                        break;
                    case 4:
                        selfTvJob.setText("A级医生");
                        break;
                }
                String bumen = "";
                String zhiwu = "";
                // Resolves the department and title ids to names by scanning the cached config
                // lists. If several entries share an id the last one wins, and no match keeps the
                // empty string.
                for (ConfigListModel.DepartmentStateBean sta : MyApplication.configListModel.departmentState) {
                    if (sta.id == data.userInfo.departments) {
                        bumen = sta.name;
                    }
                }
                for (ConfigListModel.CareerNameStateBean sta : MyApplication.configListModel.careerNameState) {
                    if (sta.id == data.userInfo.careerName) {
                        zhiwu = sta.name;
                    }
                }
                selfTvName.setText(data.userInfo.name);
                selfTvName.setVisibility(View.VISIBLE);
                // Example: hospital H, department D and no matching title give "H D " with a
                // trailing space.
                selfTvJobDesc.setText(data.userInfo.hospitalName + " " + bumen + " " + zhiwu);
                selfTvJobDesc.setVisibility(View.VISIBLE);

                // Each counter is overwritten only when the server value is non-empty, so an empty
                // field keeps whatever the view showed before.
                if (!TextUtils.isEmpty(data.userInfo.action)) {
                    action.setText(data.userInfo.action + "");
                }
                if (!TextUtils.isEmpty(data.userInfo.services)) {
                    services.setText(data.userInfo.services + "");
                }


                if (!TextUtils.isEmpty(data.userInfo.diagnosis)) {
                    diagnosis.setText(data.userInfo.diagnosis + "");
                }
                if (!TextUtils.isEmpty(data.userInfo.suggest)) {
                    suggest.setText(data.userInfo.suggest + "");
                }
                if (!TextUtils.isEmpty(data.userInfo.guide)) {
                    guide.setText(data.userInfo.guide + "");
                }
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClickListener(SuperTextView superTextView) {
        switch (superTextView.getId()) {
            // Cups require a loaded record whose level is not 1. A missing record or missing
            // userInfo also leads to the apply prompt.
            case R.id.self_cup_click:
                //1未审核2初级3中级4高级
            if (MyApplication.userInfoAll != null && MyApplication.userInfoAll.userInfo != null && MyApplication.userInfoAll.userInfo.level != 1) {
                    startActivity(MyCupsActivity.class);
                } else {
                    Utils.showTipApply(getContext());
                }

                break;
            // The card page needs the same level check and then a non-empty vNumber. Without a
            // vNumber, a notice appears with its left button hidden, and an outside touch cannot
            // close it.
            case R.id.self_card_click:
                //1未审核2初级3中级4高级
                if (MyApplication.userInfoAll != null && MyApplication.userInfoAll.userInfo != null && MyApplication.userInfoAll.userInfo.level != 1) {
                    if (MyApplication.userInfoAll != null && MyApplication.userInfoAll.userInfo != null && TextUtils.isEmpty(MyApplication.userInfoAll.userInfo.vNumber)) {
                        ApplyDialog applyDialog = new ApplyDialog(getContext());
                        applyDialog.setTvdesc("您还没有同步证件信息请联系后台管理人员！");
                        applyDialog.setShowLeft(false);
                        applyDialog.setCanceledOnTouchOutside(false);
                        applyDialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
                            @Override
                            public void OnDialogClick(View view) {
                                applyDialog.dismiss();
                            }
                        });
                        applyDialog.show();

                    } else {
                        startActivity(MyCardActivity.class);
                    }
                } else {
                    Utils.showTipApply(getContext());
                }
                break;
            case R.id.self_lock_safe_click:
                startActivity(AccountSafeActivity.class);
                break;
            case R.id.self_about_click:
                startActivity(AboutActivity.class);
                break;
            // Logout goes through a confirmation dialog in which the cancel action only dismisses
            // it.
            case R.id.self_exit_click:


                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("退出账号")
                        .setMessage("确定要退出账号吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "确定", 2, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Clears the saved and in-memory token, the cached config and user
                                // record, and the NIM login before opening LoginActivity.
                                // Finishing the host activity keeps back navigation from returning
                                // to the signed-in screens.
                                Toast.makeText(getActivity(), "退出成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                                SPUtils.setSharedStringData(getActivity(), "token", "");
                                MyApplication.token = "";
                                MyApplication.configListModel = null;
                                MyApplication.userInfoAll = null;
                                NIMClient.getService(AuthService.class).logout();
                                startActivity(LoginActivity.class);
                                getActivity().finish();
                            }
                        })
                        .create(mCurrentDialogStyle).show();
                break;
        }
    }

    /**
     * Style passed to QMUI when the logout dialog is created.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the view built by the base class. unbinder must be set here before onDestroyView
        // calls unbind on it.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Opens the gallery in single-selection mode with camera, preview and compression on,
     * pre-selecting selectList. The result comes back to onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            PictureSelector.create(MySelfFragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(9)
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
                    .selectionMedia(selectList)
                    .cropCompressQuality(90)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for CHOOSE_REQUEST are handled; cancelled picks and other
        // request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia s : selectList) {
                        Log.i("图片-----》", s.getPath());
                    }

                    if (selectList.size() > 0) {

                        // Uses the compressed path, which matches compress(true) in the picker
                        // setup, and uploads only the first picked item.
                        upImages(selectList.get(0).getCompressPath());
                    }
                    break;
            }
        }
    }

    /**
     * Step one of two: posts the image as multipart with the token, then hands the returned
     * ImageDown to upImageHead to update the user's record.
     */
    private void upImages(String path) {
        showLoading();
        PostRequest<VdResponse<ImageDown>> post = OkGo.<VdResponse<ImageDown>>post("https://203.0.113.1:8105/userInfo/upload/images")
                .tag(this)
                .isMultipart(true)
                .params("token", MyApplication.token)
                .params("photo", new File(path));
        post.execute(new JsonCallback<VdResponse<ImageDown>>() {
            @Override
            public void onSuccess(Response<VdResponse<ImageDown>> response) {
                dissLoading();
                upImageHead(response.body().data);
            }
        });

    }

    /**
     * Step two: sends the uploaded image value as headPic in a JSON body. On success it shows the
     * new picture and updates the cached record's headPic.
     */
    private void upImageHead(ImageDown imageDown) {

        HashMap<String, Object> map = Utils.getHashMap();
        map.put("headPic", imageDown.image);

        showLoading();
        PostRequest<VdResponse<String>> post = OkGo.<VdResponse<String>>post("https://203.0.113.1:8105/admin/usersInfo/updateHeadPic")
                .tag(this)
                .upJson(new JSONObject(map));
        post.execute(new JsonCallback<VdResponse<String>>() {
            @Override
            public void onSuccess(Response<VdResponse<String>> response) {
                dissLoading();
                // The view loads the full url, while the cached record keeps image, the form that
                // getData prefixes with fastdfsPath.
                GlideUtils.loadCircleImage(MyApplication.myApplication, imageDown.url, selfImgMy);
                if (MyApplication.userInfoAll != null && MyApplication.userInfoAll.userInfo != null) {
                    MyApplication.userInfoAll.userInfo.headPic = imageDown.image;
                }
            }
        });
    }

}
