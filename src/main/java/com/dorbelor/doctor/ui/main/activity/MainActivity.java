/*
 * Hosts the app's four main tabs. Each tab is a fragment added once into view_content and
 * afterwards shown or hidden, not replaced. onCreate checks the stored user for an empty password,
 * builds or restores the fragments and requests the promise flag. initView builds the tab bar and
 * loads the app config, at most once per process. A tab selection passes a membership gate before
 * SwitchTo, which records mLastPosition so a refused tap can be reverted. A PromiseEvent repeats
 * the promise-flag request, and onNewIntent can jump to tab 1.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.AppManager;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.event.PromiseEvent;
import com.dorbelor.doctor.model.ConfigListModel;
import com.dorbelor.doctor.ui.main.bean.TabEntity;
import com.dorbelor.doctor.ui.main.fragment.HomeFragment;
import com.dorbelor.doctor.ui.main.fragment.LearnFragment2;
import com.dorbelor.doctor.ui.main.fragment.MySelfFragment;
import com.dorbelor.doctor.ui.main.fragment.TalkFragment;
import com.dorbelor.doctor.ui.my.activity.UpdatePasswordActivity;
import com.dorbelor.doctor.utils.GsonUtils;
import com.dorbelor.doctor.utils.LogUtils;
import com.dorbelor.doctor.utils.SPUtils;
import com.dorbelor.doctor.utils.ToastUitl;
import com.dorbelor.doctor.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_tab_layout)
    CommonTabLayout mainTabLayout;
    @BindView(R.id.view_content)
    FrameLayout viewContent;

    /**
     * Four titles. The icon arrays and the SwitchTo cases follow the same index order.
     */
    private String[] mTitles = {"行动首页", "病例交流", "学习大厅", "个人中心",};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_home_normal, R.mipmap.ic_talk_normal,
            R.mipmap.ic_learn_normal, R.mipmap.ic_selfinfo_normal
    };
    private int[] mIconSelectIds = {
            R.mipmap.ic_home_selected, R.mipmap.ic_talk_selected,
            R.mipmap.ic_learn_selected, R.mipmap.ic_selfinfo_selected
    };
    private HomeFragment mHomeFragment;
    private TalkFragment mTalkFragment;
    private LearnFragment2 mLearnFragment;
    private MySelfFragment mySelfFragment;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private Fragment currentFragment;
    private long mExitTime;
    /**
     * Set from the intent in onNewIntent and cleared again by case 1 of SwitchTo.
     */
    private boolean talkListShow=false;
    /**
     * Last tab actually switched to, used to put the tab bar back when a selection is refused.
     */
    private int mLastPosition=0;

    @Override
    public int getLayoutId() {
        // EventBus registration is tied to the layout lookup and undone in onDestroy. The MAIN
        // thread mode below lets the handler touch the UI.
        EventBus.getDefault().register(this);//注册EventBus
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解除注册EventBus
    }

    @Override
    public void initPresenter() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEvent(PromiseEvent event){
        // A PromiseEvent posted anywhere re-queries the flag, which may open PromiseActivity.
        getPromiseFlag();
    }

    @Override
    public void initView() {
        initTab();
        getConfigData();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra defaults to false, and only true switches to tab 1.
        talkListShow = intent.getBooleanExtra("talkListShow", false);

        if (talkListShow)
            SwitchTo(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getConfigData() {
        // Once the config is cached in MyApplication, later calls return early. A successful fetch
        // also stores the JSON in shared preferences under "appconfig".
        if (MyApplication.configListModel != null) {
            return;
        }
        OkGo.<VdResponse<ConfigListModel>>get("https://203.0.113.10:8105/admin/config/list")
                .tag(this)
                .execute(new JsonCallback<VdResponse<ConfigListModel>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ConfigListModel>> response) {
                        MyApplication.configListModel = response.body().data;
                        SPUtils.setSharedStringData(MyApplication.myApplication, "appconfig", GsonUtils.GsonString(response.body().data));

                    }

                    @Override
                    public void onError(Response<VdResponse<ConfigListModel>> response) {
                        super.onError(response);
                        onHandleCommonError(response);
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A user whose password is empty is sent to UpdatePasswordActivity. Setup here still
        // continues underneath.
        if (MyApplication.userInfo != null) {
            if (TextUtils.isEmpty(MyApplication.userInfo.password)) {
                startActivity(UpdatePasswordActivity.class);
            }


        }
        initFragment(savedInstanceState);
        getPromiseFlag();
    }

    /**
     * A status other than "200" shows the server message and stops. Otherwise any data except "0"
     * opens PromiseActivity: "1" opens it and "0" does nothing. Null data also opens it, since
     * "0".equals(null) is false.
     */
    private void getPromiseFlag() {
        OkGo.<VdResponse<String>>get("https://203.0.113.10:8105/app/isQian")
                .tag(this)
                .params("userId", MyApplication.token)
                .execute(new JsonCallback<VdResponse<String>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<String>> response) {

                        LogUtils.logd(TAG, response.body().data);

                        if (!"200".equals(response.body().status)) {
                            ToastUitl.showShort(response.body().message);
                            return;
                        }

                        if (!"0".equals(response.body().data)) {

                            PromiseActivity.startMe(context);

                        }


                    }


                });
    }

    private void initTab() {
        // Relies on mTitles, mIconSelectIds and mIconUnselectIds having the same length.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mainTabLayout.setTabData(mTabEntities);
        mainTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //未进行医师会员申请
                if (MyApplication.level<=1&&(position==1||position==2)
                        &&(MyApplication.userInfoAll==null||MyApplication.userInfoAll.userInfo == null)){
                    // Tabs 1 and 2 are refused at level 1 or lower when no full user info exists.
                    // The bar has already moved, so it is reset to mLastPosition and SwitchTo is
                    // skipped.
                    Utils.showTipApply(MainActivity.this);
                    mainTabLayout.setCurrentTab(mLastPosition);
                    return;
                }
                SwitchTo(position);

                //第四个页面背景色有点深，增加点击第四个标签，状态栏背景色变深
                if (position==3){
                    // Tab 3 gets its own status bar colour. Every other tab restores the default
                    // through the no-argument overload.
                    SetStatusBarColor(getResources().getColor(R.color.color_EDA0A0));
                }else {
                    SetStatusBarColor();
                }


            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initFragment(Bundle savedInstanceState) {
        // A fresh start opens tab 0.
        int currentTabPosition = 0;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        /** 在Activity中恢复时，系统会调用onSaveInstanceState方法实现对Fragment的保存，
         * 并在Activity恢复时重新建立与这些Fragment之间的关联，
         * 因此mHomeFragment字段和TalkFragment字段及LearnFragment字段在经历了Activity的资源回收、
         * 重建的过程中恢复到Activity的字段影射已经指向了系统为Activity恢复重新创建的HomeFragment实例和
         *TalkFragment实例和LearnFragment实例。*/

        //判断是不是第一次实例化，不是就不用创建新的Fragment（Fix 屏幕旋转时界面销毁重建时，会执行onReStoreinstanceState
        if (savedInstanceState != null) {
            // On recreation the fragment manager has already re-added the fragments, so they are
            // fetched by the tags used in add below. Creating new ones would stack duplicates in
            // view_content.
            mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("mHomeFragment");
            mTalkFragment = (TalkFragment) getSupportFragmentManager().findFragmentByTag("mTalkFragment");
            mLearnFragment = (LearnFragment2) getSupportFragmentManager().findFragmentByTag("mLearnFragment");
            mySelfFragment = (MySelfFragment) getSupportFragmentManager().findFragmentByTag("mySelfFragment");
            // getInt returns 0 when the key is absent, which selects the home tab.
            currentTabPosition = savedInstanceState.getInt("HOME_CURRENT_TAB_POSITION");
        } else {
            //创建HomeFragment和TalkFragment和LearnFragment对象
            mHomeFragment = new HomeFragment();
            mTalkFragment = new TalkFragment();
            mLearnFragment = new LearnFragment2();
            mySelfFragment = new MySelfFragment();

            // All four fragments share the same container; from here on only their visibility
            // changes.
            transaction.add(R.id.view_content, mHomeFragment, "mHomeFragment");
            transaction.add(R.id.view_content, mTalkFragment, "mTalkFragment");
            transaction.add(R.id.view_content, mLearnFragment, "mLearnFragment");
            transaction.add(R.id.view_content, mySelfFragment, "mySelfFragment");
        }

        // 提交事务
        transaction.commit();
        // 切Fragment
        SwitchTo(currentTabPosition);
        // Syncs the tab bar highlight with the fragment just shown.
        mainTabLayout.setCurrentTab(currentTabPosition);
    }

    /**
     * 切换到position位置的Fragment
     *
     * @param position
     */
    private void SwitchTo(int position) {
        // Recorded first so that the gate in onTabSelect can restore it.
        mLastPosition=position;
        LogUtils.logd("主页菜单position"+position);
        // Each case hides the other three fragments and shows one. commitAllowingStateLoss lets
        // the switch happen even after state has been saved, for example from onNewIntent, but the
        // change may then be lost on restore. Positions outside 0 to 3 show or hide nothing.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                ft.hide(mTalkFragment);
                ft.hide(mLearnFragment);
                ft.hide(mySelfFragment);
                ft.show(mHomeFragment);
                ft.commitAllowingStateLoss();
                break;
            case 1:
                ft.hide(mHomeFragment);
                ft.hide(mLearnFragment);
                ft.hide(mySelfFragment);
                ft.show(mTalkFragment);
                // Arriving through onNewIntent does not move the tab bar, so it is moved to tab 1
                // here. Clearing the flag stops later switches from repeating this.
                if (talkListShow) {
                    mainTabLayout.setCurrentTab(1);
                    talkListShow = false;
                }
                ft.commitAllowingStateLoss();

                break;
            case 2:
                ft.hide(mHomeFragment);
                ft.hide(mTalkFragment);
                ft.hide(mySelfFragment);
                ft.show(mLearnFragment);
                ft.commitAllowingStateLoss();

                break;
            case 3:
                ft.hide(mHomeFragment);
                ft.hide(mTalkFragment);
                ft.hide(mLearnFragment);
                ft.show(mySelfFragment);
                ft.commitAllowingStateLoss();

                break;
        }
    }

    /**
     * 监听返回键,退出程序
     */
    @Override
    public void onBackPressed() {

        // Exit needs two presses. A first press, or one more than 2000 ms after the last, shows a
        // toast and records the time. Presses at t=0 and t=1500 exit; presses at t=0 and t=2500
        // show the toast again.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUitl.showShort("再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().AppExit(MainActivity.this, true);
        }
    }

}
