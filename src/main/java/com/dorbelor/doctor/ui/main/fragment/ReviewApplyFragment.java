/*
 * Shows a list of review applications fetched for one vid and type, with pull-to-refresh but no
 * load-more. newInstance packs the two ints into the arguments, and the setArguments override
 * copies them straight into fields. initView attaches an adapter over dataList. loadData fetches
 * once and then installs the refresh listener. Because page is never raised above 1, each
 * successful response replaces the list contents, and the load service then shows either the empty
 * state or the content.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseFragment;
import com.dorbelor.doctor.model.ReviewApplyModel;
import com.dorbelor.doctor.ui.main.adapter.ReviewApplyAdapter;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;

import java.util.ArrayList;

public class ReviewApplyFragment extends BaseFragment {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.joinlistRecycle)
    RecyclerView joinlistRecycle;

    /**
     * Only ever set to 1 and never sent with the request, so every success clears dataList before
     * adding the new rows.
     */
    private int page = 1 ;
    private int type;
    private int vid;

    ArrayList<ReviewApplyModel> dataList = new ArrayList<>();
    BaseQuickAdapter baseQuickAdapter;

    /**
     * The bundle is read as soon as it is set, so args must be non-null; getInt yields 0 for a
     * missing key.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        type = args.getInt("type");
        vid = args.getInt("vid");
    }


    public static ReviewApplyFragment newInstance(int type ,int vid) {
        ReviewApplyFragment fragment = new ReviewApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("vid",vid);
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
        // The adapter wraps this same dataList instance. Edits to dataList appear after
        // notifyDataSetChanged, whereas assigning a new list object would leave the adapter
        // showing the old one.
        baseQuickAdapter = new ReviewApplyAdapter(getContext(),R.layout.recycle_self_apply_list,  dataList);
        joinlistRecycle.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void loadData() {
        // The first request goes out before the refresh listener exists, so an early pull cannot
        // start a second overlapping load from this path.
        getData();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // Load-more is switched off because the request carries no page parameter to advance.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onReloadClick(View v) {
        super.onReloadClick(v);
        // Triggered from the base fragment's error/reload view, this re-runs the same request with
        // the current vid and type.
        getData();
    }

    public void getData() {
        // Tagging the request with this fragment keys it for OkGo's tag-based cancellation. The
        // token comes from the application-wide static.
        OkGo.<VdResponse<ArrayList<ReviewApplyModel>>>get("https://203.0.113.1:8105/admin/volunteer/statusVdepartment")
                .tag(this)
                .params("token", MyApplication.token)
                .params("vid", vid)
                .params("type", type)
                .execute(new JsonCallback<VdResponse<ArrayList<ReviewApplyModel>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<ReviewApplyModel>>> response) {
                        if (page == 1) {
                            dataList.clear();
                        }
                        if (response.body().data.size() > 0) {
                            if (response.body().data.size() > 0) {
                                dataList.addAll(response.body().data);
                            }
                        }
                        // The adapter is notified even when nothing was appended, so a clear on
                        // page 1 still reaches the screen.
                        baseQuickAdapter.notifyDataSetChanged();
                        // Both finish calls run, so whichever indicator started this fetch stops.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // The state is chosen on the whole list, not on this response. For
                        // example, page 1 returning 0 rows after a clear gives size 0 and shows
                        // EmptyCallback.
                        if (dataList.size() == 0){
                            mLoadService.showCallback(EmptyCallback.class);
                        } else {
                            mLoadService.showSuccess();
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<ReviewApplyModel>>> response) {
                        // Error display is handed to the base fragment's common handler after the
                        // callback's own handling.
                        super.onError(response);
                        onHandleCommonError(response);
                    }
                });
    }


}
