/*
 * Collects a handwritten signature on a SignBoard and uploads it as a picture file. The title bar
 * offers back and a clear action, and the confirm button saves the drawing to a file and posts it
 * as a multipart request. Only a response with status "200" posts a RegiestRefreshEvent(false) and
 * closes the screen; any other response just shows its message.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.event.RegiestRefreshEvent;
import com.dorbelor.doctor.utils.LogUtils;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.ToastUitl;
import com.dorbelor.doctor.widget.SignBoard;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SignActivity extends BaseActivity {

    /**
     * Convenience launcher that needs only a Context; no extras are passed.
     */
    public static void startMe(Context context) {
        context.startActivity(new Intent(context, SignActivity.class));
    }

    @BindView(R.id.sb)
    SignBoard signBoard;
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;

    /**
     * Title bar setup lives here rather than in initView, which is empty.
     */
    @Override
    public void initPresenter() {
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        normalTitleBar.setTitleText("签名");
        normalTitleBar.setRightTitleVisibility(true);
        normalTitleBar.setRightTitle("清除");
        normalTitleBar.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing only resets the board; nothing is sent to the server.
                signBoard.clearBoard();
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // saveFile returns the saved image path; an empty or null path is treated as nothing
        // signed.
        String signPath = signBoard.saveFile();
        if (TextUtils.isEmpty(signPath)) {
            ToastUitl.showShort("请先签名");
            return;
        }

        // Multipart is needed because the signature goes as a File part, alongside the token sent
        // under the userId parameter.
        OkGo.<VdResponse<String>>post("https://203.0.113.1:8105/app/uploadSignaturePictures")
                .tag(this)
                .isMultipart(true)
                .params("userId", MyApplication.token)
                .params("picture", new File(signPath))
                .execute(new JsonCallback<VdResponse<String>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<String>> response) {
                        LogUtils.logd(TAG, response.body().data);
                        ToastUitl.showShort(response.body().message);
                        // Status is compared as the string "200"; the message toast is shown
                        // before this check, whatever the outcome.
                        if ("200".equals(response.body().status)) {
                            EventBus.getDefault().post(new RegiestRefreshEvent(false));
                            finish();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initView() {

    }
}
