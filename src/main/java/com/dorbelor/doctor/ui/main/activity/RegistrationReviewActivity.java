/*
 * Shows a paged list of review entries fetched from a server, with pull-to-refresh and load-more,
 * and opens a detail screen for a tapped entry. initView subscribes to EventBus, sets up the title
 * bar, wraps the refresh layout in a LoadSir state view and starts the first fetch. Every fetch
 * goes through getData, which reads the shared page counter and replaces or extends the shared
 * checkActionModels list that backs the adapter. A RegiestRefreshEvent resets to page 1 and
 * reloads, and onDestroy ends the subscription.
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
import com.dorbelor.doctor.event.RegiestRefreshEvent;
import com.dorbelor.doctor.model.CheckActionModel;
import com.dorbelor.doctor.ui.main.adapter.ReviewAdapter;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;
import com.dorbelor.doctor.widget.stateview.LoadingCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistrationReviewActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.review_recycle)
    RecyclerView reviewRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based page number: refresh and events reset it to 1, load-more raises it before
     * fetching, and the error path may rewrite it.
     */
    int page = 1;
    /**
     * This same list instance is handed to the adapter, so it is changed in place and never
     * replaced; the adapter shows the changes after notifyDataSetChanged.
     */
    ArrayList<CheckActionModel> checkActionModels = new ArrayList<>();
    BaseQuickAdapter baseQuickAdapter;

    @Subscribe
    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; getNewData receives events only between these
        // two calls.
        EventBus.getDefault().register(this);
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        normalTitleBar.setTitleVisibility(true);
        normalTitleBar.setTitleText("报名审核");
        reviewRecycle.setLayoutManager(new LinearLayoutManager(this));
        // LoadSir puts loading, empty and content states in place of the refresh layout; a reload
        // shows loading again and fetches whatever page currently holds.
        mLoadService = LoadSir.getDefault().register(smartRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallBack.class);
                getData();
            }
        });
        mLoadService.showCallback(LoadingCallBack.class);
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
                // Raised before the request, so a load-more from page 2 asks for page 3.
                page++;
                getData();
            }
        });
        baseQuickAdapter = new ReviewAdapter(R.layout.recycle_joinlist, checkActionModels);
        reviewRecycle.setAdapter(baseQuickAdapter);
        //点击条目里面的某一个view回调
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes checkActionModels directly, which works only because the
                // adapter holds this same list; the id travels under "vid", the key
                // ReviewApplyStateActivity reads.
                bundle.putInt("vid", checkActionModels.get(position).id);
                startActivity(ReviewApplyStateActivity.class, bundle);
            }
        });

    }


    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regiest_view;
    }

    private void getData() {
        // The request is tagged with this activity, and the token and current page go along as
        // parameters.
        OkGo.<VdResponse<ArrayList<CheckActionModel>>>get("https://203.0.113.1:8105/admin/volunteer/reviewList")
                .tag(this)
                .params("token", MyApplication.token)
                .params("page", page)
                .execute(new JsonCallback<VdResponse<ArrayList<CheckActionModel>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<CheckActionModel>>> response) {
                        // Page 1 replaces the list and later pages append: a refresh sets page to
                        // 1, the list is cleared, then filled with the first page.
                        if (page == 1) {
                            checkActionModels.clear();
                        }
                        // An empty page adds nothing, so a load-more past the end keeps the rows
                        // already shown.
                        if (response.body().data.size() > 0) {
                            checkActionModels.addAll(response.body().data);
                        }
                        baseQuickAdapter.notifyDataSetChanged();
                        // Both finish calls run whichever gesture started the request, so the
                        // active indicator always stops.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // The empty state depends on the whole accumulated list, so an empty later
                        // page still shows the earlier content.
                        if (checkActionModels.size() == 0) {
                            mLoadService.showCallback(EmptyCallback.class);
                        } else {
                            mLoadService.showSuccess();
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<CheckActionModel>>> response) {
                        super.onError(response);
                        // page takes whatever onHandlePageError returns, given the response, the
                        // layout and the page that failed.
                        page = onHandlePageError(response, smartRefreshLayout, page);
                    }
                });


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewData(RegiestRefreshEvent registerApplyEvent) {
        // Any non-null event reloads from page 1, which clears the list on success.
        if (null != registerApplyEvent) {
            page =1;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
