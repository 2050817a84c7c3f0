/*
 * Builds the app's home screen: a rotating image banner and a grid of thirteen entry tiles, each
 * opening a different activity or a tip prompt. When the view is first set up, initView starts two
 * independent network requests. getIndex loads the banner items, the activity and review counts,
 * and the user's numeric level. getData loads the full user record into the shared
 * MyApplication.userInfoAll. Both responses end in initStateView, which picks colored or gray tile
 * icons from the fragment's level field. OnClick applies the same level tiers, so a tile that
 * looks gray shows the apply tip or does nothing.
 */
package com.dorbelor.doctor.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.AppConstant;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseFragment;
import com.dorbelor.doctor.model.BannerList;
import com.dorbelor.doctor.model.UserInfo;
import com.dorbelor.doctor.ui.main.activity.ApplyJoinListActivity;
import com.dorbelor.doctor.ui.main.activity.ApplyLaunchActivity;
import com.dorbelor.doctor.ui.main.activity.ApplyMyStateActivity;
import com.dorbelor.doctor.ui.main.activity.JoinListActivity;
import com.dorbelor.doctor.ui.main.activity.LeaderWorkSpaceActivity;
import com.dorbelor.doctor.ui.main.activity.RegistrationReviewActivity;
import com.dorbelor.doctor.ui.main.activity.SelfActionWhereActivity;
import com.dorbelor.doctor.ui.main.activity.SelfApplyStateActivity;
import com.dorbelor.doctor.ui.main.activity.SelfWorkApplyActivity;
import com.dorbelor.doctor.ui.main.activity.SelfWorkSpaceActivity;
import com.dorbelor.doctor.ui.main.activity.SuggestActivity;
import com.dorbelor.doctor.ui.main.activity.TaskNewFllowActivity;
import com.dorbelor.doctor.ui.main.activity.WebViewActivity;
import com.dorbelor.doctor.ui.main.activity.WorkReportActivity;
import com.dorbelor.doctor.utils.GlideImageLoader;
import com.dorbelor.doctor.utils.GsonUtils;
import com.dorbelor.doctor.utils.SPUtils;
import com.dorbelor.doctor.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps state between network callbacks and UI events in plain fields: bannerLists, imageUrls,
 * level and first. The views are bound by ButterKnife from fragment_home, so they are usable only
 * after the base class has inflated and bound the layout.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.home_banner)
    Banner homeBanner;

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.numbers)
    TextView numbers;

    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.title5)
    TextView title5;
    @BindView(R.id.title6)
    TextView title6;
    @BindView(R.id.title7)
    TextView title7;
    @BindView(R.id.title8)
    TextView title8;
    @BindView(R.id.title9)
    TextView title9;
    @BindView(R.id.title10)
    TextView title10;
    @BindView(R.id.title11)
    TextView title11;
    @BindView(R.id.title12)
    TextView title12;
    @BindView(R.id.title13)
    TextView title13;

    @BindView(R.id.view_click1)
    AutoLinearLayout viewClick1;
    @BindView(R.id.view_click2)
    AutoLinearLayout viewClick2;
    @BindView(R.id.view_click3)
    AutoLinearLayout viewClick3;
    @BindView(R.id.view_click4)
    AutoLinearLayout viewClick4;
    @BindView(R.id.view_click5)
    AutoLinearLayout viewClick5;
    @BindView(R.id.view_click6)
    AutoLinearLayout viewClick6;
    @BindView(R.id.view_click7)
    AutoLinearLayout viewClick7;
    @BindView(R.id.view_click8)
    AutoLinearLayout viewClick8;
    @BindView(R.id.view_click9)
    AutoLinearLayout viewClick9;
    @BindView(R.id.view_click10)
    AutoLinearLayout viewClick10;
    @BindView(R.id.view_click11)
    AutoLinearLayout viewClick11;
    @BindView(R.id.view_click12)
    AutoLinearLayout viewClick12;
    @BindView(R.id.view_click13)
    AutoLinearLayout viewClick13;

    @BindView(R.id.itemImage1)
    ImageView itemImage1;
    @BindView(R.id.itemImage2)
    ImageView itemImage2;
    @BindView(R.id.itemImage3)
    ImageView itemImage3;
    @BindView(R.id.itemImage4)
    ImageView itemImage4;
    @BindView(R.id.itemImage5)
    ImageView itemImage5;
    @BindView(R.id.itemImage6)
    ImageView itemImage6;
    @BindView(R.id.itemImage7)
    ImageView itemImage7;
    @BindView(R.id.itemImage8)
    ImageView itemImage8;
    @BindView(R.id.itemImage9)
    ImageView itemImage9;
    @BindView(R.id.itemImage10)
    ImageView itemImage10;
    @BindView(R.id.itemImage11)
    ImageView itemImage11;
    @BindView(R.id.itemImage12)
    ImageView itemImage12;
    @BindView(R.id.itemImage13)
    ImageView itemImage13;

    /**
     * Holds the banner items from the last getIndex response and stays null until then. Its order
     * matches imageUrls, so a banner click position indexes straight into it.
     */
    List<BannerList.ListBean> bannerLists;

    /**
     * Holds one image address per banner item, in bannerLists order. It is reused across
     * refreshes.
     */
    private List<String> imageUrls = new ArrayList<>();

    /**
     * Re-fetches the index data each time the fragment becomes visible again, for example when
     * switching back to this tab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // first becomes nonzero only once initView has run. Until then the views and click
            // listener are not set up, so no refresh is started.
            if (first == 0) {
                return;
            }
            getIndex();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        closeStateView();
        // A click opens a web page only for items whose type is 1, passing the item's url under
        // the "url" key. Items of any other type ignore the click.
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (bannerLists.get(position).type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bannerLists.get(position).url);
                    startActivity(WebViewActivity.class, bundle);
                }
            }
        });
        // Marks initialization as done, so later visibility changes may refresh the data.
        first++;
        // Both requests run in parallel and either may finish first. Each one redraws the tile
        // icons when it succeeds.
        getIndex();
        getData();
    }

    /**
     * Counts initView runs. onHiddenChanged only checks whether it is still zero.
     */
    int first = 0;

    /**
     * Fetches the home summary with the current token. On success it replaces the banner, the two
     * counters and the level, then redraws the icons. The request has no tag, unlike getData.
     */
    private void getIndex() {
        OkGo.<VdResponse<BannerList>>get("https://203.0.113.1:8105/app/index")
                .params("token", MyApplication.token)
                .execute(new JsonCallback<VdResponse<BannerList>>() {

                    @Override
                    public void onSuccess(Response<VdResponse<BannerList>> response) {
                        // Replaced before startBanner runs, because startBanner reads this field
                        // and the click listener indexes into it.
                        bannerLists = response.body().data.list;
                        startBanner();
                        tvDesc.setText("当前活动数量：" + response.body().data.info.activity);
                        numbers.setText(response.body().data.info.review);
                        // The level arrives as a string and is parsed here. A value that is not a
                        // decimal integer makes parseInt throw, so neither the level nor the icons
                        // are updated. The value is also copied into MyApplication.level for use
                        // elsewhere.
                        level = Integer.parseInt(response.body().data.info.level);
                        MyApplication.level=level;
                        initStateView();
                    }
                });
    }


    /**
     * Starts at 0, which falls in the lowest tier (level <= 1), until getIndex supplies a value.
     * Tiers: <= 1 is restricted, 2 is intermediate, and 3 or more unlocks every tile.
     */
    private int level;

    @OnClick({R.id.view_click1, R.id.view_click2, R.id.view_click3, R.id.view_click4, R.id.view_click5, R.id.view_click6, R.id.view_click7, R.id.view_click8,
            R.id.view_click9, R.id.view_click10, R.id.view_click11, R.id.view_click12, R.id.view_click13})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.view_click1://志愿者招募
                if (level <= 1) {
                    showTipApply();
                } else {
                    startActivity(JoinListActivity.class);
                }
                break;
            case R.id.view_click2://志愿者申报
                if (level <= 1) {
                    showTipApply();
                } else {
                    startActivity(ApplyJoinListActivity.class);
                }
                break;
            case R.id.view_click3://志愿者服务记录
                if (level <= 1) {
                    showTipApply();
                } else {
                    startActivity(WorkReportActivity.class);
                }
                break;
            case R.id.view_click4://意见建议
                if (level <= 1) {
                    showTipApply();
                } else {
                    startActivity(SuggestActivity.class);
                }
                break;
            case R.id.view_click5://任务发布及认领
                if (level <= 1) {
                    showTipApply();
                } else {
                    startActivity(TaskNewFllowActivity.class);
                }
                break;
            case R.id.view_click6://我的工作申请
                if (level <= 1) {
                    showTipApply();
                } else {
                    startActivity(SelfWorkApplyActivity.class);
                }
                break;
            case R.id.view_click7://我的申报状态
                if (level <= 1) {
                    showTipApply();
                } else {
                    startActivity(SelfApplyStateActivity.class);
                }
                break;
            case R.id.view_click8://全国性活动
                if (level <= 1) {
                    showTipApply();
                } else {
                    startActivity(SelfActionWhereActivity.class);
                }
                break;
            case R.id.view_click9://领队及项目组工作
                if (level <= 1) {
                    showTipApply();
                } else {
                    startActivity(LeaderWorkSpaceActivity.class);
                }
                break;
            case R.id.view_click10://我的工作空间
                // Opens the workspace only after getData has stored a user record with a non-null
                // userInfo. Otherwise it shows the apply tip.
                if (MyApplication.userInfoAll != null && MyApplication.userInfoAll.userInfo != null) {
                    startActivity(SelfWorkSpaceActivity.class);
                } else {
                    showTipApply();
                }
                break;
            case R.id.view_click11://申请发起
                // level 2 silently ignores this entry
                if (level <= 1) {
                    showTipApply();
                } else if (level != 2) {
                    startActivity(ApplyLaunchActivity.class);
                }
                break;
            case R.id.view_click12://我的申请
                if (level <= 1) {
                    showTipApply();
                } else if (level != 2) {
                    startActivity(ApplyMyStateActivity.class);
                }
                break;
            case R.id.view_click13://预约审核
                if (level <= 1) {
                    showTipApply();
                } else if (level != 2) {
                    startActivity(RegistrationReviewActivity.class);
                }
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets the tile icons to match the level tiers used in OnClick. For example, with level 2,
     * icons 1–10 are colored and 11–13 are gray. It reads the fragment's level field, which only
     * getIndex sets. So if getData's response arrives first, level is still 0 and the gray set is
     * drawn until getIndex redraws.
     */
    private void initStateView() {
        if (level <= 1) {
            itemImage1.setImageResource(R.drawable.home_join_gray);
            itemImage2.setImageResource(R.drawable.home_my_apply_gray);
            itemImage3.setImageResource(R.drawable.home_work_paper_gray);
            itemImage4.setImageResource(R.drawable.home_question_suggest_gray);
            itemImage5.setImageResource(R.drawable.home_work_task_gray);
            itemImage6.setImageResource(R.drawable.home_my_work_gray);
            itemImage7.setImageResource(R.drawable.home_apply_state_gray);
            itemImage8.setImageResource(R.drawable.home_my_trip_gray);
            itemImage9.setImageResource(R.drawable.home_leader_workspace_gray);
            // Tile 10 is the only one whose icon depends on the user record rather than the level,
            // matching its click rule.
            if (MyApplication.userInfoAll != null && MyApplication.userInfoAll.userInfo != null) {
                itemImage10.setImageResource(R.drawable.home_my_workspace);
            } else {
                itemImage10.setImageResource(R.drawable.home_my_workspace_gray);
            }
            itemImage11.setImageResource(R.drawable.home_init_activity_gray);
            itemImage12.setImageResource(R.drawable.home_init_activity_state_gray);
            itemImage13.setImageResource(R.drawable.home_sign_up_gray);
        } else if (level == 2) {
            itemImage1.setImageResource(R.drawable.home_join);
            itemImage2.setImageResource(R.drawable.home_my_apply);
            itemImage3.setImageResource(R.drawable.home_work_paper);
            itemImage4.setImageResource(R.drawable.home_question_suggest);
            itemImage5.setImageResource(R.drawable.home_work_task);
            itemImage6.setImageResource(R.drawable.home_my_work);
            itemImage7.setImageResource(R.drawable.home_apply_state);
            itemImage8.setImageResource(R.drawable.home_my_trip);
            itemImage9.setImageResource(R.drawable.home_leader_workspace);
            itemImage10.setImageResource(R.drawable.home_my_workspace);
            itemImage11.setImageResource(R.drawable.home_init_activity_gray);
            itemImage12.setImageResource(R.drawable.home_init_activity_state_gray);
            itemImage13.setImageResource(R.drawable.home_sign_up_gray);
        } else {
            itemImage1.setImageResource(R.drawable.home_join);
            itemImage2.setImageResource(R.drawable.home_my_apply);
            itemImage3.setImageResource(R.drawable.home_work_paper);
            itemImage4.setImageResource(R.drawable.home_question_suggest);
            itemImage5.setImageResource(R.drawable.home_work_task);
            itemImage6.setImageResource(R.drawable.home_my_work);
            itemImage7.setImageResource(R.drawable.home_apply_state);
            itemImage8.setImageResource(R.drawable.home_my_trip);
            itemImage9.setImageResource(R.drawable.home_leader_workspace);
            itemImage10.setImageResource(R.drawable.home_my_workspace);
            itemImage11.setImageResource(R.drawable.home_init_activity);
            itemImage12.setImageResource(R.drawable.home_init_activity_state);
            itemImage13.setImageResource(R.drawable.home_sign_up);
        }
    }


    /**
     * Reloads the banner from bannerLists. With a null or empty list it returns early and keeps
     * any previously shown images.
     */
    private void startBanner() {
        if (bannerLists == null || bannerLists.size() == 0) {
            return;
        }
        // Cleared first so a repeated refresh replaces the images instead of appending duplicates.
        imageUrls.clear();
        for (BannerList.ListBean b : bannerLists) {
            imageUrls.add(b.images);
        }
        homeBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        homeBanner.setIndicatorGravity(BannerConfig.CENTER);
        homeBanner.setImageLoader(new GlideImageLoader());//必须
        homeBanner.setImages(imageUrls);//必须
        // Switches slides every 2000 milliseconds.
        homeBanner.setDelayTime(2000);
        //banner设置方法全部调用完毕时最后调用
        homeBanner.start();
    }


    /**
     * Shared prompt for tiles the user's level does not allow.
     */
    void showTipApply() {
        Utils.showTipApply(getContext());
    }

    /**
     * Loads the full user record, passing MyApplication.token as the userId parameter. The request
     * is tagged with this fragment, so it can be cancelled by that tag.
     */
    public void getData() {
        OkGo.<VdResponse<UserInfo>>get("https://203.0.113.1:8105/userInfo/queryAll").tag(this).
                params("userId", MyApplication.token).
                execute(new JsonCallback<VdResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<UserInfo>> response) {
                        UserInfo info = response.body().data;
                        // Stored before the null check, so a response without userInfo still
                        // replaces the shared record. Tile 10 then shows the apply tip.
                        MyApplication.userInfoAll = info;
                        if (info.userInfo == null) {
                            return;
                        }
                        // Saves the record as JSON under USER_INFO_ALL, but only when userInfo is
                        // present.
                        SPUtils.setSharedStringData(getContext(), AppConstant.USER_INFO_ALL, GsonUtils.GsonString(info));
                        // Updates the shared level from the user record. The fragment's own level
                        // field is left unchanged, so the icons redrawn next still use the level
                        // from getIndex.
                        MyApplication.level = info.userInfo.level;
                        initStateView();
                    }
                });
    }

}
