/*
 * Paged list of the user's past applications. Pull-to-refresh sets page to 1 and load-more
 * increments it, and both call getData, which sends a GET with the token and page. On success the
 * list is cleared for page 1 and the new rows are appended, and on error onHandlePageError decides
 * the page value to keep. Tapping a child view of a row opens DetailActivity for that entry's id.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.ApplyHisModel;
import com.dorbelor.doctor.ui.main.adapter.ApplyHistorySpaceAdapter;
import com.dorbelor.doctor.utils.NormalTitleBar;

import java.util.ArrayList;

public class ApplyHistoryActivity extends BaseActivity {

    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.self_work_recycle)
    RecyclerView selfWorkRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 1-based page index shared by the refresh, load-more and response handlers.
     */
    private int page = 1;
    ApplyHistorySpaceAdapter baseQuickAdapter;
    /**
     * The adapter holds this same list, so it is only changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    ArrayList<ApplyHisModel> hisModels = new ArrayList<>();

    @Override
    public void initView() {
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        normalTitleBar.setTitleText("历史行动");
        normalTitleBar.setTitleVisibility(true);

        selfWorkRecycle.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new ApplyHistorySpaceAdapter(R.layout.recycle_joinlist, hisModels);
        selfWorkRecycle.setAdapter(baseQuickAdapter);
        // The child click listener fires only for child views that the adapter registers for
        // clicks, not for taps on the whole row.
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", hisModels.get(position).id);
                // The from value is passed to DetailActivity as given, alongside the entry id.
                bundle.putInt("from", 2);
                startActivity(DetailActivity.class, bundle);
            }
        });


        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //加载刷新
                page = 1;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, so it already names the page being fetched
                // when the response arrives.
                page++;
                getData();
            }
        });

    }

    private void getData() {
        // The request is tagged with this activity so OkGo can cancel it by tag, and token and
        // page are sent as query parameters.
        OkGo.<VdResponse<ArrayList<ApplyHisModel>>>get("https://203.0.113.10:8105/admin/volunteer/list")
                .tag(this)
                .params("token", MyApplication.token)
                .params("page", page)
                .execute(new JsonCallback<VdResponse<ArrayList<ApplyHisModel>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<ApplyHisModel>>> response) {
                        // Both indicators are stopped because the same callback serves refresh and
                        // load-more.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Only a first-page response replaces the list: after 20 rows, a page 3
                        // reply with 10 rows gives 30, but a refresh that returns 5 rows leaves
                        // exactly 5.
                        if (page == 1) {
                            hisModels.clear();
                        }
                        // An empty page adds nothing, and after a refresh it leaves the list
                        // empty.
                        if (response.body().data.size() > 0) {
                            hisModels.addAll(response.body().data);
                        }
                        baseQuickAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<ApplyHisModel>>> response) {
                        super.onError(response);
                        // The returned value replaces page, so onHandlePageError controls which
                        // page the next load-more requests.
                        page = onHandlePageError(response, smartRefreshLayout, page);
                    }
                });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_work_space;
    }
}
