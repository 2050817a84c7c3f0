/*
 * Pages horizontally through the items of one chapter, fetched by ichapterId, one item per screen,
 * with a "current/total" counter in the title bar. initView reads the intent extras, sets up a
 * horizontal RecyclerView that snaps page by page, registers a LoadSir state view and calls
 * getData, which fills learnItems and switches the state view to empty or content. When scrolling
 * settles, a listener updates the counter. On the last item it either fetches a URL and opens
 * WebViewActivity (nextichapterId -1) or sends a progress request. The left and right2 buttons
 * scroll one page back or forward.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.LearnEachBean;
import com.dorbelor.doctor.ui.main.adapter.LearnEachAdapter;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;
import com.dorbelor.doctor.widget.stateview.LoadingCallBack;

import java.util.ArrayList;

public class LearnActivity extends BaseActivity {


    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.joinlist_recycle)
    RecyclerView joinlistRecycle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * One list is shared with the adapter, so getData appends here and then only has to notify the
     * adapter.
     */
    ArrayList<LearnEachBean> learnItems = new ArrayList<>();
    LearnEachAdapter baseQuickAdapter = new LearnEachAdapter(R.layout.learn_each_item, learnItems);
    private int ichapterId;
    private String title;
    /**
     * Zero-based index of the page last settled on. The scroll listener sets it and the buttons
     * read it.
     */
    int position;
    /**
     * From the intent. The value -1 selects the web page branch; any other value is sent as the
     * paper parameter of the progress request.
     */
    private int nextichapterId;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn;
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
        normalTitleBar.setRightTitleVisibility(true);
        // Both ids fall back to 0 when the starting intent lacks them.
        ichapterId = getIntent().getIntExtra("ichapterId", 0);
        nextichapterId = getIntent().getIntExtra("nextichapterId", 0);
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title))
            normalTitleBar.setTitleText(title);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(LearnActivity.this, LinearLayoutManager.HORIZONTAL, false);
        joinlistRecycle.setLayoutManager(layoutManager);
        joinlistRecycle.setAdapter(baseQuickAdapter);
        // With PagerSnapHelper each fling stops on exactly one item, so the first visible position
        // is the current page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(joinlistRecycle);
        joinlistRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acting only when idle keeps positions passed mid-fling from changing the counter
                // or firing requests.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 5 items, settling on item 4 gives position 4 and a counter of
                    // "5/5", which meets the last-page check below.
                    position = layoutManager.findFirstVisibleItemPosition() % learnItems.size();
                    normalTitleBar.setRightTitle("" + (position + 1) + "/" + learnItems.size());
                    // Reaching the last page either opens the exam page or records the progress
                    if (position + 1 == learnItems.size()) {
                        // The loading indicator shown here is dismissed in both callbacks. The
                        // returned string is passed to WebViewActivity under the key "url".
                        if (nextichapterId == -1) {
                            showLoading();
                            OkGo.<VdResponse<String>>get("https://203.0.113.10:8105/ssoLogin")
                                    .tag(this)
                                    .params("token", MyApplication.token)
                                    .params("userId", MyApplication.token)
                                    .execute(new JsonCallback<VdResponse<String>>() {
                                        @Override
                                        public void onSuccess(Response<VdResponse<String>> response) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", response.body().data);
                                            dissLoading();
                                            startActivity(WebViewActivity.class, bundle);
                                        }

                                        @Override
                                        public void onError(Response<VdResponse<String>> response) {
                                            super.onError(response);
                                            // A failure shows the exception message as a short
                                            // toast.
                                            showShortToast(response.getException().getMessage());
                                            dissLoading();
                                        }
                                    });
                        } else
                            OkGo.<VdResponse<Object>>get("https://203.0.113.10:8105/train/setPaper")
                                    .params("token", MyApplication.token)
                                    .params("userId", MyApplication.token)
                                    .params("paper", nextichapterId)
                                    .params("schedule", learnItems.size())
                                    .execute(new JsonCallback<VdResponse<Object>>() {
                                        // The progress response is ignored. The schedule value
                                        // sent is the full item count, because this branch runs
                                        // only on the last page.
                                        @Override
                                        public void onSuccess(Response<VdResponse<Object>> response) {

                                        }
                                    });

                    }
                }
            }
        });
        // Child clicks inside items are received but do nothing.
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // LoadSir wraps the RecyclerView. Tapping the empty or error state shows loading again and
        // repeats getData.
        mLoadService = LoadSir.getDefault().register(joinlistRecycle, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallBack.class);
                getData();
            }
        });
        // Initial load: the loading state shows until getData's callback picks empty or content.
        mLoadService.showCallback(LoadingCallBack.class);
        getData();


    }


    /**
     * Requests the chapter's items and appends them to learnItems without clearing it first, so
     * each successful call adds to what is already there. A non-empty response resets the counter
     * to "1/total".
     */
    public void getData() {
        OkGo.<VdResponse<ArrayList<LearnEachBean>>>get("https://203.0.113.10:8105/admin/examIchapterItem/list")
                .tag(this)
                .params("token", MyApplication.token)
                .params("userId", MyApplication.token)
                .params("ichapterId", ichapterId)
                .execute(new JsonCallback<VdResponse<ArrayList<LearnEachBean>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<LearnEachBean>>> response) {

                        if (response.body().data.size() > 0) {
                            learnItems.addAll(response.body().data);
                            normalTitleBar.setRightTitle("1/" + learnItems.size());
                        }

                        // The adapter is notified even for an empty response. The state view then
                        // depends on the whole list, not only on this response.
                        baseQuickAdapter.notifyDataSetChanged();
                        dissLoading();
                        if (learnItems.size() == 0) {
                            mLoadService.showCallback(EmptyCallback.class);
                        } else {
                            mLoadService.showSuccess();
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<LearnEachBean>>> response) {
                        super.onError(response);
                        // Errors are handed to the base class's shared handler.
                        onHandleCommonError(response);
                    }
                });
    }


    /**
     * The generated binding routes clicks on both ids here through a debouncing listener.
     */
    @OnClick({R.id.tv_left, R.id.tv_right2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // Goes back only while an earlier page exists. Because position changes only once
                // scrolling settles, quick repeated taps all aim at the same page.
                if (position - 1 >= 0) {
                    joinlistRecycle.smoothScrollToPosition(position - 1);
                }

                break;
            case R.id.tv_right2:
                // Example: with 5 items, position 3 passes (4 <= 4) and scrolls to 4; at position
                // 4 the check fails and nothing happens.
                if (position + 1 <= learnItems.size() - 1) {
                    joinlistRecycle.smoothScrollToPosition(position + 1);
                }


                break;
        }
    }
}
