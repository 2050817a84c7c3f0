/*
 * Shows a searchable, paged list of tasks and opens a detail screen for a tapped item. Every load
 * goes through getData, which sends the token, current keyword and page. Page 1 replaces the list
 * and later pages append to it. The search action and pull-to-refresh reset page to 1 before
 * calling getData, and load-more increments it. The LoadSir service wraps the refresh layout and
 * switches between loading, empty and content views by list size after each successful response.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.dorbelor.doctor.model.TaskModel;
import com.dorbelor.doctor.ui.main.adapter.TaskListAdapter;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;
import com.dorbelor.doctor.widget.stateview.LoadingCallBack;

import java.util.ArrayList;

public class TaskFollowActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.join_et_search)
    EditText joinEtSearch;
    @BindView(R.id.joinlist_recycle)
    RecyclerView joinlistRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * 1 is the first page; getData clears the list only when page is 1.
     */
    private int page=1;
    /**
     * Empty on first load and replaced only by the search action, so refresh and load-more reuse
     * the last search.
     */
    private String keyword = "";
    /**
     * Filled in place and the adapter notified, and the click handler reads it by the clicked
     * position.
     */
    ArrayList<TaskModel> taskModels = new ArrayList<>();
    TaskListAdapter baseQuickAdapter=new TaskListAdapter(R.layout.recycle_taskfollow_item,taskModels);
    @Override
    public int getLayoutId() {
        return R.layout.activity_taskfollow;
    }

    @Override
    public void initView() {
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        joinlistRecycle.setLayoutManager(new LinearLayoutManager(this));
        joinlistRecycle.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle =new Bundle();
                // Passes the task's id under the key "id" to the detail screen.
                bundle.putInt("id",taskModels.get(i).id);
                startActivity(DetailTaskEachActivity.class,bundle);
            }
        });
        // Registering wraps smartRefreshLayout so each callback view replaces its content;
        // onReload shows loading again and refetches with the current page and keyword.
        mLoadService = LoadSir.getDefault().register(smartRefreshLayout, new com.kingja.loadsir.callback.Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //替换加载中界面
                mLoadService.showCallback(LoadingCallBack.class);
                getData();
            }
        });
        //替换加载中界面
        mLoadService.showCallback(LoadingCallBack.class);
        getData();
        joinEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the soft keyboard's send action or an Enter key event; event can be
                // null, so it is checked before reading the key code.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A new search starts from page 1 so its results replace the old list.
                    page=1;
                    keyword = joinEtSearch.getText().toString();
                    showLoading();
                    getData();
                    return true;
                }
                return false;
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1 but keeps the current keyword.
                page=1;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, load-more requests page 3 and its
                // items are appended.
                page = page + 1;
                getData();
            }
        });
    }

    @Override
    public void initPresenter() {

    }
    public void getData() {
        OkGo.<VdResponse<ArrayList<TaskModel>>>get("https://203.0.113.10:8105/admin/task/list")
                .tag(this)
                .params("token", MyApplication.token)
                .params("keyword", keyword)
                .params("page",page)
                .execute(new JsonCallback<VdResponse<ArrayList<TaskModel>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<TaskModel>>> response) {
                        // page is read when the response arrives, not when the request was sent.
                        if (page==1){
                            taskModels.clear();
                        }
                        // An empty page adds nothing, leaving earlier pages in place.
                        if (response.body().data.size()>0){
                            taskModels.addAll(response.body().data);
                        }
                        baseQuickAdapter.notifyDataSetChanged();
                        dissLoading();
                        // Both finish calls run on every success, so whichever gesture started the
                        // request is stopped.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // The empty view shows only when no task is loaded at all; otherwise the
                        // content view replaces the loading view.
                        if (taskModels.size() == 0) {
                            mLoadService.showCallback(EmptyCallback.class);
                        } else {
                            mLoadService.showSuccess();
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<TaskModel>>> response) {
                        super.onError(response);
                        onHandleCommonError(response);
                    }
                });

    }
}
