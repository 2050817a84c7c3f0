/*
 * Lists the user's exam scores and opens the detail screen for an entry when one is tapped.
 * getData fetches the scores with the app's token. On first load, on pull-to-refresh and on a
 * reload from the state view, mLoadService switches between loading, empty and content states
 * around each fetch. Each successful non-empty fetch builds a new adapter from the returned list.
 */
package com.dorbelor.doctor.ui.study.activity;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.ScoreBean;
import com.dorbelor.doctor.ui.main.adapter.ScoreListAdapter;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;
import com.dorbelor.doctor.widget.stateview.LoadingCallBack;

import java.util.ArrayList;

public class LookScoreActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * This adapter is replaced with a new instance on every successful non-empty fetch, not
     * updated in place.
     */
    ScoreListAdapter scoreListAdapter;
    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_score;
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
        normalTitleBar.setTitleText("成绩查询");
        recycler.setLayoutManager(new LinearLayoutManager(this));

        // The state view wraps the refresh layout. A reload tapped there shows the loading state
        // again and then fetches once more.
        mLoadService = LoadSir.getDefault().register(smartRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallBack.class);
                getData();
            }
        });
        // The loading state is shown before the first fetch, so the screen is never blank while it
        // waits.
        mLoadService.showCallback(LoadingCallBack.class);
        getData();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    private void getData() {

        OkGo.<VdResponse<ArrayList<ScoreBean>>>get("https://203.0.113.10:8105/admin/getscore")
                .params("token", MyApplication.token)
                .execute(new JsonCallback<VdResponse<ArrayList<ScoreBean>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<ScoreBean>>> response) {
                        // A non-empty list shows the content. Zero entries show the empty state,
                        // and the previous adapter, if any, stays attached underneath.
                        if(response.body().data.size()>0){
                            scoreListAdapter = new ScoreListAdapter(R.layout.recycle_scorelist,response.body().data);
                            scoreListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    // The click reads from the same response list the adapter was
                                    // built from, so position N opens the N-th score of this
                                    // fetch.
                                    bundle.putSerializable("scoreBean",response.body().data.get(position));
                                    startActivity(ScoreDetailActivity.class,bundle);
                                }
                            });
                            recycler.setAdapter(scoreListAdapter);
                            mLoadService.showSuccess();
                        }else {
                            mLoadService.showCallback(EmptyCallback.class);
                        }


                        // Both the success and error callbacks stop the pull-to-refresh animation.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<ScoreBean>>> response) {
                        super.onError(response);
                        showShortToast(response.getException().getMessage());
                        // A failed fetch shows the empty state, where the reload listener is still
                        // available.
                        mLoadService.showCallback(EmptyCallback.class);

                        smartRefreshLayout.finishRefresh();
                    }
                });
    }
}
