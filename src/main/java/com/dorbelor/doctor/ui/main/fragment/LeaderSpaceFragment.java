/*
 * Shows a paged list of LeaderSpaceModel items fetched from a workstation list endpoint and
 * filtered by a status given at creation. newInstance puts the status in the arguments,
 * setArguments copies it into a field, and every request sends that status with the token and the
 * current page. Pull to refresh sets page back to 1 and load more increments it. Both then call
 * getData, whose callback either replaces or extends the shared list, notifies the adapter, and
 * switches between the empty and success states. Tapping a child view of an item opens
 * DetailWorkSpaceActivity with that item's id.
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
import com.dorbelor.doctor.model.LeaderSpaceModel;
import com.dorbelor.doctor.ui.main.activity.DetailWorkSpaceActivity;
import com.dorbelor.doctor.ui.main.adapter.LeaderSpaceAdapter;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;

import java.util.ArrayList;

public class LeaderSpaceFragment extends BaseFragment {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Copied from the arguments bundle and sent unchanged as the status query parameter.
     */
    private int status;
    /**
     * Page 1 means the response replaces the list, and any higher page appends to it.
     */
    private int page = 1;

    /**
     * Reads status whenever arguments are set, which happens inside newInstance. Bundle.getInt
     * yields 0 when the key is absent.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        status = args.getInt("status");
    }

    public static LeaderSpaceFragment newInstance(int status) {

        Bundle args = new Bundle();
        args.putInt("status", status);
        LeaderSpaceFragment fragment = new LeaderSpaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_apply_join;
    }

    /**
     * getData edits this list in place and then calls notifyDataSetChanged on the adapter built
     * from it, so both must refer to the same instance.
     */
    ArrayList<LeaderSpaceModel> leaderSpaceModels = new ArrayList<>();
    LeaderSpaceAdapter baseQuickAdapter = new LeaderSpaceAdapter(R.layout.recycle_selfwork_item, leaderSpaceModels);
    @BindView(R.id.joinlistRecycle)
    RecyclerView joinlistRecycle;

    @Override
    protected void initView() {

        joinlistRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        joinlistRecycle.setAdapter(baseQuickAdapter);
        // The position indexes straight into leaderSpaceModels, which matches the rows because the
        // adapter was created from this list.
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", leaderSpaceModels.get(position).id);
                startActivity(DetailWorkSpaceActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        // The first fetch runs with page at its initial value of 1. The refresh and load-more
        // listeners are attached only afterwards.
        getData();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the callback clear the list before adding the new results.
                page = 1;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request. If the request fails, onHandlePageError
                // decides which page value to keep.
                page++;
                getData();
            }
        });
    }


    /**
     * Retrying from the state view refetches whatever page is current, without resetting it.
     */
    @Override
    protected void onReloadClick(View v) {
        super.onReloadClick(v);
        getData();
    }

    private void getData() {
        // Tagging with this fragment lets OkGo cancel these requests by tag.
        OkGo.<VdResponse<ArrayList<LeaderSpaceModel>>>get("https://203.0.113.10:8105/admin/workstation/list")
                .tag(this)
                .params("token", MyApplication.token)
                .params("status", status)
                .params("page", page)
                .execute(new JsonCallback<VdResponse<ArrayList<LeaderSpaceModel>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<LeaderSpaceModel>>> response) {
                        // Example: after loading pages 1 and 2, a refresh sets page to 1, so the
                        // old rows are cleared here before page 1's rows are added.
                        if (page == 1) {
                            leaderSpaceModels.clear();
                        }
                        // An empty page leaves the list unchanged. For example, loading page 3
                        // with no results keeps the rows from pages 1 and 2 and only ends the
                        // load-more indicator.
                        if (response.body().data.size() > 0) {
                            leaderSpaceModels.addAll(response.body().data);
                        }
                        baseQuickAdapter.notifyDataSetChanged();
                        // The page value tells which gesture started the request, so only the
                        // matching indicator is stopped.
                        if (page == 1)
                            smartRefreshLayout.finishRefresh();
                        else
                            smartRefreshLayout.finishLoadMore();
                        // The empty state depends on the total accumulated rows, not on this
                        // response, so an empty later page still shows the existing list.
                        if (leaderSpaceModels.size() == 0) {
                            mLoadService.showCallback(EmptyCallback.class);
                        } else mLoadService.showSuccess();
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<LeaderSpaceModel>>> response) {
                        super.onError(response);
                        // The returned value replaces page, so a failed load-more can restore the
                        // page number it had before.
                        page = onHandlePageError(response, smartRefreshLayout, page);
                    }
                });
    }
}
