/*
 * Sets or changes the user's password, depending on the UPDATE_TYPE int extra. Type 0 hides
 * topView and asks only for a new password twice, while type 1 also requires the old password.
 * changePassword validates the fields for the current type and posts them as JSON to the
 * password-change endpoint. The forgot-password link instead asks for confirmation, sends an SMS
 * to the phone number in the shared profile, then opens SetNewPasswordActivity and closes this
 * screen.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.ui.dialog.ApplyDialog;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.ToastUitl;
import com.dorbelor.doctor.utils.Utils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

import org.json.JSONObject;

public class UpdatePasswordActivity extends BaseActivity {
    /**
     * Intent extra key read in initView. When the extra is missing, type defaults to 0.
     */
    public final static String UPDATE_TYPE = "updatetype";
    // 0: set a first password, 1: change the existing one
    private int type = 0;
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.newpasswordTitle2)
    TextView newpasswordTitle2;
    @BindView(R.id.oldpassword)
    EditText oldpassword;
    @BindView(R.id.newpassword)
    EditText newpassword;
    @BindView(R.id.newpassword2)
    EditText newpassword2;
    @BindView(R.id.applySave)
    TextView applySave;
    @BindView(R.id.bottom)
    AutoLinearLayout bottom;
    @BindView(R.id.newpasswordTitle)
    TextView newpasswordTitle;
    @BindView(R.id.tvForgetPassWord)
    TextView tvForgetPassWord;
    @BindView(R.id.topView)
    AutoLinearLayout topView;

    boolean booGetCode = true;


    @Override
    public int getLayoutId() {
        return R.layout.update_password;
    }

    String code;
    String oldPassWord;
    String password;
    String password2;
    String phone;

    @Override
    public void initView() {
        normalTitleBar.setTitleVisibility(true);
        normalTitleBar.setTvLeftVisiable(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Type 0 relabels both prompts and hides topView. Type 1, and any other value, shows the
        // change-password title and keeps the default layout.
        type = getIntent().getIntExtra(UPDATE_TYPE, 0);
        if (type == 0) {
            normalTitleBar.setTitleText("设置密码");
            newpasswordTitle.setText("请输入密码");
            newpasswordTitle2.setText("请再次输入密码");
            topView.setVisibility(View.GONE);
        } else if (type == 1) {
            normalTitleBar.setTitleText("修改密码");
        } else {
            normalTitleBar.setTitleText("修改密码");
        }
        tvForgetPassWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ApplyDialog applyDialog = new ApplyDialog(UpdatePasswordActivity.this);
                applyDialog.setTvdesc("您确定要找回旧密码吗？");
                applyDialog.setShowLeft(true);
                applyDialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
                    @Override
                    public void OnDialogClick(View view) {
                        // Only the confirm button sends the SMS; any other button in the dialog
                        // just dismisses it.
                        if (view.getId() == R.id.dialog_stv_yes) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            // The phone number comes from the profile shared in MyApplication, so
                            // this path expects a profile that was already loaded, for example by
                            // SelfSettingActivity.getData.
                            map.put("phoneNumber", MyApplication.userInfoAll.userInfo.phone);
                            showLoading();
                            PostRequest postRequest = OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/sendSMS");
                            postRequest.tag(UpdatePasswordActivity.this);
                            postRequest.upJson(new JSONObject(map));
                            postRequest.execute(new JsonCallback<VdResponse<String>>() {
                                @Override
                                public void onSuccess(Response<VdResponse<String>> response) {
                                    String data = response.body().data;
                                    if(data!=null){
                                        // The server's message text is shown as a toast.
                                        showShortToast(data);
                                    }else{
                                        showShortToast(data);
                                    }
                                    // Moves on to SetNewPasswordActivity, where the user enters
                                    // the received code. This screen finishes so that pressing
                                    // back does not return to it.
                                    startActivity(SetNewPasswordActivity.class);
                                    finish();
                                }

                                @Override
                                public void onError(Response<VdResponse<String>> response) {
                                    super.onError(response);
                                    showError(response);
                                    // On failure the loading indicator is closed and the dialog
                                    // stays open, so the user can retry or cancel.
                                    dissLoading();
                                }
                            });
                        } else {
                            applyDialog.dismiss();
                        }

                    }
                });
                applyDialog.show();
            }
        });


        applySave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePassword();
            }
        });
    }

    /**
     * All three fields are read on every call, but which of them are checked and sent depends on
     * type. The first failed check shows a toast and returns before any request is made.
     */
    private void changePassword() {
        HashMap<String, Object> hashMap = Utils.getHashMap();
        oldPassWord = oldpassword.getText().toString();
        password = newpassword.getText().toString();
        password2 = newpassword2.getText().toString();
        if (type == 0) {
            if (!TextUtils.isEmpty(password)) {
                // For type 0 an empty confirmation is caught by this equality test: "abc" compared
                // with "" fails and shows the mismatch toast.
                if (!password.equals(password2)) {
                    ToastUitl.show("两次密码输入的不一致", Toast.LENGTH_SHORT);
                    return;
                }
                hashMap.put("password", password);
            } else {
                ToastUitl.show("请输入密码", Toast.LENGTH_SHORT);
                return;
            }

        } else if (type == 1) {
            // Type 1 requires the old password, sent under the key oldPassWord. It then needs a
            // non-empty new password and a matching confirmation, checked in that order.
            if (!TextUtils.isEmpty(oldPassWord)) {
                hashMap.put("oldPassWord", oldPassWord);
            } else {
                ToastUitl.show("请输入旧密码", Toast.LENGTH_SHORT);
                return;
            }
            if (!TextUtils.isEmpty(password)) {
                if (!TextUtils.isEmpty(password2)) {
                    if (password.equals(password2)) {
                        hashMap.put("password", password);
                    } else {
                        ToastUitl.show("两次密码输入的不一致", Toast.LENGTH_SHORT);
                        return;
                    }
                } else {
                    ToastUitl.show("请确认新的密码", Toast.LENGTH_SHORT);
                    return;
                }
            } else {
                ToastUitl.show("请输入新的密码", Toast.LENGTH_SHORT);
                return;
            }
        }
        PostRequest postRequest = OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/changePwd");
        postRequest.upJson(new JSONObject(hashMap));
        postRequest.execute(new JsonCallback<VdResponse<String>>() {
            @Override
            public void onSuccess(Response<VdResponse<String>> response) {
                // The toast wording follows type: 0 reports a password that was set, and any other
                // value reports a password that was changed.
                if (type == 0) {
                    ToastUitl.showShort("设置密码成功");
                } else {
                    ToastUitl.showShort("修改密码成功");
                }
                finish();
            }

            @Override
            public void onError(Response<VdResponse<String>> response) {
                super.onError(response);
                onHandleCommonError(response);
            }
        });
    }

    @Override
    public void initPresenter() {

    }

}
