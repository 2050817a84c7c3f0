/*
 * Shows the user's education history as a list and lets each row be edited or deleted. The host
 * activity pushes rows in through handleData, which refills datalist, the list the
 * EducationAdapter draws. The add button and each row's edit icon both open
 * NewAddEducationActivity with request code 110. When either returns RESULT_OK, the fragment calls
 * SelfSettingActivity.getData() rather than changing the list itself. Deleting asks for
 * confirmation, posts the row id to the server, and removes the row from datalist only after a
 * successful response.
 */
package com.dorbelor.doctor.ui.my.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.base.BaseFragment;
import com.dorbelor.doctor.model.UserInfo;
import com.dorbelor.doctor.ui.dialog.ApplyDialog;
import com.dorbelor.doctor.ui.my.activity.NewAddEducationActivity;
import com.dorbelor.doctor.ui.my.activity.SelfSettingActivity;
import com.dorbelor.doctor.ui.my.adapter.EducationAdapter;
import com.dorbelor.doctor.utils.Utils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SelfEducationInfoFragment extends BaseFragment {

    @BindView(R.id.edu_tv_edit)
    TextView eduTvEdit;
    @BindView(R.id.edu_recycle)
    RecyclerView eduRecycle;
    @BindView(R.id.bottom)
    AutoLinearLayout bottom;

    /**
     * Rows shown by the adapter. handleData and the delete callback change this list in place and
     * then call notifyDataSetChanged.
     */
    private List<UserInfo.EducationalHistorieListBean> datalist = new ArrayList<>();

    BaseQuickAdapter baseQuickAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_selfeducation;
    }

    @Override
    protected void initView() {
        closeStateView();
        eduRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter draws each entry of datalist with the recycle_edu_item layout.
        baseQuickAdapter = new EducationAdapter(R.layout.recycle_edu_item, datalist);
        eduRecycle.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Row buttons are told apart by view id. A click on any other child view falls
                // through the switch and does nothing.
                switch (view.getId()) {
                    case R.id.edu_img_edit:
                        Bundle bundle = new Bundle();
                        // Sends the row's id, type 2 and the whole row as a serialized bean. The
                        // add button opens the same activity with no bundle, so these extras are
                        // all that set an edit apart from an add.
                        bundle.putInt("id", datalist.get(position).id);
                        bundle.putInt("type", 2);
                        bundle.putSerializable("educationBean", datalist.get(position));
                        // Request code 110 is shared with the add path. onActivityResult checks
                        // only the result code, so both paths lead to the same reload.
                        startActivityForResult(NewAddEducationActivity.class, bundle, 110);
                        break;
                    case R.id.edu_img_delete:
                        /**
                         * 是否删除
                         */
                        final ApplyDialog applyDialog = new ApplyDialog(getContext());
                        applyDialog.setImageTop(R.drawable.icon_question);
                        applyDialog.setTvdesc("确认删除吗");
                        applyDialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
                            @Override
                            public void OnDialogClick(View view) {
                            // Only dialog_stv_no cancels. Any other view id the dialog reports is
                            // taken as confirmation.
                            if(view.getId()==R.id.dialog_stv_no){
                                applyDialog.dismiss();
                            }else {
                                HashMap<String, Object> hashMap = Utils.getHashMap();
                                // The request body is the common map from Utils.getHashMap plus
                                // the id of the row being deleted.
                                hashMap.put("id", datalist.get(position).id);

                                showLoading();
                                OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/admin/usersInfo/delEducation")
                                        .upJson(new JSONObject(hashMap))
                                        .execute(new JsonCallback<VdResponse<String>>() {
                                            @Override
                                            public void onSuccess(Response<VdResponse<String>> response) {
                                                dissLoading();
                                                // Removes the row at the index captured when the
                                                // delete icon was tapped, then redraws the whole
                                                // list.
                                                datalist.remove(position);
                                                baseQuickAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onError(Response<VdResponse<String>> response) {
                                                super.onError(response);
                                                onHandleCommonError(response);
                                            }
                                        });

                                // The dialog closes as soon as the request is queued, without
                                // waiting for the response. The loading indicator started above
                                // covers the wait.
                                applyDialog.dismiss();
                            }
                            }
                        });

                        applyDialog.show();

                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.edu_tv_edit)
    public void onClick(View view) {
        // Add path: the same activity and request code 110, with no extras.
        startActivityForResult(NewAddEducationActivity.class, 110);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, from an add or an edit, makes the host reload. The cast throws
        // ClassCastException if the fragment is hosted by any activity other than
        // SelfSettingActivity.
        if (resultCode == Activity.RESULT_OK) {
            ((SelfSettingActivity) getActivity()).getData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void handleData(List<UserInfo.EducationalHistorieListBean> educationalHistorieList) {
        // A null or empty list is ignored, so the rows already shown stay. Only a non-empty list
        // clears datalist and replaces its contents.
        if (educationalHistorieList != null && educationalHistorieList.size() > 0) {
            datalist.clear();
            datalist.addAll(educationalHistorieList);
            baseQuickAdapter.notifyDataSetChanged();
        }
    }


}
