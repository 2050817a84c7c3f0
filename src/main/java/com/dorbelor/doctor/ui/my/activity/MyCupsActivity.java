/*
 * Shows the signed-in doctor's medal page: a header filled once from the user info held on
 * MyApplication, and a three-column grid of medals loaded page by page from the server. initView
 * fills the header, attaches the grid, wraps the refresh layout in a LoadSir state view, shows the
 * loading state and makes the first getData call, then hooks up pull-to-refresh and load-more.
 * Both gestures and the reload callback set the shared page field before calling getData. getData
 * clears datalist only for page 1 and appends otherwise. The adapter is given datalist when it is
 * built, and getData notifies it after each change to that list.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.ConfigListModel;
import com.dorbelor.doctor.model.MedalBean;
import com.dorbelor.doctor.model.UserInfo;
import com.dorbelor.doctor.ui.my.adapter.MyCupsAdapter;
import com.dorbelor.doctor.utils.GlideUtils;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;
import com.dorbelor.doctor.widget.stateview.LoadingCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的勋章
 */
public class MyCupsActivity extends BaseActivity {

    @BindView(R.id.mycupCupNums)
    TextView mycupCupNums;
    @BindView(R.id.mycupJoinNums)
    TextView mycupJoinNums;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mycupRecycle)
    RecyclerView mycupRecycle;
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.self_img_my)
    CircleImageView selfImgMy;
    @BindView(R.id.selfTvname)
    TextView selfTvname;
    @BindView(R.id.selfTvjob)
    TextView selfTvjob;
    @BindView(R.id.selfTvjob_desc)
    TextView selfTvjobDesc;
    @BindView(R.id.selfTvjobNum)
    TextView selfTvjobNum;
    /**
     * Backing list for the grid; getData clears it on page 1 and appends each later page, and item
     * clicks read medal ids from it by position.
     */
    private List<MedalBean> datalist=new ArrayList<>();
    /**
     * Built at field initialisation with datalist, so it already exists when initView attaches it
     * to the RecyclerView.
     */
    BaseQuickAdapter cupsAdapter=new MyCupsAdapter(R.layout.recycle_cup_item,datalist);
    /**
     * One-based page number sent with each request; refresh resets it to 1 and load-more
     * increments it before getData reads it.
     */
    private int page=1;




    @Override
    public int getLayoutId() {
        return R.layout.activity_mycups;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        normalTitleBar.setTitleText("我的勋章");
        normalTitleBar.setTitleVisibility(true);
        normalTitleBar.setTvLeftVisiable(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header is filled only when both the global user info and its inner userInfo are
        // present; otherwise the header views keep their layout defaults while the medal list
        // still loads.
        if(MyApplication.userInfoAll!=null) {
            if(MyApplication.userInfoAll.userInfo!=null){
                UserInfo.UserInfoBean userInfoBean= MyApplication.userInfoAll.userInfo;
                // The avatar URL is the configured fastdfsPath followed directly by the user's
                // headPic.
                GlideUtils.loadCircleImage(MyApplication.myApplication, MyApplication.configListModel.fastdfsPath + userInfoBean.headPic, selfImgMy);
                selfTvname.setText(userInfoBean.name);
                // Levels 1 to 4 map to fixed labels; any other value leaves selfTvjob as it was.
                switch (userInfoBean.level) {
                    case 1:
                        selfTvjob.setText("未审核用户");
                        break;
                    case 2:
                        selfTvjob.setText("C级医生");
                        break;
                    case 3:
                        selfTvjob.setText("B级医生");
                        break;
                    case 4:
                        selfTvjob.setText("A级医生");
                        break;
                }
                // The department name comes from the departmentState entry whose id equals
                // departments. With no match it stays empty, and because the loop never breaks,
                // the last matching entry wins if ids repeat.
                String depart="";
                for(int i=0;i<MyApplication.configListModel.departmentState.size();i++){
                    ConfigListModel.DepartmentStateBean enumitem= MyApplication.configListModel.departmentState.get(i);
                    if(enumitem.id== userInfoBean.departments){
                        depart=enumitem.name;
                    }
                }
                // Same lookup for the career title, matched against careerNameState.
                String careerName="";
                for(int i=0;i<MyApplication.configListModel.careerNameState.size();i++){
                    ConfigListModel.CareerNameStateBean enumitem= MyApplication.configListModel.careerNameState.get(i);
                    if(enumitem.id== userInfoBean.careerName){
                        careerName=enumitem.name;
                    }
                }
                // Parts are always joined with single spaces, so a missing department still leaves
                // its space: hospital X, no department and career Y give "X  Y".
                selfTvjobDesc.setText(userInfoBean.hospitalName+" "+depart+" "+careerName);
                // The volunteer-number row is hidden rather than shown blank when vNumber is null
                // or empty.
                if(!TextUtils.isEmpty(userInfoBean.vNumber)){
                    selfTvjobNum.setText("志愿医生编号:"+userInfoBean.vNumber);
                }else {
                    selfTvjobNum.setVisibility(View.GONE);
                }
                // Concatenating with an empty string turns the counts into text before they reach
                // setText.
                mycupCupNums.setText(userInfoBean.medal + "");
                mycupJoinNums.setText(userInfoBean.action + "");
            }
        }

        // Three medals per row.
        mycupRecycle.setLayoutManager(new GridLayoutManager(this,3));
        mycupRecycle.setAdapter(cupsAdapter);

        cupsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // Only the medal id is passed on, under the key "id".
                bundle.putInt("id",datalist.get(position).id);
                startActivity(CupEachActivity.class,bundle);
            }
        });

        // LoadSir wraps smartRefreshLayout so it can swap in the loading, empty or error views.
        // The reload callback shows loading again and refetches with whatever page currently
        // holds.
        mLoadService = LoadSir.getDefault().register(smartRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallBack.class);
                getData();
            }
        });

        // The first load runs before the refresh listeners are attached, with page still at its
        // initial value of 1.
        mLoadService.showCallback(LoadingCallBack.class);
        getData();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes getData replace the list instead of appending to it.
                page = 1;
                getData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request: after the first page, page becomes 2 and the
                // result is appended.
                page++;
                getData();
            }
        });
    }


    /**
     * Fetches one page of medals for the stored token and the current page, then updates datalist,
     * the adapter, the refresh layout and the LoadSir state in that order.
     */
    private void getData() {
        OkGo.<VdResponse<ArrayList<MedalBean>>>get("https://203.0.113.10:8105/admin/usersInfo/medalList")
                .params("token", MyApplication.token)
                .params("page", page)
                .execute(new JsonCallback<VdResponse<ArrayList<MedalBean>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<MedalBean>>> response) {
                        // A page-1 response replaces the list; later pages add to it.
                        if (page == 1) {
                            datalist.clear();
                        }
                        if (response.body().data.size() > 0) {
                            datalist.addAll(response.body().data);
                        }
                        cupsAdapter.notifyDataSetChanged();
                        // Both finish calls run whichever gesture started the request, since
                        // getData does not record which one it was.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // The empty state is judged on the whole accumulated list, so an empty
                        // later page still shows success when earlier pages had items.
                        if (datalist.size() == 0) {
                            mLoadService.showCallback(EmptyCallback.class);
                        } else {
                            mLoadService.showSuccess();
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<MedalBean>>> response) {
                        super.onError(response);
                        // The refresh and load-more indicators are stopped before the shared error
                        // handling runs.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        onHandleCommonError(response);
                    }
                });
    }


}
