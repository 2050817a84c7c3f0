/*
 * Account settings screen. It fills an id row and a phone row from user data held in static fields
 * of MyApplication, and it opens screens to change the phone number or the password. The phone
 * screen is started with request code 110. When that screen returns RESULT_OK, onActivityResult
 * rereads the phone from the same static fields, so the row shows whatever is stored there at that
 * moment. getData fetches the full user record, stores it in MyApplication.userInfoAll and
 * refreshes the phone row from it.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.UserInfo;
import com.dorbelor.doctor.utils.NormalTitleBar;

public class AccountSafeActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.account_id)
    SuperTextView accountId;
    @BindView(R.id.account_phone)
    SuperTextView accountPhone;
    @BindView(R.id.account_password)
    SuperTextView accountPassword;

    @Override
    public void initView() {
        normalTitleBar.setTitleText("账号设置");
        normalTitleBar.setTitleVisibility(true);
        normalTitleBar.setTvLeftVisiable(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The full record in userInfoAll is preferred. If it or its nested userInfo is null, only
        // the phone is set, taken from MyApplication.userInfo.phoneNumber, and the id row keeps
        // its layout default.
        if (MyApplication.userInfoAll != null && MyApplication.userInfoAll.userInfo != null) {
            if (!TextUtils.isEmpty(MyApplication.userInfoAll.userInfo.vNumber)) {
                accountId.setRightString(MyApplication.userInfoAll.userInfo.vNumber);
            } else {
                // A null or empty vNumber hides the whole id row instead of showing a blank value.
                accountId.setVisibility(View.GONE);
            }
            accountPhone.setRightString(MyApplication.userInfoAll.userInfo.phone);
        } else {
            accountPhone.setRightString(MyApplication.userInfo.phoneNumber);
        }

        accountPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 110 must match the check in onActivityResult, or the phone row is
                // not refreshed.
                startActivityForResult(UpdatePhoneActivity.class, 110);
            }
        });
        accountPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("updatetype", 1);
                // This screen is not started for a result, and onActivityResult has no branch for
                // it, so nothing here is refreshed when it closes.
                startActivity(UpdatePasswordActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a cancelled phone change leaves the row as it was. The same
        // fallback as in initView picks the source of the number.
        if (resultCode == RESULT_OK && requestCode == 110) {
            if (MyApplication.userInfoAll != null && MyApplication.userInfoAll.userInfo != null) {
                accountPhone.setRightString(MyApplication.userInfoAll.userInfo.phone);
            } else {
                accountPhone.setRightString(MyApplication.userInfo.phoneNumber);
            }
        }
    }
    /**
     * Shows the loading indicator and requests the user record with the session token. On success
     * it hides the indicator and replaces MyApplication.userInfoAll with the returned data. The
     * request is tagged with this activity so OkGo can cancel it by that tag.
     */
    public void getData() {
        showLoading();
        OkGo.<VdResponse<UserInfo>>get("https://203.0.113.10:8105/userInfo/queryAll")
                .tag(this)
                .params("token", MyApplication.token)
                .execute(new JsonCallback<VdResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<UserInfo>> response) {
                        dissLoading();
                        UserInfo data = response.body().data;
                        // Replacing the static record also changes what initView and
                        // onActivityResult read from then on.
                        MyApplication.userInfoAll = data;
                        accountPhone.setRightString(data.userInfo.phone);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initPresenter() {

    }
}
