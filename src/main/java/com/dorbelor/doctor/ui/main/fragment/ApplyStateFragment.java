/*
 * Shows a paged, pull-to-refresh list of volunteer applications, filtered by an approval status
 * given through newInstance. It follows the same flow as ApplyJoinFragment: initView binds
 * ApplyStateListAdapter to the shared applyStateBeanArrayList, and loadData requests page 1 and
 * registers refresh and load-more listeners that move the page counter. getData then replaces or
 * extends the list and chooses between the empty state and the content state. Tapping a row opens
 * DetailActivity with the row's id and a from value of 2.
 */
package com.dorbelor.doctor.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.dorbelor.doctor.model.ApplyStateBean;
import com.dorbelor.doctor.ui.main.activity.DetailActivity;
import com.dorbelor.doctor.ui.main.adapter.ApplyStateListAdapter;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;

import java.util.ArrayList;

public class ApplyStateFragment extends BaseFragment {

    @BindView(R.id.joinlistRecycle)
    RecyclerView joinlistRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Sent as the approvalStatus filter with every request.
     */
    private int approvalStatus;
    /**
     * One-based page for the next request. Refresh sets it to 1, and load-more adds 1 before
     * requesting.
     */
    private int page = 1;
    ArrayList<ApplyStateBean> applyStateBeanArrayList = new ArrayList<>();
    /**
     * The adapter shares this list instance, so mutating it and notifying is how the rows update.
     */
    BaseQuickAdapter baseQuickAdapter = new ApplyStateListAdapter(R.layout.recycle_joinlist, applyStateBeanArrayList);

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // newInstance always supplies this key, and getInt would give 0 if it were missing.
        approvalStatus = args.getInt("approvalStatus");
    }

    public static ApplyStateFragment newInstance(int approvalStatus) {
        ApplyStateFragment newFragment = new ApplyStateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("approvalStatus", approvalStatus);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns whatever the base class builds, with no extra setup here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // initView2 runs each time the fragment becomes visible to the user. Its body is empty, so
        // visibility triggers no extra work.
        if (isVisibleToUser) {
            initView2();
        }
    }

    @Override
    protected void initView() {
        joinlistRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        joinlistRecycle.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes applyStateBeanArrayList directly, since the adapter
                // displays that same list. A fixed from value of 2 is sent alongside the id.
                bundle.putInt("id", applyStateBeanArrayList.get(position).id);
                bundle.putInt("from", 2);
                startActivity(DetailActivity.class, bundle);
            }
        });

    }

    protected void initView2() {
    }


    @Override
    protected void loadData() {
        // The first page is requested before the gesture listeners are attached.
        getData();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A page of 1 makes getData's callback clear the list first, so a refresh replaces
                // the old rows.
                page = 1;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request. If that page comes back empty, it stays
                // advanced, so the next load-more asks for the page after it.
                page++;
                getData();
            }


        });
    }

    @Override
    protected void onReloadClick(View v) {
        super.onReloadClick(v);
        // Repeats the request for the current page value when the base class reports a reload
        // click.
        getData();
    }


    public void getData() {
        OkGo.<VdResponse<ArrayList<ApplyStateBean>>>get("https://203.0.113.10:8105/admin/volunteer/statusList")
                .tag(this)
                .params("token", MyApplication.token)
                .params("approvalStatus", approvalStatus)
                .params("page", page)
                .execute(new JsonCallback<VdResponse<ArrayList<ApplyStateBean>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<ApplyStateBean>>> response) {
                        // The clear happens before the size check, so a refresh that returns no
                        // items ends with an empty list and the empty-state view.
                        if (page == 1) {
                            applyStateBeanArrayList.clear();
                        }
                        // Both branches notify the adapter. When nothing is appended, the notify
                        // still shows a clear done just above for page 1.
                        if (response.body().data.size() > 0) {
                            applyStateBeanArrayList.addAll(response.body().data);
                            baseQuickAdapter.notifyDataSetChanged();
                        } else {
                            baseQuickAdapter.notifyDataSetChanged();
                        }
                        // Both indicators are finished whichever gesture started the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // An empty list after the update shows the empty-state view, and otherwise
                        // the content view.
                        if (applyStateBeanArrayList.size() == 0) {
                            mLoadService.showCallback(EmptyCallback.class);
                        } else {
                            mLoadService.showSuccess();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_apply_join;
    }

    @Override
    public void initPresenter() {

    }


}
