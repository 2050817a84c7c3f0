/*
 * Gives the learning screen three tap targets: one copies a fixed site address to the clipboard,
 * one opens the score screen, and one starts an exam. Viewing scores and starting the exam both
 * require MyApplication.userInfoAll and its userInfo to be non-null. If either is null,
 * showTipApply shows a dialog that can lead to SelfSettingActivity. Starting the exam first
 * requests a URL with the user's token and then opens it in WebViewActivity. Nothing is loaded
 * when the screen appears; all work starts from a click.
 */
package com.dorbelor.doctor.ui.main.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseFragment;
import com.dorbelor.doctor.model.ExamBean;
import com.dorbelor.doctor.ui.dialog.ApplyDialog;
import com.dorbelor.doctor.ui.main.activity.WebViewActivity;
import com.dorbelor.doctor.ui.my.activity.SelfSettingActivity;
import com.dorbelor.doctor.ui.study.activity.LookScoreActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LearnFragment extends BaseFragment {
    private List<Integer> datalist = new ArrayList<>();

    @BindView(R.id.learnAddress)
    AutoLinearLayout learnAddress;
    @BindView(R.id.imageScore)
    ImageView imageScore;
    @BindView(R.id.imageTest)
    ImageView imageTest;

    @Override
    public void initPresenter() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_learn;
    }

    /**
     * The screen shows fixed content and loads nothing, so the state view is closed right away.
     */
    @Override
    protected void initView() {
        closeStateView();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    protected void loadData() {
    }

    /**
     * Butter Knife routes all three ids here, and the switch on the clicked view's id picks the
     * action.
     */
    @OnClick({R.id.imageScore, R.id.imageTest, R.id.learnAddress})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.learnAddress:
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText("http://www.learning-site.example");
                // The toast is shown right after setText, with no check that the copy succeeded.
                showShortToast("复制成功，可以发给朋友们了。");
                break;

            case R.id.imageScore:
                // Both the user record and its nested userInfo must exist. If either is missing,
                // the user is asked to complete the profile instead.
                if (MyApplication.userInfoAll == null || MyApplication.userInfoAll.userInfo==null)
                    showTipApply();
                else
                    startActivity(LookScoreActivity.class);
                break;
            case R.id.imageTest:
                if (MyApplication.userInfoAll == null  || MyApplication.userInfoAll.userInfo==null)
                    showTipApply();
                else {
                    // The loading indicator is dismissed in both onSuccess and onError, so it
                    // never stays on screen after the request ends.
                    showLoading();
                    OkGo.<VdResponse<ExamBean>>get("https://203.0.113.10:8105/ssoLogin")
                            .tag(this)
                            .params("token", MyApplication.token)
                            .execute(new JsonCallback<VdResponse<ExamBean>>() {
                                @Override
                                public void onSuccess(Response<VdResponse<ExamBean>> response) {
                                    ExamBean bean = response.body().data;
                                    Bundle bundle=new Bundle();
                                    // The exam address from the response is passed to
                                    // WebViewActivity under the key "url".
                                    bundle.putString("url",bean.url);
                                    dissLoading();
                                    startActivity(WebViewActivity.class,bundle);
                                }

                                @Override
                                public void onError(Response<VdResponse<ExamBean>> response) {
                                    super.onError(response);
                                    // The toast shows the request exception's message.
                                    showShortToast(response.getException().getMessage());
                                    dissLoading();
                                }
                            });

                }
                break;
        }
    }

    /**
     * Builds a new dialog on every call. Any click that reaches the listener dismisses it, and
     * every click except the one on dialog_stv_no first opens SelfSettingActivity.
     */
    public void showTipApply() {
        ApplyDialog applyDialog = new ApplyDialog(getContext());
        applyDialog.setImageTop(R.drawable.icon_question);
        applyDialog.setTvdesc("请完善个人资料，申请加入志愿者医生");
        applyDialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
            @Override
            public void OnDialogClick(View v) {
                if (v.getId() != R.id.dialog_stv_no)
                    startActivity(SelfSettingActivity.class);
                applyDialog.dismiss();
            }
        });
        applyDialog.show();

    }
}
