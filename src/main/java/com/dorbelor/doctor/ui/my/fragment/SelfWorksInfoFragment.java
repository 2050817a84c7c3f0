/*
 * Shows the user's work-history entries in a list and lets the user add, edit or delete them.
 * Entries arrive through handleData, which refills the list that the adapter renders. Adding and
 * editing both open NewAddWorkActivity with request code 110. When that activity returns
 * RESULT_OK, the fragment asks the host SelfSettingActivity to fetch its data again. Deleting
 * first asks for confirmation, then sends the entry's id to the server, and removes the row
 * locally only after the server reports success.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.base.BaseFragment;
import com.dorbelor.doctor.model.UserInfo;
import com.dorbelor.doctor.ui.dialog.ApplyDialog;
import com.dorbelor.doctor.ui.my.activity.NewAddWorkActivity;
import com.dorbelor.doctor.ui.my.activity.SelfSettingActivity;
import com.dorbelor.doctor.ui.my.adapter.EducationAdapter2;
import com.dorbelor.doctor.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SelfWorksInfoFragment extends BaseFragment{
    @BindView(R.id.work_tv_edit)
    TextView workTvEdit;
    @BindView(R.id.work_recycle)
    RecyclerView workRecycle;
    /**
     * The adapter is given this same list instance, so it must be changed in place (clear, addAll,
     * remove) and then followed by a notify call. Assigning a new list to this field would leave
     * the adapter showing the old one.
     */
    private List<UserInfo.WorkHistorieListBean> datalist = new ArrayList<>();
    BaseQuickAdapter workAdapter;
    @Override
    protected void initView() {
        closeStateView();
        workRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        workAdapter = new EducationAdapter2(R.layout.recycle_edu_item, datalist);
        workRecycle.setAdapter(workAdapter);
        workAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.edu_img_edit:
                        Bundle bundle = new Bundle();
                        // An edit request carries the entry's id, a type of 2 and the whole entry.
                        // The add button's request below sends none of these.
                        bundle.putInt("id", datalist.get(position).id);
                        bundle.putInt("type", 2);
                        //作品修改
                        bundle.putSerializable("workhistoryBean", datalist.get(position));
                        startActivityForResult(NewAddWorkActivity.class, bundle, 110);
                        break;
                    case R.id.edu_img_delete://删除
                        final ApplyDialog applyDialog = new ApplyDialog(getContext());
                        applyDialog.setImageTop(R.drawable.icon_question);
                        applyDialog.setTvdesc("确认删除吗");
                        applyDialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
                            @Override
                            public void OnDialogClick(View view) {
                                // Only the "no" button just closes the dialog. Any other click the
                                // dialog reports counts as confirming the delete.
                                if (view.getId() == R.id.dialog_stv_no) {
                                    applyDialog.dismiss();
                                } else {
                                    HashMap<String, Object> map = Utils.getHashMap();
                                    // The row position captured when the delete icon was tapped is
                                    // used twice: here to read the id, and again in onSuccess to
                                    // remove the row.
                                    map.put("id", datalist.get(position).id);
                                    showLoading();
                                    OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/admin/usersInfo/delWorkhistory").upJson(new JSONObject(map)).execute(new JsonCallback<VdResponse<String>>() {
                                        @Override
                                        public void onSuccess(Response<VdResponse<String>> response) {
                                            dissLoading();
                                            // The row is removed only after the server confirms
                                            // the delete. With five entries and position 2, the
                                            // list drops to four, and the whole list is redrawn.
                                            datalist.remove(position);
                                            workAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onError(Response<VdResponse<String>> response) {
                                            super.onError(response);
                                            dissLoading();
                                            // On failure the row stays in the list, and the
                                            // exception's message is shown as a toast.
                                            showShortToast(response.getException().getMessage());
                                        }
                                    });
                                    // The dialog closes as soon as the request is sent, without
                                    // waiting for the reply. The loading indicator covers the
                                    // wait.
                                    applyDialog.dismiss();
                                }
                            }
                        });
                        applyDialog.show();
                        break;
                }
            }
        });
        workTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(NewAddWorkActivity.class,110);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any request that returns RESULT_OK triggers a
        // reload. The cast needs this fragment to be hosted by SelfSettingActivity.
        if (resultCode == Activity.RESULT_OK){
            ((SelfSettingActivity) getActivity()).getData();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_selfworksinfo;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * A null or empty list leaves the current rows as they are, so an empty reply never clears the
     * screen. A list of three entries replaces all existing rows.
     */
    public void handleData(List<UserInfo.WorkHistorieListBean> list){
        if(list!=null&&list.size()>0){
            datalist.clear();
            datalist.addAll(list);
            workAdapter.notifyDataSetChanged();
        }
    }
}
