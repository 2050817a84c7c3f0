/*
 * Lets the user set a new password after an SMS code has been sent. The screen reads the code and
 * the new password twice, checks them, and posts the code and password as JSON to the
 * password-change endpoint. On success it shows a toast and closes; on failure the base activity's
 * common error handler reports the problem. UpdatePasswordActivity opens this screen after its SMS
 * request succeeds and finishes itself.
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
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.ToastUitl;
import com.dorbelor.doctor.utils.Utils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

import org.json.JSONObject;

public class SetNewPasswordActivity extends BaseActivity {
    public final static String UPDATE_TYPE = "updatetype";
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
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

    String code;
    String password;
    String password2;
    String phone;

    @Override
    public int getLayoutId() {
        return R.layout.new_password;
    }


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

        normalTitleBar.setTitleText("设置密码");
        applySave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePassword();
            }
        });
    }

    /**
     * The checks run in a fixed order: code, new password, confirmation, then equality. The first
     * check that fails shows a toast and returns, so no request is sent. For example, code "1234"
     * with password "abc" and confirmation "abd" shows the mismatch toast and posts nothing.
     */
    private void changePassword() {
        // The map starts from whatever Utils.getHashMap supplies; code and password are added on
        // top of it.
        HashMap<String, Object> hashMap = Utils.getHashMap();
        // The first input field holds the SMS verification code
        code = oldpassword.getText().toString();
        password = newpassword.getText().toString();
        password2 = newpassword2.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUitl.show("请输入验证码", Toast.LENGTH_SHORT);
            return;
        }
        hashMap.put("code", code);
        if (!TextUtils.isEmpty(password)) {
            if (!TextUtils.isEmpty(password2)) {
                if (password.equals(password2)) {
                    // The password is put into the map only after both fields are non-empty and
                    // equal.
                    hashMap.put("password", password);
                } else {
                    ToastUitl.show("两次密码输入的不一致",Toast.LENGTH_SHORT);
                    return;
                }
            } else {
                ToastUitl.show("请确认新的密码",Toast.LENGTH_SHORT);
                return;
            }
        } else {
            ToastUitl.show("请输入新的密码",Toast.LENGTH_SHORT);
            return;
        }


        PostRequest postRequest = OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/changePwd");
        postRequest.upJson(new JSONObject(hashMap));
        postRequest.execute(new JsonCallback<VdResponse<String>>() {
            @Override
            public void onSuccess(Response<VdResponse<String>> response) {
                ToastUitl.showShort("设置密码成功");
                // Finishing returns to whatever screen lies below, since UpdatePasswordActivity
                // closed itself when it opened this one.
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
