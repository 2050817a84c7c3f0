/*
 * Shows a promise screen whose sign button opens SignActivity. The screen subscribes to
 * RegiestRefreshEvent on the main thread, finishes when one arrives, and ignores back presses.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.event.RegiestRefreshEvent;
import com.dorbelor.doctor.utils.NormalTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromiseActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;

    public static void startMe(Context context){
        Intent intent = new Intent(context, PromiseActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        // Registration happens when the layout id is requested and is undone in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_promise;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RegiestRefreshEvent regiestRefreshEvent){
        finish();
    }
    /**
     * Empty override, so the back key does nothing and the event handler is how the shown code
     * closes this screen.
     */
    @Override
    public void onBackPressed() {
    }
    @Override
    public void initView() {
        normalTitleBar.setTitleText("承诺书");
    }

    @OnClick(R.id.tv_sign)
    public void toSign(){
        SignActivity.startMe(context);
    }
}
