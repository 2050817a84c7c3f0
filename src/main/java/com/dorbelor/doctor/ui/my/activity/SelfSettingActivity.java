/*
 * Builds the doctor's profile screen: a title bar whose right-hand action applies to become a
 * volunteer doctor, and a five-tab segmented layout whose fragments each show one part of the
 * profile. initView wires the title bar, creates the fragments, hands them to the tab layout and
 * then calls getData. getData fetches the full profile, stores it in MyApplication.userInfoAll and
 * pushes each section into its fragment. The apply action reads that same shared profile and the
 * persisted APPLY_BOOL flag, so what a tap does depends on whether a profile has been loaded.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.AppConstant;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.UserInfo;
import com.dorbelor.doctor.ui.dialog.ApplyDialog;
import com.dorbelor.doctor.ui.my.fragment.SelfEducationInfoFragment;
import com.dorbelor.doctor.ui.my.fragment.SelfOtherInfoFragment;
import com.dorbelor.doctor.ui.my.fragment.SelfSettingInfoFragment;
import com.dorbelor.doctor.ui.my.fragment.SelfSkillInfoFragment;
import com.dorbelor.doctor.ui.my.fragment.SelfWorksInfoFragment;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SelfSettingActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.self_tab_layout)
    SegmentTabLayout selfTabLayout;

    /**
     * Tab titles. Their order must match the order in which fragments are added to mFragments,
     * because the tab layout pairs titles and fragments by position.
     */
    private String[] mTitles = {"基本信息", "教育背景", "工作经历", "推荐人", "个人资料"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Kept as fields so that getData's callback can feed each fragment its own section after the
     * request returns.
     */
    SelfSettingInfoFragment selfSettingInfoFragment;
    SelfEducationInfoFragment selfEducationInfoFragment;
    SelfWorksInfoFragment selfWorksInfoFragment;
    SelfSkillInfoFragment selfSkillInfoFragment;
    SelfOtherInfoFragment selfOtherInfoFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_setting;
    }

    @Override
    public void initView() {
        normalTitleBar.setTitleVisibility(true);
        normalTitleBar.setTitleText("个人资料");
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        normalTitleBar.setRightTitleColor(getResources().getColor(R.color.color_E95E5C));
        // Users above level 1 get no apply action. Everyone else sees a label that reflects the
        // saved APPLY_BOOL flag. This check reads whatever profile MyApplication already holds
        // when the screen opens, because getData runs asynchronously and has not returned yet.
        if (MyApplication.userInfoAll != null && MyApplication.userInfoAll.userInfo != null && MyApplication.userInfoAll.userInfo.level > 1) {
            normalTitleBar.setRightTitleVisibility(false);
        } else {
            normalTitleBar.setRightTitleVisibility(true);
            if (SPUtils.getSharedBooleanData(this, AppConstant.APPLY_BOOL)) {
                normalTitleBar.setRightTitle("审核中");
            } else {
                normalTitleBar.setRightTitle("加入志愿医生");
            }
        }
        normalTitleBar.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a loaded profile the user is told to complete their basic info first,
                // and no request is sent.
                if (MyApplication.userInfoAll == null || MyApplication.userInfoAll.userInfo == null) {
                    final ApplyDialog applyDialog = new ApplyDialog(SelfSettingActivity.this);
                    applyDialog.setTvdesc("请先补全个人基本信息");
                    applyDialog.setShowLeft(false);
                    applyDialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
                        @Override
                        public void OnDialogClick(View v) {
                            applyDialog.dismiss();
                        }
                    });
                    applyDialog.show();
                    return;
                } else {
                    // A stored APPLY_BOOL means an application was already submitted, so a second
                    // request is blocked and only a waiting message is shown.
                    if (SPUtils.getSharedBooleanData(SelfSettingActivity.this, AppConstant.APPLY_BOOL)) {
                        final ApplyDialog applyDialog = new ApplyDialog(SelfSettingActivity.this);
                        applyDialog.setTvdesc("已经申请志愿医生，请等待审核！");
                        applyDialog.setShowLeft(false);
                        applyDialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
                            @Override
                            public void OnDialogClick(View v) {
                                applyDialog.dismiss();
                            }
                        });
                        applyDialog.show();
                        return;
                    } else {
                        showLoading();
                        // The request body carries only the session token, posted as JSON.
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("token", MyApplication.token);
                        JSONObject jsonObject = new JSONObject(map);
                        PostRequest postRequest = OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/admin/usersInfo/joinVolunteer");
                        // Tagging the request with the activity lets OkGo cancel it by that tag.
                        postRequest.tag(SelfSettingActivity.this);
                        postRequest.upJson(jsonObject);
                        postRequest.execute(new JsonCallback<VdResponse<String>>() {
                            @Override
                            public void onSuccess(Response<VdResponse<String>> response) {
                                dissLoading();
                                final ApplyDialog dialog = new ApplyDialog(SelfSettingActivity.this);
                                dialog.setTvdesc("申请成功，请等待审核或直接联系管理员！");
                                // Persisting the flag keeps the pending label and blocks repeat
                                // applications when the screen is opened again.
                                SPUtils.setSharedBooleanData(SelfSettingActivity.this, AppConstant.APPLY_BOOL, true);
                                normalTitleBar.setRightTitle("审核中");
                                dialog.setShowLeft(false);
                                dialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
                                    @Override
                                    public void OnDialogClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }

                            @Override
                            public void onError(Response<VdResponse<String>> response) {
                                super.onError(response);
                                // Error display is delegated to the base activity's shared
                                // handler.
                                onHandleCommonError(response);
                            }
                        });

                    }
                }


            }
        });
        selfSettingInfoFragment = new SelfSettingInfoFragment();
        selfEducationInfoFragment = new SelfEducationInfoFragment();
        selfWorksInfoFragment = new SelfWorksInfoFragment();
        selfSkillInfoFragment = new SelfSkillInfoFragment();
        selfOtherInfoFragment = new SelfOtherInfoFragment();
        mFragments.add(selfSettingInfoFragment);
        mFragments.add(selfEducationInfoFragment);
        mFragments.add(selfWorksInfoFragment);
        mFragments.add(selfSkillInfoFragment);
        mFragments.add(selfOtherInfoFragment);
        // Hands titles and fragments to the tab layout, which shows the selected fragment inside
        // the view_content container.
        selfTabLayout.setTabData(mTitles, this, R.id.view_content, mFragments);
        // Must run after the fragments exist, since the success callback calls handleData on every
        // one of them.
        getData();
    }


    /**
     * Loads the full profile with a GET that passes the token as the userId parameter. A loading
     * indicator is shown until the response arrives, and the request is tagged with the activity.
     */
    public void getData() {
        showLoading();
        String token = MyApplication.token;
        GetRequest getRequest = OkGo.<VdResponse<UserInfo>>get("https://203.0.113.10:8105/userInfo/queryAll");
        getRequest.tag(this);
        getRequest.params("userId", token);
        getRequest.execute(new JsonCallback<VdResponse<UserInfo>>() {
            @Override
            public void onSuccess(Response<VdResponse<UserInfo>> response) {
                dissLoading();
                UserInfo data = response.body().data;
                // The shared profile is replaced even when data is null. The apply action then
                // falls back to its complete-your-info prompt.
                MyApplication.userInfoAll = data;
                if (data != null && data.userInfo != null) {
                    // The level is refreshed only when both the profile and its userInfo are
                    // present; otherwise the previous value stays.
                    MyApplication.level = data.userInfo.level;
                }
                if (data != null) {
                    // Each fragment receives its own section: basic info, the education list, the
                    // work list, the referee, and user data together with the certificate. When
                    // data is null, none of the fragments is updated.
                    selfSettingInfoFragment.handleData(data.userInfo);
                    selfEducationInfoFragment.handleData(data.educationalHistorieList);
                    selfWorksInfoFragment.handleData(data.workHistorieList);
                    selfSkillInfoFragment.handleData(data.referee);
                    selfOtherInfoFragment.handleData(data.userData, data.userCertificate);
                }
            }

            @Override
            public void onError(Response<VdResponse<UserInfo>> response) {
                super.onError(response);
                onHandleCommonError(response);
            }
        });
    }

    @Override
    public void initPresenter() {

    }


}
