/*
 * Pages through apply records filtered by status, with pull-to-refresh, load-more, and a detail
 * screen opened from an item's child view. The page field drives both the request and what happens
 * to the results: refresh resets it to 1 so results replace the list, and load-more increments it
 * so results are appended. newInstance stores status in the arguments, and setArguments copies it
 * into a field before any request uses it. After each response the load service shows the empty
 * state or the content, depending on the total list size.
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
import com.dorbelor.doctor.base.BaseFragment;
import com.dorbelor.doctor.model.ApplyBean;
import com.dorbelor.doctor.ui.main.activity.DetailSelfApplyActivity;
import com.dorbelor.doctor.ui.main.adapter.JoinListAdapter4;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;

import java.util.ArrayList;

public class SelfApplyListFragment extends BaseFragment{

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.joinlistRecycle)
    RecyclerView joinlistRecycle;

    /**
     * Page 1 means replace; any higher page means append to what is already shown.
     */
    int page = 1 ;
    int status;

    ArrayList<ApplyBean> dataList = new ArrayList<>();
    /**
     * Built at field initialisation over dataList, so the adapter exists before initView attaches
     * it and always reflects the same list object.
     */
    BaseQuickAdapter baseQuickAdapter = new JoinListAdapter4(R.layout.recycle_joinlist4, dataList);

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // args must be non-null; a missing key yields status 0.
        status = args.getInt("status");
    }


    public static SelfApplyListFragment newInstance(int status) {
        SelfApplyListFragment fragment = new SelfApplyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status",status);
        fragment.setArguments(bundle);
        return fragment;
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
                // position indexes dataList directly because the adapter displays that same list.
                // The record id and the current status go to the detail screen.
                Bundle bundle = new Bundle();
                bundle.putInt("id",dataList.get(position).id);
                bundle.putInt("status",status);
                 startActivity(DetailSelfApplyActivity.class,bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        // The initial fetch runs with page 1, before either listener is installed.
        getData();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment happens before the request, so the request sends the next page
                // number; for example, 1 becomes 2 and the rows are appended.
                page++;
                getData();
            }
        });
    }

    @Override
    protected void onReloadClick(View v) {
        super.onReloadClick(v);
        getData();
    }

    public void getData() {
        // The query sends token, the current page and the status filter.
        OkGo.<VdResponse<ArrayList<ApplyBean>>>get("https://203.0.113.1:8105/admin/actions/statusList")
                .tag(this)
                .params("token", MyApplication.token)
                .params("page", page)
                .params("status", status)
                .execute(new JsonCallback<VdResponse<ArrayList<ApplyBean>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<ApplyBean>>> response) {
                        // For example, refresh gives page 1 and clears the list, while page 3
                        // keeps earlier rows and appends.
                        if (page == 1) {
                            dataList.clear();
                        }
                        // The adapter is notified on both branches, so a clear with an empty
                        // response still empties the screen.
                        if (response.body().data.size() > 0) {
                            dataList.addAll(response.body().data);
                            baseQuickAdapter.notifyDataSetChanged();
                        } else {
                            baseQuickAdapter.notifyDataSetChanged();
                        }

                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // With 0 total rows the empty callback is shown. For example, status
                        // yielding nothing on page 1 leads here.
                        if (dataList.size() == 0){
                            mLoadService.showCallback(EmptyCallback.class);
                        } else {
                            mLoadService.showSuccess();
                        }
                    }
                });
    }


}
