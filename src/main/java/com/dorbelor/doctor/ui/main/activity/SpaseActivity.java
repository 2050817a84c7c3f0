/*
 * Splash screen that waits about one second and then opens LoginActivity when no token is saved in
 * shared preferences, or MainActivity otherwise, finishing itself either way. Alongside that delay
 * it requests the app configuration, keeps it in MyApplication.configListModel and stores it as
 * JSON under "appconfig". Navigation does not wait for the configuration request to finish.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.ConfigListModel;
import com.dorbelor.doctor.ui.my.activity.LoginActivity;
import com.dorbelor.doctor.utils.GsonUtils;
import com.dorbelor.doctor.utils.SPUtils;

public class SpaseActivity extends BaseActivity {

    @BindView(R.id.image_click)
    ImageView imageClick;

    @Override
    public int getLayoutId() {
        return  R.layout.spase;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // SetTranslanteBar is called before the timer starts.
        SetTranslanteBar();
        animateToNext();

        OkGo.<VdResponse<ConfigListModel>>get("https://203.0.113.1:8105/admin/config/list")
                .execute(new JsonCallback<VdResponse<ConfigListModel>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ConfigListModel>> response) {
                        MyApplication.configListModel = response.body().data;
                        // The same config is stored both in memory and, serialized by GsonUtils,
                        // in shared preferences.
                        SPUtils.setSharedStringData(MyApplication.myApplication,"appconfig", GsonUtils.GsonString(response.body().data));
                    }

                    @Override
                    public void onError(Response<VdResponse<ConfigListModel>> response) {
                        super.onError(response);
                        onHandleCommonError(response);
                    }
                });
    }

    private void animateToNext() {

        // Alpha goes from 1.0 to 1.0, so nothing visibly changes and the animation acts as a
        // one-second timer.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The stored "token" string decides the route: empty or missing goes to login.
                if (TextUtils.isEmpty(SPUtils.getSharedStringData(SpaseActivity.this, "token"))){
                    startActivity(LoginActivity.class);
                }else{
                    startActivity(MainActivity.class);
                }
                // Finishing keeps the splash screen out of the back stack.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageClick.startAnimation(alphaAnimation);
    }

}
