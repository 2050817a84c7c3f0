/*
 * Shows a workstation's details and its report list, fetched by id, and opens a report screen from
 * which it reloads. initView reads the "id" extra, sets up the title bar and list layout, wires
 * the report button and then calls getData. On success handleData fills the summary texts and sets
 * a new WorkSpaceListAdapter on the list. Coming back from NewWorkReportActivity with RESULT_OK
 * under request code 100 runs getData again, so the screen shows the new report.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.MySpaceInfo;
import com.dorbelor.doctor.ui.main.adapter.WorkSpaceListAdapter;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 工作站详情页面
 */
public class DetailWorkSpaceActivity extends BaseActivity {

    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.tvhospital)
    TextView tvhospital;
    @BindView(R.id.detailperson)
    TextView detailperson;
    @BindView(R.id.tvcount)
    TextView tvcount;
    @BindView(R.id.tvtime)
    TextView tvtime;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.report_tv_save)
    TextView reportTvSave;
    @BindView(R.id.bottom)
    AutoLinearLayout bottom;
    /**
     * Workstation id from the intent extra "id", 0 when absent; used by the fetch and passed on to
     * the report screen.
     */
    private int id;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_space_detail;
    }

    @Override
    public void initView() {
        // Read first because both the report button and getData depend on it.
        id = getIntent().getIntExtra("id", 0);
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        normalTitleBar.setTitleText("工作站详情");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        reportTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //有id才进入上报页面
                if (id > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    // Request code 100 is the value onActivityResult checks before reloading.
                    startActivityForResult(NewWorkReportActivity.class, bundle, 100);
                }
            }
        });
        getData();
    }

    /**
     * 获取数据
     */
    void getData() {
        showLoading();
        OkGo.<VdResponse<MySpaceInfo>>get("https://203.0.113.10:8105/admin/workstation/info").tag(this)
                .params("token", MyApplication.token)
                .params("id", id)
                .execute(
                        new JsonCallback<VdResponse<MySpaceInfo>>() {
                            @Override
                            public void onSuccess(Response<VdResponse<MySpaceInfo>> response) {
                                // Loading is hidden before the views are filled.
                                dissLoading();
                                handleData(response.body().data);
                            }
                        }
                );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: only a successful return from the report screen reloads, while a
        // back press or cancel leaves the data as it is.
        if (resultCode == RESULT_OK && requestCode == 100) {
            getData();
        }
    }

    /**
     * 处理数据
     */
    private void handleData(MySpaceInfo body) {
        tvname.setText(body.title);
        tvhospital.setText(body.hospitalName);
        // Each label gets a fixed prefix; for numbers 3 the count line reads "上报次数：3次".
        detailperson.setText("对接人：" + body.contact);
        tvtime.setText("创建时间：" + body.createtdate);
        tvcount.setText("上报次数：" + body.numbers + "次");
        // A new adapter is built on every load, so a reload replaces the whole list instead of
        // adding to it.
        WorkSpaceListAdapter adapter = new WorkSpaceListAdapter(R.layout.recycle_item_space_detail, body.info);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }
}
