/*
 * Shows a searchable, paged list of medical records that can be pulled to refresh, extended by
 * load-more, and deleted after confirmation. All loading goes through getData, which reads the
 * shared fields page and keyword, so every trigger (first load, search, refresh, load-more,
 * reload, SickRefreshEvent) first sets those fields and then calls it. Results land in datalist,
 * which the adapter displays, and LoadSir switches between loading, empty and content states. The
 * "from" extra decides whether tapping a row opens its detail or returns the record to the caller.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dorbelor.doctor.event.SickRefreshEvent;
import com.dorbelor.doctor.model.SickListBean;
import com.dorbelor.doctor.ui.dialog.ApplyDialog;
import com.dorbelor.doctor.ui.main.adapter.SickListAdapter;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.Utils;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;
import com.dorbelor.doctor.widget.stateview.LoadingCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SickListActivity extends BaseActivity {

    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.sick_img_add)
    ImageView sickImgAdd;
    @BindView(R.id.sick_et_search)
    EditText sickEtSearch;
    @BindView(R.id.sicklist_recycle)
    RecyclerView sicklistRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The adapter is built over this same list object, so each change to datalist has to be
     * followed by notifyDataSetChanged before the RecyclerView shows it.
     */
    private List<SickListBean> datalist = new ArrayList<>();
    private SickListAdapter baseQuickAdapter = new SickListAdapter(R.layout.recycle_sicklist, datalist);
    /**
     * Read from the launching intent's "from" extra, defaulting to 0; only the value 2 turns a row
     * tap into returning a result.
     */
    private int from = 0;
    /**
     * 1-based page sent with each list request; page 1 replaces the list contents, any higher page
     * appends to them.
     */
    private int page = 1;
    /**
     * Changes only when the search action fires, so later refreshes and load-mores keep using the
     * last submitted search text.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sick_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; while registered, posted SickRefreshEvents
        // reach onMessageEvent.
        EventBus.getDefault().register(this);
        from = getIntent().getIntExtra("from", 0);
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        normalTitleBar.setRightTitleVisibility(true);
        normalTitleBar.setRightTitle("交流列表");
        normalTitleBar.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putBoolean("talkListShow", true);
                // The right-hand title opens MainActivity with talkListShow set to true in its
                // extras.
                startActivity(MainActivity.class, b);
            }
        });

        sickEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Accepts the keyboard's send action or a hardware Enter key; event is null for
                // plain editor actions, hence the null check. Returning true consumes the action,
                // false lets other keys pass.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Going back to page 1 makes the success handler clear the earlier results
                    // before the search results are added.
                    page = 1;
                    keyword = sickEtSearch.getText().toString();
                    showLoading();
                    getData();
                    return true;
                }
                return false;
            }
        });

        sicklistRecycle.setLayoutManager(new LinearLayoutManager(this));
        sicklistRecycle.setAdapter(baseQuickAdapter);
        // Child clicks cover both the row body and its delete view; any other child id is ignored.
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.recycle_sicklist_item) {
                    if (from == 2) {
                        // return the chosen record to the caller
                        Intent i = new Intent();
                        i.putExtra("sickListBean", datalist.get(position));
                        setResult(RESULT_OK, i);
                        finish();
                    } else {
                        // For callers other than from == 2, only the record id is passed on to
                        // SickDetailActivity.
                        Bundle b = new Bundle();
                        b.putInt("id", datalist.get(position).id);
                        startActivity(SickDetailActivity.class, b);
                    }
                } else if (view.getId() == R.id.delete_view) {
                    ApplyDialog applyDialog = new ApplyDialog(SickListActivity.this);
                    applyDialog.setImageTop(R.drawable.icon_question);
                    applyDialog.setTvdesc("确定要删除吗");
                    applyDialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
                        @Override
                        public void OnDialogClick(View v) {
                            // dialog_stv_no cancels; any other clicked view in the dialog counts
                            // as confirmation.
                            if (v.getId() == R.id.dialog_stv_no) {
                                applyDialog.dismiss();
                            } else {
                                applyDialog.dismiss();
                                HashMap<String, Object> map = Utils.getHashMap();
                                // The delete request carries only the record id, sent as a JSON
                                // body.
                                map.put("id", datalist.get(position).id);
                                showLoading();
                                OkGo.<VdResponse<String>>post("https://203.0.113.1:8105/admin/medicalrecord/del")
                                        .tag(SickListActivity.this)
                                        .upJson(new JSONObject(map))
                                        .execute(new JsonCallback<VdResponse<String>>() {
                                            @Override
                                            public void onSuccess(Response<VdResponse<String>> response) {
                                                dissLoading();
                                                showShortToast(response.body().data.toString());
                                                // On success the row is removed locally at the
                                                // position captured when the delete view was tapped,
                                                // without refetching the list.
                                                datalist.remove(position);
                                                baseQuickAdapter.notifyDataSetChanged();
                                            }
                                        });
                            }
                        }
                    });
                    applyDialog.show();
                }
            }
        });

        sickImgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SickAddNewActivity.class);
            }
        });

        // LoadSir wraps the refresh layout so it can swap in loading and empty views; a reload
        // request shows loading again and refetches with the current page and keyword.
        mLoadService = LoadSir.getDefault().register(smartRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallBack.class);
                getData();

            }
        });
        // First load starts with page 1 and an empty keyword, behind the loading view.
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
                // Load-more advances the page before fetching, e.g. from 1 to 2, so the success
                // handler appends instead of clearing.
                page++;
                getData();
            }
        });
    }

    /**
     * Fetches one page for the current token, keyword and page. On page 1 the success handler
     * clears datalist and ends the pull-to-refresh; on later pages it appends and ends the
     * load-more.
     */
    private void getData() {
        OkGo.<VdResponse<ArrayList<SickListBean>>>get("https://203.0.113.1:8105/admin/medicalrecord/list")
                .tag(this)
                .params("token", MyApplication.token)
                .params("keyword", keyword)
                .params("page", page)
                .execute(new JsonCallback<VdResponse<ArrayList<SickListBean>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<SickListBean>>> response) {
                        if (page == 1) {
                            datalist.clear();
                        }
                        // An empty later page adds nothing and keeps the earlier items, so the
                        // empty view appears only when the whole list is empty.
                        if (response.body().data.size() > 0) {
                            datalist.addAll(response.body().data);
                        }
                        baseQuickAdapter.notifyDataSetChanged();
                        dissLoading();
                        if (page == 1) {
                            smartRefreshLayout.finishRefresh();
                        } else {
                            smartRefreshLayout.finishLoadMore();
                        }
                        // e.g. a page-1 search with no hits clears the list and shows
                        // EmptyCallback, while any remaining items show the content.
                        if (datalist.size() == 0) {
                            mLoadService.showCallback(EmptyCallback.class);
                        } else {
                            mLoadService.showSuccess();
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<SickListBean>>> response) {
                        super.onError(response);
                        // Failures go to onHandleCommonError after the callback's default error
                        // handling.
                        onHandleCommonError(response);
                    }
                });
    }

    /**
     * Delivered on the main thread because it changes page and starts a request; only events with
     * refresh set reload, and always from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SickRefreshEvent event) {
        if (event.refresh) {
            page = 1;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
