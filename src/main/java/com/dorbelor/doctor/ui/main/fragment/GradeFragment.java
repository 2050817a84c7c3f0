/*
 * Lists exam courses as TrainBean rows in a paged, pull-to-refresh list, and lets each row either
 * start an example session or open past scores. It extends BaseFragment2 and requests the first
 * page at the end of initView, while loadData only registers the refresh and load-more listeners.
 * Both row actions first require MyApplication.userInfoAll and its userInfo to be present;
 * otherwise a dialog is shown that can lead to SelfSettingActivity. The example action fetches a
 * URL from the server and opens it in WebViewActivity.
 */
package com.dorbelor.doctor.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseFragment2;
import com.dorbelor.doctor.model.TrainBean;
import com.dorbelor.doctor.ui.dialog.ApplyDialog;
import com.dorbelor.doctor.ui.main.activity.WebViewActivity;
import com.dorbelor.doctor.ui.main.adapter.GradeAdapter;
import com.dorbelor.doctor.ui.my.activity.SelfSettingActivity;
import com.dorbelor.doctor.ui.study.activity.LookScoreActivity;

import java.util.ArrayList;

public class GradeFragment extends BaseFragment2 {



    @BindView(R.id.joinlistRecycle)
    RecyclerView joinlistRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private int status;
    /**
     * One-based page for the next request. Refresh resets it to 1, and load-more adds 1 before
     * requesting.
     */
    private int page = 1;
    ArrayList<TrainBean> trainBeans= new ArrayList<TrainBean>();
    /**
     * The adapter is built on trainBeans itself, so rows update by mutating that list and
     * notifying.
     */
    BaseQuickAdapter baseQuickAdapter =new GradeAdapter(R.layout.grade_item, trainBeans);

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // newInstance always supplies this key, and getInt would give 0 if it were missing.
        status = args.getInt("status");
    }

    public static GradeFragment newInstance(int status) {
        GradeFragment newFragment = new GradeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_apply_join;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        joinlistRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        joinlistRecycle.setAdapter(baseQuickAdapter);

        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                // Dispatches on which child view of the row was tapped. Any other id matches no
                // case and does nothing.
                switch (view.getId()){
                    case R.id.tv_go_example:
                        // Missing profile data stops the action here and shows the prompt dialog
                        // instead of calling the server.
                        if (MyApplication.userInfoAll==null || MyApplication.userInfoAll.userInfo==null){
                            showTipApply();
                            break;
                        }
                        // The loading indicator stays up until one of the two callbacks below
                        // dismisses it.
                        showLoading();
                        OkGo.<VdResponse<String>>get("https://203.0.113.10:8105/ssoLogin")
                                .tag(this)
                                .params("token", MyApplication.token)
                                .params("userId", MyApplication.token)
                                .execute(new JsonCallback<VdResponse<String>>() {
                                    @Override
                                    public void onSuccess(Response<VdResponse<String>> response) {
                                        Bundle bundle = new Bundle();
                                        // The response's data string is the address
                                        // WebViewActivity receives under the "url" key.
                                        bundle.putString("url",response.body().data);
                                        dissLoading();
                                        startActivity(WebViewActivity.class, bundle);
                                    }
                                    @Override
                                    public void onError(Response<VdResponse<String>> response) {
                                        super.onError(response);
                                        // The failure is shown to the user as the exception's
                                        // message in a short toast.
                                        showShortToast(response.getException().getMessage());
                                        dissLoading();

                                    }
                                });


                        break;
                    case R.id.tv_look_history:
                        if (MyApplication.userInfoAll==null || MyApplication.userInfoAll.userInfo==null){
                            showTipApply();
                            break;
                        }
                        // Opens the score history without passing anything about the tapped row.
                        startActivity(LookScoreActivity.class);

                        break;

                }
            }
        });
        // The first request is made here, after the adapter and the click listener are in place,
        // because loadData does not fetch.
        getdata();
    }

    @Override
    protected void loadData() {

        // Only the gesture listeners are wired here, since the initial page was already requested
        // in initView.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1 so that a non-empty response clears the list before adding.
                page = 1;
                getdata();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, for example from 1 to 2, so new items are
                // appended.
                page++;
                getdata();
            }
        });
    }
        void getdata(){
            OkGo.<VdResponse<ArrayList<TrainBean>>>get("https://203.0.113.10:8105/admin/examCourse/list")
                    .tag(this)
                    .params("token", MyApplication.token)
                    .params("page", page)
                    .execute(new JsonCallback<VdResponse<ArrayList<TrainBean>>>() {
                        @Override
                        public void onSuccess(Response<VdResponse<ArrayList<TrainBean>>> response) {
                            // Clearing happens only inside the non-empty branch. So a page-1
                            // response with 0 items leaves the earlier rows in place, and an empty
                            // load-more page changes nothing but leaves page advanced.
                            if (response.body().data.size()>0){
                                if (page==1){
                                    trainBeans.clear();
                                }
                                trainBeans.addAll(response.body().data);
                                baseQuickAdapter.notifyDataSetChanged();
                            }
                            // Both indicators are finished whichever gesture started the request.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            trainBeans.size();

                        }
                    });
        }




    /**
     * Builds a dialog asking the user to complete their profile to apply as a volunteer doctor.
     * Any click other than the "no" button opens SelfSettingActivity, and every click dismisses
     * the dialog.
     */
    public void showTipApply() {
        ApplyDialog applyDialog = new ApplyDialog(getContext());
        applyDialog.setImageTop(R.drawable.icon_question);
        applyDialog.setTvdesc("请完善个人资料，申请加入志愿者医生");
        applyDialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
            @Override
            public void OnDialogClick(View view) {
                // Only the dialog_stv_no view skips navigation. Every other clickable view passed
                // to this listener counts as agreeing.
                if (view.getId()!=R.id.dialog_stv_no){
                    startActivity(SelfSettingActivity.class);
                }
                applyDialog.dismiss();
            }
        });

        applyDialog.show();
    }


}
