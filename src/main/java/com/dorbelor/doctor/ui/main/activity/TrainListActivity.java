/*
 * Shows the chapters of one course, whose id comes from the intent's "id" extra, and opens
 * LearnActivity when a row's child view is tapped. initView sets up the title bar, the
 * RecyclerView and its adapter over the shared chapters list, the click handler, and a LoadSir
 * wrapper in its loading state. onResume then calls getData, which fetches the chapter list with
 * OkGo. getData refills chapters, notifies the adapter and switches LoadSir to the empty or
 * success view.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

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
import com.dorbelor.doctor.model.ExamLearnBean;
import com.dorbelor.doctor.ui.main.adapter.TrainExampleAdapter;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.widget.stateview.EmptyCallback;
import com.dorbelor.doctor.widget.stateview.LoadingCallBack;

import java.util.ArrayList;

public class TrainListActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.joinlist_recycle)
    RecyclerView joinlistRecycle;

    /**
     * The adapter is built over this same list instance, so getData changes it in place instead of
     * replacing it.
     */
    ArrayList<ExamLearnBean> chapters = new ArrayList<>();
    TrainExampleAdapter baseQuickAdapter = new TrainExampleAdapter(R.layout.train_example_item, chapters);

    private int id;
    private String title;

    @Override
    public void initView() {
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // If the "id" extra is missing, id becomes 0, and that value is still sent as courseId.
        id = getIntent().getIntExtra("id",0);
        title = getIntent().getStringExtra("title");
        // A null or empty title extra leaves the title bar text unchanged.
        if (!TextUtils.isEmpty(title)) {
            normalTitleBar.setTitleText(title);
        }
        joinlistRecycle.setLayoutManager(new LinearLayoutManager(this));
        joinlistRecycle.setAdapter(baseQuickAdapter);

        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title",chapters.get(position).ichapterName);
                bundle.putInt("ichapterId",chapters.get(position).id);
                // The next chapter's id is passed along; with 3 chapters, tapping position 2 gives
                // j = 3, which is not below 3, so nextichapterId is -1.
                int j=position+1;
                if (j<chapters.size()){
                    bundle.putInt("nextichapterId",chapters.get(j).id);
                }else{
                    bundle.putInt("nextichapterId",-1);
                }

                startActivity(LearnActivity.class, bundle);
            }
        });
        // The registered callback handles reload taps: it shows the loading view again and fetches
        // the list anew.
        mLoadService = LoadSir.getDefault().register(joinlistRecycle, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallBack.class);
                getData();
            }
        });
        mLoadService.showCallback(LoadingCallBack.class);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched on every resume, so it refreshes after returning from LearnActivity.
        getData();
    }

    public void getData() {

        // Tagging with the activity groups the request under it for OkGo's cancel-by-tag; the
        // token and courseId go as query parameters.
        OkGo.<VdResponse<ArrayList<ExamLearnBean>>>get("https://203.0.113.10:8105/admin/examIchapter/list")
                .tag(this)
                .params("token", MyApplication.token)
                .params("courseId", id)
                .execute(new JsonCallback<VdResponse<ArrayList<ExamLearnBean>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<ExamLearnBean>>> response) {
                        // The list is only replaced when the response has items, so an empty
                        // response keeps earlier chapters and shows the empty view only if nothing
                        // was ever loaded.
                        if (response.body().data.size() > 0) {
                            chapters.clear();
                            chapters.addAll(response.body().data);
                        }

                        baseQuickAdapter.notifyDataSetChanged();
                        dissLoading();

                        /*根据计划数据状态展示不同的界面*/
                        if (chapters.size() == 0) {
                            mLoadService.showCallback(EmptyCallback.class);
                        } else {
                            mLoadService.showSuccess();
                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<ExamLearnBean>>> response) {
                        super.onError(response);
                        // This method does not itself change the LoadSir view on failure; the
                        // shared error handling is left to onHandleCommonError.
                        onHandleCommonError(response);
                    }

                });
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the normal_title_bar and joinlist_recycle ids, because the
        // generated binding requires both.
        return R.layout.activity_trainlist;
    }
}
