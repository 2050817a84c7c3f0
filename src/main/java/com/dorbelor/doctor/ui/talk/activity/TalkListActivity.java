/*
 * Shows a paged, searchable contact list fetched over HTTP, and opens a one-to-one chat when a
 * row's registered child view is tapped. initView sets up the title bar, the RecyclerView with
 * TalkListAdapter over the shared talkUserBeanList, the search box, the LoadSir state layer and
 * the refresh and load-more listeners, then starts the first request. Each trigger adjusts page
 * (and keyword for a search) and calls getData. Its success callback replaces the list on page 1
 * or appends to it otherwise, then switches the state layer between the empty view and the
 * content. The fields page and keyword carry the query from one call to the next.
 */
package com.dorbelor.doctor.ui.talk.activity;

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
import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.TalkUserBean;
import com.dorbelor.doctor.ui.talk.adapter.TalkListAdapter;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;
import com.dorbelor.doctor.widget.stateview.LoadingCallBack;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TalkListActivity extends BaseActivity {

    @BindView(R.id.joinlistRecycle)
    RecyclerView joinlistRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.talk_et_search)
    EditText talkEtSearch;
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.header)
    AutoLinearLayout header;
    /**
     * Kept as a field so the request callback can call notifyDataSetChanged after talkUserBeanList
     * changes.
     */
    BaseQuickAdapter baseQuickAdapter;
    /**
     * Page number sent with each request, starting at 1; page 1 means replace the list and higher
     * pages append. Refresh and search reset it, load-more increments it, and onError stores
     * whatever onHandlePageError returns.
     */
    int page = 1;
    /**
     * The same instance is handed to the adapter, so rows update by mutating this list in place
     * and notifying; assigning a new list would leave the adapter on the old one.
     */
    List<TalkUserBean> talkUserBeanList = new ArrayList<>();
    /**
     * Search term sent as "keyword"; it is null until the first search and is then reused by later
     * refresh, load-more and reload requests.
     */
    private String keyword;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_talk_list;
    }

    @Override
    public void initView() {
        normalTitleBar.setTitleText("通讯录");
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        joinlistRecycle.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new TalkListAdapter(R.layout.recycle_talk_list_item, talkUserBeanList);
        joinlistRecycle.setAdapter(baseQuickAdapter);
        // Child clicks fire only for views the adapter registers with addOnClickListener; position
        // indexes talkUserBeanList, and that entry's accid names the chat peer.
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NimUIKit.startP2PSession(TalkListActivity.this, talkUserBeanList.get(position).accid);
            }
        });

        talkEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME send action or a hardware Enter key; event can be null
                // for IME actions, so it is checked before its key code is read. Returning true
                // consumes the action, and false leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Resetting to 1 makes the search results replace the current list instead of
                    // being appended to it.
                    page = 1;
                    keyword = talkEtSearch.getText().toString();
                    showLoading();
                    getData();
                    return true;
                }
                return false;
            }
        });

        // LoadSir wraps smartRefreshLayout so loading and empty views can be shown in its place;
        // onReload shows loading again and repeats the request with the current page and keyword.
        mLoadService = LoadSir.getDefault().register(smartRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallBack.class);
                getData();
            }
        });

        // Initial load: shows the loading state, then fetches page 1 with a null keyword.
        mLoadService.showCallback(LoadingCallBack.class);
        getData();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request; if the request fails, onError replaces it with
                // the value from onHandlePageError.
                page++;
                getData();
            }
        });

    }

    /**
     * Sends token, page and keyword as query parameters and tags the request with this activity so
     * OkGo can address it by tag.
     */
    private void getData() {
        OkGo.<VdResponse<ArrayList<TalkUserBean>>>get("https://203.0.113.10:8105/admin/usersInfo/addressbook")
                .tag(this)
                .params("token", MyApplication.token)
                .params("page", page)
                .params("keyword", keyword)
                .execute(new JsonCallback<VdResponse<ArrayList<TalkUserBean>>>() {

                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<TalkUserBean>>> response) {
                        // Example: page 1 with 20 rows clears the list and leaves 20; page 2 with
                        // 20 more brings it to 40.
                        if (page == 1) {
                            talkUserBeanList.clear();
                        }
                        // An empty page adds nothing, so the rows already loaded stay on screen.
                        if (response.body().data.size() > 0) {
                            talkUserBeanList.addAll(response.body().data);
                        }
                        baseQuickAdapter.notifyDataSetChanged();
                        dissLoading();
                        // Page 1 covers refresh, search and the initial load, so it finishes the
                        // refresh indicator; any higher page came from load-more.
                        if (page == 1) {
                            smartRefreshLayout.finishRefresh();
                        } else {
                            smartRefreshLayout.finishLoadMore();
                        }
                        // Decided on the whole accumulated list, not this page: an empty page 3
                        // after 40 rows still shows the content.
                        if (talkUserBeanList.size() == 0) {
                            mLoadService.showCallback(EmptyCallback.class);
                        } else {
                            mLoadService.showSuccess();
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<TalkUserBean>>> response) {
                        super.onError(response);
                        // Passes the current page to onHandlePageError and keeps the value it
                        // returns as the new page.
                        page = onHandlePageError(response, smartRefreshLayout, page);
                    }
                });
    }
}
