/*
 * Lists training courses page by page with refresh and load-more, and opens TrainListActivity for
 * a tapped item child, passing the course id and name. Unlike the other list fragments, the first
 * fetch is started from initView, while loadData only installs the listeners. It extends
 * BaseFragment2 and makes no load-service state calls, so no empty-state view is chosen. page
 * decides whether a non-empty response replaces or extends trainBeans.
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
import com.dorbelor.doctor.base.BaseFragment2;
import com.dorbelor.doctor.model.TrainBean;
import com.dorbelor.doctor.ui.main.activity.TrainListActivity;
import com.dorbelor.doctor.ui.main.adapter.TrainAdapter;

import java.util.ArrayList;

public class TrainFragment extends BaseFragment2 {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.joinlistRecycle)
    RecyclerView joinlistRecycle;

    private int status;
    /**
     * Starts at 1. Refresh resets it to 1 and load-more increments it before each request.
     */
    private int page = 1;

    ArrayList<TrainBean> trainBeans = new ArrayList<>();
    /**
     * Created at field initialisation over trainBeans, so the adapter and the click handler index
     * the same list.
     */
    BaseQuickAdapter baseQuickAdapter = new TrainAdapter(R.layout.train_item,trainBeans);

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // args must be non-null; a missing key yields 0.
        status = args.getInt("status");
    }


    public static TrainFragment newInstance(int status) {
        TrainFragment fragment = new TrainFragment();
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
                Bundle bundle = new Bundle();
                // position indexes trainBeans directly because the adapter shows that list.
                bundle.putInt("id",trainBeans.get(position).id);
                bundle.putString("title",trainBeans.get(position).courseName);
                startActivity(TrainListActivity.class,bundle);
            }
        });
        // The first load is started here, so it runs before loadData installs the refresh and
        // load-more listeners.
        getdata();
    }

    @Override
    protected void loadData() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getdata();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, going from page 2 to page 3 appends the third page's rows.
                page ++;
               getdata();
            }
        });
    }

    void getdata(){
        OkGo.<VdResponse<ArrayList<TrainBean>>>get("https://203.0.113.1:8105/admin/examCourse/list")
                .tag(this)
                .params("token", MyApplication.token)
                .params("page", page)
                .execute(new JsonCallback<VdResponse<ArrayList<TrainBean>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<TrainBean>>> response) {
                        // The clear sits inside the non-empty check, so a page-1 response with no
                        // rows leaves the earlier courses on screen.
                        if (response.body().data.size() > 0) {
                            if (page == 1) {
                                trainBeans.clear();
                            }
                            trainBeans.addAll(response.body().data);
                            baseQuickAdapter.notifyDataSetChanged();
                        }
                        // Both indicators are stopped after every successful response, whichever
                        // one started the fetch.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        trainBeans.size();
                    }
                });
    }


}
