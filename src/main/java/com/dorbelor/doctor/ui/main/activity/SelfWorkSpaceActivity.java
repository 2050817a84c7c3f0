/*
 * Shows the user's workstation list as a paged, pull-to-refresh list and opens a detail screen for
 * a tapped entry. initView wires the title bar, adapter, load-state service and refresh listeners,
 * then starts the first fetch. Every fetch goes through getData, which sends the shared page
 * counter as a request parameter. On success it either replaces the list (page 1) or appends to
 * it, then shows either the empty state or the content. On error, page is reassigned from
 * onHandlePageError.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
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
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.MySpaceBean;
import com.dorbelor.doctor.ui.main.adapter.SelfWorkSpaceAdapter;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;
import com.dorbelor.doctor.widget.stateview.LoadingCallBack;

import java.util.ArrayList;
import java.util.List;

public class SelfWorkSpaceActivity extends BaseActivity {


    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.self_work_recycle)
    RecyclerView selfWorkRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Backing list shared with the adapter by reference, so it is cleared and filled in place and
     * the adapter is then notified.
     */
    private List<MySpaceBean> datalist = new ArrayList<>();
    SelfWorkSpaceAdapter baseQuickAdapter;
    /**
     * Page to request next: 1 means replace the list, anything higher appends. For example, two
     * load-more gestures from a fresh screen request page 2, then page 3.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_work_space;
    }

    @Override
    public void initView() {
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        normalTitleBar.setTitleText("我的工作站");
        normalTitleBar.setTitleVisibility(true);

        selfWorkRecycle.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new SelfWorkSpaceAdapter(R.layout.recycle_selfwork_item, datalist);
        selfWorkRecycle.setAdapter(baseQuickAdapter);
        // A child-view click passes the tapped row's id to DetailWorkSpaceActivity under the key
        // "id", using position as an index into datalist.
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id",datalist.get(position).id);
                startActivity(DetailWorkSpaceActivity.class,bundle);
            }
        });

        // Wraps the refresh layout so loading, empty and content states can replace it; a reload
        // from an error or empty state shows loading and fetches the current page again.
        mLoadService = LoadSir.getDefault().register(smartRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallBack.class);
                getData();
            }
        });

        // The first fetch runs with page 1, so it fills an empty list.
        mLoadService.showCallback(LoadingCallBack.class);
        getData();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from the first page, which makes onSuccess clear
                // the old rows.
                page = 1;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so if the load fails, onError must correct the
                // counter through onHandlePageError.
                page++;
                getData();
            }
        });

    }


    private void getData() {
        OkGo.<VdResponse<ArrayList<MySpaceBean>>>get("https://203.0.113.10:8105/admin/workstation/myList")
                .tag(this).params("token", MyApplication.token).params("userId", MyApplication.token).params("page", page)
                .execute(new JsonCallback<VdResponse<ArrayList<MySpaceBean>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<MySpaceBean>>> response) {
                        // Clearing only on page 1 is what turns a refresh into a replace and a
                        // load-more into an append.
                        if (page == 1)
                            datalist.clear();
                        if (response.body().data.size() > 0)
                            datalist.addAll(response.body().data);
                        // Both finish calls run on every success, ending whichever gesture
                        // (refresh or load-more) triggered this fetch.
                        baseQuickAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();

                        // The empty state depends on the whole list, not the latest page, so an
                        // empty later page still shows the rows already loaded.
                        if (datalist.size() == 0) {
                            mLoadService.showCallback(EmptyCallback.class);
                        } else {
                            mLoadService.showSuccess();
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<MySpaceBean>>> response) {
                        super.onError(response);
                        // The helper's return value becomes the new page, so it decides whether
                        // the earlier increment is kept.
                        page = onHandlePageError(response, smartRefreshLayout, page);
                    }
                });
    }




    @Override
    public void initPresenter() {

    }

}
