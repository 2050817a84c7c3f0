/*
 * Shows the paged history of actions for the id passed in the intent extra "vid", loaded by
 * pull-to-refresh and load-more. initView reads the id, builds the adapter over hisModels and
 * starts an automatic refresh. The refresh and load-more listeners set page and call getData,
 * which sends page and vid and merges the result into hisModels. When no rows come back, a short
 * toast is shown; no state view is registered on this screen.
 */
package com.dorbelor.doctor.ui.main.activity;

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
import com.dorbelor.doctor.model.CategoryItemModel;
import com.dorbelor.doctor.ui.main.adapter.JoinHistoryAdapter;
import com.dorbelor.doctor.utils.NormalTitleBar;

import java.util.ArrayList;

/**
 * 志愿者-参与过的行动
 */

public class JoinHistoryActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.self_work_recycle)
    RecyclerView selfWorkRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Built in initView over hisModels; getData expects it to be set before any response arrives.
     */
    BaseQuickAdapter baseQuickAdapter;
    /**
     * vid is 0 when the intent has no "vid" extra and is sent unchanged with every page. page
     * starts at 1.
     */
    private int vid,page=1;
    ArrayList<CategoryItemModel.InfolistBean> hisModels=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_self_work_space2;
    }

    @Override
    public void initView() {
        vid=getIntent().getIntExtra("vid",0);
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
        baseQuickAdapter = new JoinHistoryAdapter(R.layout.item_history_list,hisModels);
        selfWorkRecycle.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // No direct getData call here: the first page is requested through the refresh listener
        // that the automatic refresh fires.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again at page 1, so onSuccess replaces hisModels.
                page=1;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves to the next page, whose rows are appended.
                page++;
                getData();
            }
        });
    }
    /**
     * GET tagged with this activity, sending the token, page and vid.
     */
    private void getData(){
        OkGo.<VdResponse<ArrayList<CategoryItemModel.InfolistBean>>>get("https://203.0.113.10:8105/admin/joinAction/history")
                .tag(this)
                .params("token", MyApplication.token)
                .params("page",page)
                .params("vid",vid)
                .execute(new JsonCallback<VdResponse<ArrayList<CategoryItemModel.InfolistBean>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<CategoryItemModel.InfolistBean>>> response) {
                        // Only page 1 clears the list. Example: page 1 with 8 rows, then page 2
                        // with 8, gives 16 rows.
                        if(page==1){
                            hisModels.clear();
                        }
                        if(response.body().data.size()>0){
                            hisModels.addAll(response.body().data);
                        }
                        baseQuickAdapter.notifyDataSetChanged();
                        // Both indicators are stopped, whichever gesture started the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // The toast appears only when the whole list is empty, not when a later
                        // page merely adds nothing.
                        if(hisModels.size()==0){
                            showShortToast("暂无数据");
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<CategoryItemModel.InfolistBean>>> response) {
                        super.onError(response);
                        // The page counter takes the value onHandlePageError returns for the
                        // failed page.
                        page = onHandlePageError(response, smartRefreshLayout, page);
                    }
                });
    }
    @Override
    public void initPresenter() {

    }
}
