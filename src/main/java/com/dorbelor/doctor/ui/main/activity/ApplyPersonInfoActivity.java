/*
 * Shows one applicant's profile, fetched by the userId passed in the launching intent. initView
 * sets up the back button and the underlined phone number, then starts an asynchronous request. On
 * success, the request fills the header, the rating text, the service counts and the info rows.
 * Tapping the phone number opens a confirmation dialog, and confirming opens the dialer with that
 * number.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.UserInfoApply;
import com.dorbelor.doctor.ui.dialog.ApplyDialog;
import com.dorbelor.doctor.utils.GlideUtils;

public class ApplyPersonInfoActivity extends BaseActivity {
    @BindView(R.id.img_click)
    ImageView imgClick;
    private String userId;
    @BindView(R.id.self_img_my)
    CircleImageView selfImgMy;
    @BindView(R.id.self_tv_job)
    TextView selfTvJob;
    @BindView(R.id.self_tv_name)
    TextView selfTvName;
    @BindView(R.id.self_desc)
    TextView selfDesc;
    @BindView(R.id.action)
    TextView action;
    @BindView(R.id.services)
    TextView services;
    @BindView(R.id.diagnosis)
    TextView diagnosis;
    @BindView(R.id.suggest)
    TextView suggest;
    @BindView(R.id.guide)
    TextView guide;
    @BindView(R.id.self_img_setting)
    SuperTextView selfImgSetting;
    @BindView(R.id.self_lock_safe_click)
    SuperTextView selfLockSafeClick;
    @BindView(R.id.self_about_click)
    SuperTextView selfAboutClick;
    @BindView(R.id.self_card_click)
    SuperTextView selfCardClick;
    @BindView(R.id.self_cup_click)
    SuperTextView selfCupClick;
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_info;
    }

    @Override
    public void initView() {
        // Passed unchanged as the request parameter in getData, so it must be read before that
        // call.
        userId = getIntent().getStringExtra("userId");
        SetStatusBarColor(getResources().getColor(R.color.color_FFD38B));
        // setFlags replaces all paint flags with the underline flag alone, which is why the next
        // line turns anti-aliasing back on.
        phoneNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        phoneNumber.getPaint().setAntiAlias(true);
        imgClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap; its listener captures this instance to
                // dismiss it.
                ApplyDialog applyDialog = new ApplyDialog(ApplyPersonInfoActivity.this);
                applyDialog.setImageTop(R.drawable.icon_question);
                applyDialog.setTvdesc("是否拨号？");
                applyDialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
                    @Override
                    public void OnDialogClick(View view) {
                        // Only the "no" button cancels; a click on any other view id the dialog
                        // reports is treated as confirmation.
                        if (view.getId() == R.id.dialog_stv_no) {
                            applyDialog.dismiss();
                        } else {
                            // ACTION_DIAL opens the dialer prefilled rather than placing the call.
                            // The number is read at tap time, so it is whatever contactWay set, or
                            // the layout's text if the request has not returned.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.getText().toString()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            applyDialog.dismiss();
                        }
                    }
                });
                applyDialog.show();
            }
        });
        // The request is asynchronous, so showLoading still runs before onSuccess calls
        // dissLoading.
        getData();
        showLoading();
    }

    private void getData() {
        // tag(this) marks the request with this activity, so it can be cancelled by that tag.
        OkGo.<VdResponse<UserInfoApply>>get("https://203.0.113.10:8105/usersInfoById")
                .tag(this)
                .params("userId", userId)
                .execute(new JsonCallback<VdResponse<UserInfoApply>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<UserInfoApply>> response) {
                        ApplyPersonInfoActivity.this.dissLoading();
                        UserInfoApply data = response.body().data;
                        GlideUtils.loadCircleImage(MyApplication.myApplication, data.headPic, selfImgMy);
                        selfTvName.setText(data.name);
                        // Maps level 1 to 4 to a label. For example, level 3 gives the B-grade
                        // doctor text. Any other value leaves the label as it was.
                        switch (data.level) {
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
                        // String concatenation turns a null value into the text "null" rather than
                        // failing.
                        selfDesc.setText("性别:" + data.sex + " 年龄:" + data.age + " " + data.maritalStatus);
                        selfDesc.setVisibility(View.VISIBLE);
                        // Prefixing "" forces the CharSequence overload of setText whatever the
                        // field's type. An int would otherwise be taken as a string resource id.
                        action.setText("" + data.action);
                        services.setText("" + data.services);
                        diagnosis.setText("" + data.diagnosis);
                        suggest.setText("" + data.suggest);
                        guide.setText("" + data.guide);
                        // Each SuperTextView row shows its value as right-hand text; the row
                        // titles come from the layout.
                        selfImgSetting.setRightString(data.hospitalName);
                        selfCupClick.setRightString(data.departmentsStr);
                        selfLockSafeClick.setRightString(data.careerNameStr);
                        selfCardClick.setRightString(data.gradeStr);
                        selfAboutClick.setRightString(data.workingLifeStr);
                        phoneNumber.setText(data.contactWay);
                    }

                    @Override
                    public void onError(Response<VdResponse<UserInfoApply>> response) {
                        super.onError(response);
                        ApplyPersonInfoActivity.this.onHandleCommonError(response);
                    }
                });
    }

    @Override
    public void initPresenter() {

    }
}
