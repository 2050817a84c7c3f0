/*
 * Fragment form of the contact list: same layout, adapter, search, paging and request flow as
 * TalkListActivity, but without a title bar or LoadSir state views. initView sets up the list, the
 * item click and the search box. loadData starts a refresh and installs the refresh and load-more
 * listeners. getData replaces talkUserBeanList on page 1 or appends to it, then closes the
 * indicator that matches the page.
 */
package com.dorbelor.doctor.ui.talk.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.dorbelor.doctor.base.BaseFragment;
import com.dorbelor.doctor.model.TalkUserBean;
import com.dorbelor.doctor.ui.talk.adapter.TalkListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TalkListFragment extends BaseFragment {

    @BindView(R.id.joinlistRecycle)
    RecyclerView joinlistRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.talk_et_search)
    EditText talkEtSearch;
    BaseQuickAdapter baseQuickAdapter;
    /**
     * Page number sent with each request; 1 means replace the list and higher pages append.
     * Refresh and search reset it, load-more increments it, and onError stores the value from
     * onHandlePageError.
     */
    int page = 1;
    /**
     * Shared with the adapter by reference; it is changed in place and then notifyDataSetChanged
     * is called.
     */
    List<TalkUserBean> talkUserBeanList = new ArrayList<>();
    /**
     * Null until the first search, then reused by every later refresh and load-more.
     */
    private String keyword;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_talk_list;
    }

    @Override
    protected void initView() {
        joinlistRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        baseQuickAdapter = new TalkListAdapter(R.layout.recycle_talk_list_item, talkUserBeanList);
        joinlistRecycle.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes talkUserBeanList; the entry's accid names the peer for the chat
                // started from the fragment's context.
                NimUIKit.startP2PSession(getContext(), talkUserBeanList.get(position).accid);
            }
        });

        talkEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME send action or a hardware Enter key; event may be null for IME
                // actions, so it is checked first. Resetting page to 1 makes the search results
                // replace the list.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    page = 1;
                    keyword = talkEtSearch.getText().toString();
                    showLoading();
                    getData();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void loadData() {
        // autoRefresh starts the refresh animation; the onRefresh listener installed below resets
        // page to 1 and fetches.
        smartRefreshLayout.autoRefresh();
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
                // Incremented before the request; a failed request replaces it with the value
                // returned by onHandlePageError.
                page++;
                getData();
            }
        });
    }


    /**
     * Sends token, page and keyword as query parameters and tags the request with this fragment.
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
                        // Example: a page 1 result of 15 rows clears the list and leaves 15; a
                        // page 2 result of 15 brings it to 30, and an empty page leaves it
                        // unchanged.
                        if (page == 1) {
                            talkUserBeanList.clear();
                        }
                        if (response.body().data.size() > 0) {
                            talkUserBeanList.addAll(response.body().data);
                        }
                        baseQuickAdapter.notifyDataSetChanged();
                        dissLoading();
                        // Page 1 comes from a refresh or a search, so it finishes the refresh
                        // indicator; higher pages finish load-more.
                        if (page == 1) {
                            smartRefreshLayout.finishRefresh();
                        } else {
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<TalkUserBean>>> response) {
                        super.onError(response);
                        // Hands the current page to onHandlePageError and keeps its return value
                        // as the new page.
                        page = onHandlePageError(response, smartRefreshLayout, page);
                    }
                });
    }
}
