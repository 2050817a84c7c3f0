/*
 * Shows one task's details, fetched by id, and lets the user send a status change for it. initView
 * reads the "id" extra and sets up the title bar, then calls getData. getData fetches the task
 * with the app token and that id, and handleData fills the bound text views when the request
 * succeeds. The cancel and complete buttons both go through onClick into talkComplete, which posts
 * the same id with status 0 or 2 and closes the screen when the server answers.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.TaskEach;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.TimeUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 任务详情
 */
public class DetailTaskEachActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.task_tv_cancle)
    TextView taskTvCancle;
    @BindView(R.id.task_tv_complete)
    TextView taskTvComplete;
    @BindView(R.id.bottom)
    AutoLinearLayout bottom;

    /**
     * Task id taken from the launching intent, 0 when the extra is absent; sent as "id" both in
     * the detail fetch and in the status update.
     */
    private int id;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_taskeach_detail;
    }
    @BindView(R.id.task_tv_zhan)
    TextView taskTvZhan;
    @BindView(R.id.task_tv_hospital)
    TextView taskTvHospital;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvSolution)
    TextView tvSolution;
    @BindView(R.id.vdename)
    TextView vdename;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.datetime)
    TextView datetime;
    @BindView(R.id.principal)
    TextView principal;
    private List<Integer> datalist = new ArrayList<>();

    @Override
    public void initView() {

        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        normalTitleBar.setTitleVisibility(true);
        normalTitleBar.setTitleText("任务详情");
        // Must be read before getData, because the request takes its id from this field.
        id = getIntent().getIntExtra("id", 0);
        getData();

    }

    private void getData() {
        // The loading view shown here is hidden in onSuccess after handleData has filled the
        // views.
        showLoading();
        OkGo.<VdResponse<TaskEach>>get("https://203.0.113.10:8105/admin/task/info")
                .params("token", MyApplication.token)
                .params("id", id)
                .execute(new JsonCallback<VdResponse<TaskEach>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<TaskEach>> response) {
                        // body().data is the TaskEach that JsonCallback parsed out of the
                        // VdResponse wrapper.
                        handleData(response.body().data);
                        dissLoading();
                    }
                });
    }

    private void handleData(TaskEach task) {
        taskTvZhan.setText(task.vname);
        taskTvHospital.setText(task.vhname);
        tvQuestion.setText(task.problem);
        tvSolution.setText(task.program);
        vdename.setText(task.vdename);
        contact.setText(task.contact);
        phone.setText(task.phone);
        datetime.setText(TimeUtil.formatData2(TimeUtil.dateFormatYMD, task.datetime));
        // When the list is null or empty, the principal text is left as the layout set it.
        if (task.principallist != null && task.principallist.size() > 0) {
            if (task.principallist.size() == 1) {
                principal.setText(task.principallist.get(0).name);
            } else {
                // Every name is added with a leading comma and substring(1) then drops the first
                // one; for names A and B this builds ",A,B" and shows "A,B".
                String name = "";
                for (TaskEach.PrincipallistBean principalBean : task.principallist) {
                    name += "," + principalBean.name;
                }
                principal.setText(name.substring(1, name.length()));
            }
        }
        // Status 2 is the value talkComplete sends for completion, so an already completed task
        // hides the complete button while cancel stays visible.
        if (task.status == 2) {
            taskTvComplete.setVisibility(View.GONE);
        }
    }

    /**
     * Both buttons share this handler; the clicked view's id picks the status sent.
     */
    @OnClick({R.id.task_tv_cancle, R.id.task_tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.task_tv_cancle:
                talkComplete(0);
                break;
            case R.id.task_tv_complete:
                talkComplete(2);
                break;
        }
    }

    /**
     * 更新任务状态：0 撤销，2 完成
     */
    private void talkComplete(final int status) {
        // These values go out as a JSON body through upJson, while the detail fetch sends token
        // and id as request params.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", MyApplication.token);
        paramsMap.put("id", id);
        paramsMap.put("status", status);
        showLoading();
        // tag(this) marks the request with this activity, so OkGo can look it up by that tag.
        OkGo.<VdResponse<Object>>post("https://203.0.113.10:8105/admin/task/operating")
                .tag(this)
                .upJson(new JSONObject(paramsMap))
                .execute(new JsonCallback<VdResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<Object>> response) {
                        dissLoading();
                        // The toast follows the status that was sent: 2 reports completion, any
                        // other value reports cancellation; finish then closes the screen.
                        if (status == 2)
                            showShortToast("完成任务");
                        else
                            showShortToast("撤销任务");
                        finish();
                    }
                });
    }
}
