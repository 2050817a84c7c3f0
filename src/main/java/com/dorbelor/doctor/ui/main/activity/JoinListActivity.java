/*
 * Lists action entries from the server with keyword search, pull-to-refresh and load-more, and
 * opens DetailActivity with the id of a tapped entry. initView sets up the adapter, a LoadSir
 * state view around the refresh layout, the search box and the refresh listeners, then requests
 * the first page. Each of these paths leads into getData, which reads the shared page and keyword
 * fields. onSuccess replaces the list on page 1 and appends on later pages, then stops only the
 * indicator that matches the page.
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
import com.dorbelor.doctor.model.JoinActionModel;
import com.dorbelor.doctor.ui.main.adapter.JoinListAdapter;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;
import com.dorbelor.doctor.widget.stateview.LoadingCallBack;

import java.util.ArrayList;
import java.util.List;

public class JoinListActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.join_et_search)
    EditText joinEtSearch;
    @BindView(R.id.joinlist_recycle)
    RecyclerView joinlistRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private JoinListAdapter baseQuickAdapter;
    /**
     * The same list the adapter is built over. getData edits it in place and the click handler
     * reads ids from it by position, so its order must match the adapter rows.
     */
    private List<JoinActionModel> joinActionModels=new ArrayList();
    /**
     * Kept between requests, so refresh and load-more reuse the last submitted search text.
     */
    private String keyword="";
    /**
     * One-based page index. Value 1 makes onSuccess replace the list and call finishRefresh
     * instead of finishLoadMore.
     */
    private int page=1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_join_list;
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
        baseQuickAdapter = new JoinListAdapter(R.layout.recycle_joinlist,joinActionModels);
        joinlistRecycle.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the id of the row at the clicked position and hands it to DetailActivity
                // under the key "id".
                Bundle bundle = new Bundle();
                bundle.putInt("id", joinActionModels.get(position).id);
                startActivity(DetailActivity.class, bundle);
            }
        });
        // The reload listener shows the loading state again and repeats the request with the
        // current page and keyword.
        mLoadService = LoadSir.getDefault().register(smartRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallBack.class);
                getData();
            }
        });
        // The first request uses page 1 and an empty keyword while the loading state covers the
        // list.
        mLoadService.showCallback(LoadingCallBack.class);
        getData();
        // Search on the IME "send" action or the Enter key
        joinEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A soft-keyboard action can arrive with a null KeyEvent, hence the null check
                // before reading the key code.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Going back to page 1 makes onSuccess replace the current rows with the
                    // search results instead of appending them.
                    page=1;
                    keyword=joinEtSearch.getText().toString();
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
                // Refresh reloads page 1 with the current keyword.
                page=1;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page, whose rows are appended and which ends with
                // finishLoadMore.
                page++;
                getData();
            }
        });
    }

    @Override
    public void initPresenter() {

    }
    private void getData(){
        // GET tagged with this activity, sending the token, keyword and page.
        OkGo.<VdResponse<ArrayList<JoinActionModel>>>get("https://203.0.113.10:8105/admin/joinAction/actionList")
                .tag(this)
                .params("token", MyApplication.token)
                .params("keyword", keyword)
                .params("page",page)
                .execute(new JsonCallback<VdResponse<ArrayList<JoinActionModel>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<JoinActionModel>>> response) {

                        ArrayList<JoinActionModel> data = response.body().data;
                        // Page 1 always clears, with or without rows, so a search with no hits
                        // empties the list. Example: page 1 with 0 rows leaves an empty list,
                        // while page 3 with 0 rows leaves the list unchanged.
                        if (data.size()>0){
                            if (page==1){
                                joinActionModels.clear();
                            }
                            joinActionModels.addAll(data);
                        } else {
                            if (page==1){
                                joinActionModels.clear();
                            }
                        }
                        baseQuickAdapter.notifyDataSetChanged();
                        dissLoading();
                        // Only one indicator is stopped, chosen by page: page 1 stops the refresh
                        // header, later pages stop the load-more footer.
                        if (page == 1) {
                            smartRefreshLayout.finishRefresh();
                        } else {
                            smartRefreshLayout.finishLoadMore();
                        }

                        // An empty list switches to the LoadSir empty state; any rows bring the
                        // content back.
                        if(joinActionModels.size()==0){
                            mLoadService.showCallback(EmptyCallback.class);
                        }else{
                            mLoadService.showSuccess();
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<JoinActionModel>>> response) {
                        super.onError(response);
                        // The page counter takes the value onHandlePageError returns, given the
                        // refresh layout and the page that failed.
                        page = onHandlePageError(response, smartRefreshLayout, page);
                    }
                });
    }
}
