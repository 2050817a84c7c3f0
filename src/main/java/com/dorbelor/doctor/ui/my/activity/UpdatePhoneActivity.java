/*
 * Lets the user replace the account's phone number after confirming it with an SMS code. initView
 * shows the current number and wires the buttons. The code button goes through getCode, which
 * validates the new number, starts a 60-second TimeCount and posts the SMS request. The save
 * button goes through updatePhone, which validates and posts the number plus the code. booGetCode
 * and the countdown together keep the code button from firing again until the countdown ends, and
 * a successful update changes the cached user record, sets RESULT_OK and closes the screen.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.AppConstant;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.utils.FormatUtil;
import com.dorbelor.doctor.utils.GsonUtils;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.SPUtils;
import com.dorbelor.doctor.utils.ToastUitl;
import com.dorbelor.doctor.utils.Utils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 更换手机号界面
 */
public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.phonepre)
    TextView phonepre;
    @BindView(R.id.phone)
    EditText etPhone;
    @BindView(R.id.phoneCode)
    EditText phoneCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.applySave)
    TextView applySave;
    @BindView(R.id.bottom)
    AutoLinearLayout bottom;

    /**
     * Set from the input when a request is built; the update's success callback writes this field
     * back into the user record.
     */
    private String phone;
    private String code;
    private TimeCount mTimeCount;
    /**
     * True while a code may be requested. It is cleared on tap and restored on a validation
     * failure or when the countdown finishes.
     */
    boolean booGetCode = true;

    @Override
    public int getLayoutId() {
        return R.layout.update_phone_safe;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        normalTitleBar.setTitleText("更改手机号");
        normalTitleBar.setTitleVisibility(true);
        normalTitleBar.setTvLeftVisiable(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdatePhoneActivity.this.finish();
            }
        });
        // Prefers the full user record's phone and falls back to the login record's number; the
        // success path in updatePhone picks the record by the same test.
        if(MyApplication.userInfoAll != null && MyApplication.userInfoAll.userInfo != null ){
            phonepre.setText(MyApplication.userInfoAll.userInfo.phone);
        }else{
            phonepre.setText(MyApplication.userInfo.phoneNumber);
        }

        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a request or countdown is in progress.
                if (booGetCode) {
                    booGetCode = false;
                    getCode();
                }
            }
        });
        applySave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePhone();
            }
        });
    }

    private void updatePhone() {
        phone = etPhone.getText().toString();
        code = phoneCode.getText().toString();
        // Checks run in order: empty number, number format, then code. Any failure shows a toast
        // and sends nothing.
        if (TextUtils.isEmpty(phone)) {
            ToastUitl.showShort("手机号不能为空");
            return;
        }
        if (!FormatUtil.isMobileNO(phone)) {
            ToastUitl.showShort("手机号格式有误");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUitl.showShort("请输入验证码");
            return;
        }
        // The body starts from Utils.getHashMap() and adds the new phone and the code before being
        // sent as JSON.
        HashMap<String, Object> user = Utils.getHashMap();
        user.put("phone", phone);
        user.put("code", code);
        OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/usersInfo/updatePhone")
                .upJson(new JSONObject(user))
                .execute(new JsonCallback<VdResponse<String>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<String>> response) {
                        ToastUitl.showShort("修改成功");
                        setResult(RESULT_OK);
                        // Only the fallback login record is also saved to shared preferences, as
                        // JSON under USER_INFO_LOGIN.
                        if(MyApplication.userInfoAll != null && MyApplication.userInfoAll.userInfo != null ){
                            MyApplication.userInfoAll.userInfo.phone = phone;
                        }else{
                            MyApplication.userInfo.phoneNumber = phone;
                            SPUtils.setSharedStringData(UpdatePhoneActivity.this, AppConstant.USER_INFO_LOGIN, GsonUtils.GsonString(MyApplication.userInfo));
                        }
                       UpdatePhoneActivity.this.finish();
                    }

                    @Override
                    public void onError(Response<VdResponse<String>> response) {
                        super.onError(response);
                        onHandleCommonError(response);
                    }
                });
    }

    private void getCode() {
        phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUitl.showShort("手机号不能为空");
            // Restoring the flag here re-enables the button, since no countdown has started that
            // would do it later.
            booGetCode = true;
            return;
        }
        if (!FormatUtil.isMobileNO(phone)) {
            ToastUitl.showShort("手机号格式有误");
            booGetCode = true;
            return;
        }
        // The countdown starts before the request is sent and runs whatever the outcome; the
        // button comes back only in onFinish.
        mTimeCount = new TimeCount(60000, 1000);
        mTimeCount.start();
        HashMap map = new HashMap<>();
        map.put("phoneNumber", phone);
        OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/sendSMS")
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new JsonCallback<VdResponse<String>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<String>> response) {
                        // Shows the response's data string as a toast when it is present.
                        String msg = response.body().data;
                        if(msg != null)showShortToast(msg);
                    }

                    @Override
                    public void onError(Response<VdResponse<String>> response) {
                        super.onError(response);
                        onHandleCommonError(response);
                    }
                });
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Shows whole seconds by integer division, e.g. 45300 ms left shows 45秒.
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Resetting booGetCode and clickability together reopens both guards on the code
            // button.
            booGetCode = true;
            tvGetCode.setClickable(true);
            tvGetCode.setText("获取验证码");
        }
    }
}
