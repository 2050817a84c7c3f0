/*
 * Login screen that signs a user in with a phone number plus either an SMS code or a password,
 * chosen by the type field. On start it asks for runtime permissions and offers a settings dialog
 * if they are refused. btnClick routes taps: the code button calls getCode, which checks the
 * phone, starts a 60-second TimeCount and posts the number to the SMS endpoint. The login button
 * calls login, which posts the phone, the current token and the code or password. A successful
 * login stores the user in MyApplication and shared preferences, starts the IM login, then opens
 * MainActivity and finishes.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.AppConstant;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.LoginInfoModel;
import com.dorbelor.doctor.ui.main.activity.MainActivity;
import com.dorbelor.doctor.ui.main.activity.WebViewActivity;
import com.dorbelor.doctor.utils.FormatUtil;
import com.dorbelor.doctor.utils.GsonUtils;
import com.dorbelor.doctor.utils.LogUtils;
import com.dorbelor.doctor.utils.SPUtils;
import com.dorbelor.doctor.utils.ToastUitl;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @BindView(R.id.tv_register_click)
    TextView tvRegisterClick;

    @BindView(R.id.tv_regiser_protocol)
    TextView tv_regiser_protocol;

    @BindView(R.id.changeLoginWay)
    TextView changeLoginWay;

    @BindView(R.id.loginByWeixin)
    ImageView loginByWeixin;

    @BindView(R.id.loginByQQ)
    ImageView loginByQQ;


    @BindView(R.id.image_click)
    ImageView imageClick;

    @BindView(R.id.et_user_phone)
    EditText etUserPhone;

    @BindView(R.id.et_user_code)
    EditText etUserCode;


    private TimeCount mTimeCount;

    /**
     * Gate for the code button, shared by btnClick, getCode and TimeCount: cleared before each
     * request, and set again by getCode when a check fails or by TimeCount.onFinish, so taps
     * during the countdown do nothing.
     */
    boolean booGetCode = true;

    /**
     * Login mode: 1 sends the etUserCode text as an SMS code and 2 sends it as a password; the
     * changeLoginWay tap flips it and login reads it.
     */
    private int type = 1;


    /**
     * Filled from the input fields at the start of each getCode or login call.
     */
    private String code, phone, password;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void initView() {

        // RxPermissions emits one combined result for all five permissions, so granted is false if
        // any one of them is refused.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (!granted) {
                            showMissingPermissionDialog();
                        }
                    }
                });

    }

    @Override
    public void initPresenter() {

    }

    /**
     * One handler for five views; the ViewBinding wires each of them here through a debouncing
     * click listener.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_register_click, R.id.tv_private, R.id.tv_regiser_protocol, R.id.changeLoginWay})
    public void btnClick(View v) {
        switch (v.getId()) {

            case R.id.tv_get_code:
                // The flag is cleared before getCode runs, so a quick second tap cannot send
                // another SMS request; getCode or the timer sets it back.
                if (booGetCode) {
                    booGetCode = false;
                    getCode();
                }
                break;
            // The braces scope b so the next case can declare its own b in the same switch.
            case R.id.tv_private: {
                Bundle b = new Bundle();
                b.putString("url", "https://203.0.113.10:8105/yinsiAgreementHtml");
                startActivity(WebViewActivity.class, b);
            }
            break;
            case R.id.tv_regiser_protocol:
                Bundle b = new Bundle();
                b.putString("url", "https://203.0.113.10:8105/userAgreementHtml");
                startActivity(WebViewActivity.class, b);
                break;
            case R.id.tv_register_click:
                login();

                break;
            case R.id.changeLoginWay:

                // Switching mode clears the field so text typed in one mode is not sent as the
                // other kind, and the code button is hidden in password mode.
                if (type == 1) {
                    type = 2;
                    tvGetCode.setVisibility(View.GONE);
                    etUserCode.setText("");
                    etUserCode.setHint("请输入登陆密码");
                    changeLoginWay.setText("手机验证码登陆");
                } else {
                    type = 1;
                    tvGetCode.setVisibility(View.VISIBLE);
                    etUserCode.setText("");
                    etUserCode.setHint("请输入验证码");
                    changeLoginWay.setText("账号密码登陆");
                }

                break;

        }
    }


    /**
     * Checks the phone number first, resetting booGetCode and returning without a request on
     * either failure. The countdown starts before the network call, so a failed request leaves the
     * button locked until the countdown ends.
     */
    private void getCode() {


        phone = etUserPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            booGetCode = true;
            ToastUitl.showShort("手机号不能为空");
            return;
        }
        if (!FormatUtil.isMobileNO(phone)) {
            booGetCode = true;
            ToastUitl.showShort("手机号格式有误");
            return;
        }
        // 60000 ms in total with 1000 ms ticks; onTick shows whole seconds by integer division,
        // e.g. 30500 ms left displays 30, and onFinish re-enables the button after one minute.
        mTimeCount = new TimeCount(60000, 1000);
        mTimeCount.start();

        Map<String, String> maps = new HashMap<>();
        maps.put("phoneNumber", phone);
        // The map becomes a one-key JSON body holding phoneNumber, sent by upJson.
        JSONObject jsonObject = new JSONObject(maps);
        // tag(this) ties the request to this activity so OkGo can cancel it by that tag.
        OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/sendSMS")//
                .tag(this)//
                .upJson(jsonObject)//
                .execute(new JsonCallback<VdResponse<String>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<String>> response) {
                        // The data field of the server reply is shown to the user as the message.
                        String msg = response.body().data;
                        if (msg != null) {
                            showShortToast(msg);
                        } else {
                            showShortToast(msg);
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<String>> response) {
                        super.onError(response);
                        showError(response);
                        dissLoading();

                    }
                });
    }


    /**
     * Checks the phone, then the field that type requires, and returns with a toast at the first
     * failure before any request is made. The body carries the current MyApplication.token,
     * phoneNumber and exactly one of password or code.
     */
    private void login() {
        phone = etUserPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUitl.showShort("手机号不能为空");
            return;
        }
        if (!FormatUtil.isMobileNO(phone)) {
            ToastUitl.showShort("手机号格式有误");
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("token", MyApplication.token);
        maps.put("phoneNumber", phone);
        if (type == 2) {
            password = etUserCode.getText().toString();
            if (TextUtils.isEmpty(password)) {
                ToastUitl.showShort("请输入登陆密码");
                return;
            }
            maps.put("password", password);
        } else {
            code = etUserCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUitl.showShort("请输入验证码");
                return;
            }
            maps.put("code", code);
        }

        JSONObject jsonObject = new JSONObject(maps);
        // showLoading comes after all checks, so the early returns never leave the indicator
        // showing; both callbacks call dissLoading.
        showLoading();
        OkGo.<VdResponse<LoginInfoModel>>post("https://203.0.113.10:8105/login")//
                .tag(this)//
                .upJson(jsonObject)//
                .execute(new JsonCallback<VdResponse<LoginInfoModel>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<LoginInfoModel>> response) {
                        LoginInfoModel loginInfoModel = response.body().data;
                        // The session is saved only when userId is non-empty; in both cases the
                        // screen then moves on to MainActivity.
                        if (!TextUtils.isEmpty(loginInfoModel.userId)) {
                            // userId is used as the app token, the IM account and the IM token,
                            // both in memory and in shared preferences.
                            MyApplication.token = loginInfoModel.userId;
                            MyApplication.userInfo = loginInfoModel;
                            SPUtils.setSharedStringData(LoginActivity.this, "token", loginInfoModel.userId);
                            SPUtils.setSharedStringData(LoginActivity.this, AppConstant.USER_INFO_LOGIN, GsonUtils.GsonString(loginInfoModel));
                            SPUtils.setSharedStringData(LoginActivity.this, AppConstant.YUNACCID, loginInfoModel.userId);

                            SPUtils.setSharedStringData(LoginActivity.this, AppConstant.YUNTOKEN, loginInfoModel.userId);

                            // The IM login runs asynchronously with userId as both account and
                            // token; its result is only logged.
                            LoginInfo info = new LoginInfo(loginInfoModel.userId, loginInfoModel.userId);
                            RequestCallback callback =
                                    new RequestCallback<LoginInfo>() {

                                        @Override
                                        public void onSuccess(LoginInfo mLoginInfo) {
                                            LogUtils.logd("网易云登录：成功");
                                            // On success NimUIKit gets the account in lower case.
                                            NimUIKit.setAccount(loginInfoModel.userId.toLowerCase());
                                        }

                                        @Override
                                        public void onFailed(int i) {
                                            LogUtils.logd("网易云登录：失败");
                                        }

                                        @Override
                                        public void onException(Throwable throwable) {
                                            LogUtils.logd("网易云登录：失败" + throwable.getMessage());
                                        }
                                    };
                            NIMClient.getService(AuthService.class).
                                    login(info).setCallback(callback);
                        }
                        // This runs once the IM login has been started, so MainActivity may open
                        // before that login completes.
                        dissLoading();
                        startActivity(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(Response<VdResponse<LoginInfoModel>> response) {
                        super.onError(response);
                        showError(response);
                        dissLoading();

                    }
                });
    }

    /**
     * Countdown that locks the code button and shows the seconds left. As an inner class it reads
     * and writes tvGetCode and booGetCode on the activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // unbind sets tvGetCode to null, so the timer can still fire after the binding is
            // cleared; this check skips the UI work then.
            if (tvGetCode == null) {
                return;
            }
            // Restores the gate and the label so a new code can be requested.
            booGetCode = true;
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGetCode == null) {
                return;
            }
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * 显示缺失权限提示
     */
    public void showMissingPermissionDialog() {
        // The dialog cannot be cancelled: the user must tap quit, which only dismisses it, or
        // settings, which opens the app's system settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.basic_help);
        builder.setMessage(R.string.basic_string_help_text);

        // 拒绝, 关闭对话框
        builder.setNegativeButton(R.string.basic_quit, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton(R.string.basic_settings, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    public void startAppSettings() {
        // The package: URI points to this app's own details page, where permissions can be
        // changed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
