/*
 * Shows a paged, pull-to-refresh list of the user's join actions, filtered by a status passed
 * through newInstance. setArguments captures the status, and initView binds JoinListAdapter3 over
 * the shared joinActionModels list. loadData requests the first page and registers the refresh and
 * load-more listeners. Every request reads the shared page counter: refresh resets it to 1,
 * load-more increments it, and the success callback either replaces or extends the list. Tapping a
 * row's child view opens DetailActivity with that row's id.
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
import com.dorbelor.doctor.model.ApplyJoinActionModel;
import com.dorbelor.doctor.ui.main.activity.DetailActivity;
import com.dorbelor.doctor.ui.main.adapter.JoinListAdapter3;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;

import java.util.ArrayList;

public class ApplyJoinFragment extends BaseFragment {

    @BindView(R.id.joinlistRecycle)
    RecyclerView joinlistRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Taken from the arguments and sent as the status filter with every list request.
     */
    private int status;
    /**
     * One-based page that the next request asks for. After an error it is replaced by whatever
     * onHandlePageError returns.
     */
    private int page = 1;
    ArrayList<ApplyJoinActionModel> joinActionModels= new ArrayList<ApplyJoinActionModel>();
    /**
     * The adapter is built on the same list instance, so rows change by mutating joinActionModels
     * and then calling notifyDataSetChanged.
     */
    BaseQuickAdapter baseQuickAdapter =new JoinListAdapter3(R.layout.recycle_joinlist, joinActionModels);

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // newInstance always puts this key, and getInt would give 0 if it were absent.
        status = args.getInt("status");
    }

    public static ApplyJoinFragment newInstance(int status) {
        ApplyJoinFragment newFragment = new ApplyJoinFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected void onReloadClick(View v) {
        super.onReloadClick(v);
        // Requests the current page value again when the base class reports a reload click.
        getdata();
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
                Bundle bundle = new Bundle();
                // The position indexes joinActionModels directly, because the adapter was built on
                // that same list.
                bundle.putInt("id",joinActionModels.get(position).id);
                startActivity(DetailActivity.class, bundle);
            }
        });
    }
    @Override
    protected void loadData() {
        // The first request runs with page still at 1, before the gesture listeners are
        // registered.
        getdata();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear the list before adding, so a
                // refresh replaces the rows rather than appending to them.
                page = 1;
                getdata();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, for example from 1 to 2, so the callback appends
                // page 2 after the rows already shown.
                page++;
                getdata();
            }
        });
    }
        void getdata(){
            OkGo.<VdResponse<ArrayList<ApplyJoinActionModel>>>get("https://203.0.113.10:8105/admin/joinAction/myList")
                    .tag(this)
                    .params("token", MyApplication.token)
                    .params("status", status)
                    .params("page", page)
                    .execute(new JsonCallback<VdResponse<ArrayList<ApplyJoinActionModel>>>() {
                        @Override
                        public void onSuccess(Response<VdResponse<ArrayList<ApplyJoinActionModel>>> response) {
                            mLoadService.showSuccess();
                            // Only page 1 clears. For example, a refresh returning 10 items gives
                            // 10 rows, and a following load-more returning 5 gives 15.
                            if (page==1){
                                joinActionModels.clear();
                            }
                            joinActionModels.addAll(response.body().data);
                            baseQuickAdapter.notifyDataSetChanged();
                            // Both finish calls run whichever gesture started the request, so the
                            // active indicator always stops.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            // An empty list after the update switches to the empty-state view, and
                            // otherwise the content view is shown.
                            if (joinActionModels.size()==0){
                                mLoadService.showCallback(EmptyCallback.class);
                            }else {
                                mLoadService.showSuccess();
                            }

                        }

                        @Override
                        public void onError(Response<VdResponse<ArrayList<ApplyJoinActionModel>>> response) {
                            super.onError(response);
                            // The page counter takes the value returned by the base helper, which
                            // also receives the refresh layout for this failure.
                            page = onHandlePageError(response, smartRefreshLayout, page);
                        }
                    });
        }
}
