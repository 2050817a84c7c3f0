/*
 * Shows a paged, searchable list of past suggestion records loaded from the server, with
 * pull-to-refresh and load-more. initView sets up the title bar, the adapter, a LoadSir state
 * view, the search box and the refresh listeners, then sends the first request. Each of these
 * paths ends in getData, which reads the shared page and keyword fields when it builds the query.
 * onSuccess replaces the list when page is 1 and appends otherwise, so any caller that wants a
 * fresh list must set page to 1 before calling getData.
 */
package com.dorbelor.doctor.ui.main.activity;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.SugeestBean;
import com.dorbelor.doctor.ui.main.adapter.HistoryQuestionListAdapter;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;
import com.dorbelor.doctor.widget.stateview.LoadingCallBack;

import java.util.ArrayList;

/**
 *历史提问记录页面
 */
public class HistoryQuestionActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.join_et_search)
    EditText joinEtSearch;
    @BindView(R.id.joinlist_recycle)
    RecyclerView joinlistRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based page number sent with each request. Refresh and search set it to 1 and load-more
     * increments it. After a failed request it is replaced by what onHandlePageError returns.
     */
    private int page=1;
    /**
     * Search text sent as the keyword parameter. It starts empty and changes only when a search is
     * submitted, so later refreshes and load-more pages reuse the last searched text.
     */
    private String keyword="";
    /**
     * getData clears and appends to this same list, then notifies the adapter built over it on the
     * next line.
     */
    ArrayList<SugeestBean> datalist=new ArrayList<>();
    BaseQuickAdapter baseQuickAdapter=new HistoryQuestionListAdapter(R.layout.recycle_history_question_item,datalist);
    @Override
    public int getLayoutId() {
        return R.layout.activity_history_list;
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
        // Any child click opens DetailActivity with no extras.
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(DetailActivity.class);
            }
        });
        // Puts a LoadSir state view around the refresh layout. On reload it shows the loading
        // state and repeats the request with the current page and keyword.
        mLoadService = LoadSir.getDefault().register(smartRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallBack.class);
                getData();
            }
        });
        // The first request goes out with page 1 and an empty keyword while the loading state
        // covers the list.
        mLoadService.showCallback(LoadingCallBack.class);
        getData();
        // Search on the IME "send" action or the Enter key
        joinEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The null check matters because a soft-keyboard action can arrive with no
                // KeyEvent. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // With page back at 1, onSuccess clears the old results instead of adding the
                    // search hits after them.
                    page=1;
                    keyword=joinEtSearch.getText().toString();
                    showLoading();
                    getData();
                    return true;
                }
                return false;
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page, which onSuccess appends because page is now above 1.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page 1 with the current keyword, replacing the
                // list.
                page=1;
                getData();
            }
        });
    }
    /**
     * Sends a GET tagged with this activity so OkGo can cancel it by tag. It carries the login
     * token, page and keyword.
     */
    private void getData(){
        OkGo.<VdResponse<ArrayList<SugeestBean>>>get("https://203.0.113.10:8105/admin/suggest/list")
                .tag(this).params("token", MyApplication.token)
                .params("page",page)
                .params("keyword", keyword)
                .execute(new JsonCallback<VdResponse<ArrayList<SugeestBean>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<SugeestBean>>> response) {
                        // On page 1, from a refresh or a new search, the old rows are removed
                        // first; later pages add to them. Example: page 1 returns 10 rows and page
                        // 2 returns 4, so the list holds 14.
                        if(page==1){
                            datalist.clear();
                        }
                        if(response.body().data.size()>0){
                            datalist.addAll(response.body().data);
                        }
                        baseQuickAdapter.notifyDataSetChanged();
                        // dissLoading pairs with the showLoading call made on search. Both finish
                        // calls run whatever started the request, so the header and the footer
                        // stop in either case.
                        dissLoading();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // If the list is still empty after this page, for example after a search
                        // with no hits, the LoadSir empty state takes its place; otherwise the
                        // content is shown.
                        if(datalist.size()==0){
                            mLoadService.showCallback(EmptyCallback.class);
                        }else{
                            mLoadService.showSuccess();
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<SugeestBean>>> response) {
                        super.onError(response);
                        // The page counter is replaced with the value onHandlePageError returns,
                        // given the refresh layout and the page that failed.
                        page = onHandlePageError(response, smartRefreshLayout, page);
                    }
                });
    }
    /**
     * Left empty; this screen sends its requests directly.
     */
    @Override
    public void initPresenter() {

    }
}
