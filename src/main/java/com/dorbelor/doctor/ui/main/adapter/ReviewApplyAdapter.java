/*
 * Renders review groups: each ReviewApplyModel row shows its name and a nested list of its
 * applicants, with the approve and reject buttons chosen by each applicant's status. Tapping an
 * avatar opens that applicant's profile. Tapping a button stores the applicant id and target type
 * in adapter fields and calls setState, which posts them as JSON. On a 200 status the host
 * activity reloads, a confirmation dialog appears and a RegiestRefreshEvent is posted.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.CommonAdapter;
import com.dorbelor.doctor.base.CommonHolder;
import com.dorbelor.doctor.event.RegiestRefreshEvent;
import com.dorbelor.doctor.model.ConfigListModel;
import com.dorbelor.doctor.model.ReviewApplyModel;
import com.dorbelor.doctor.ui.dialog.ApplyDialog;
import com.dorbelor.doctor.ui.main.activity.ApplyPersonInfoActivity;
import com.dorbelor.doctor.ui.main.activity.ReviewApplyStateActivity;
import com.dorbelor.doctor.utils.GlideUtils;
import com.dorbelor.doctor.utils.Utils;
import com.dorbelor.doctor.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ReviewApplyAdapter extends BaseQuickAdapter<ReviewApplyModel, BaseViewHolder> {

    private List<ReviewApplyModel> dataList = new ArrayList<>();
    private Context context;
    /**
     * Set only when the constructor's context is a ReviewApplyStateActivity; setState uses it for
     * the loading indicator and for reloads.
     */
    ReviewApplyStateActivity reviewApplyStateActivity;

    public ReviewApplyAdapter(Context context, int layoutResId, @Nullable List<ReviewApplyModel> data) {
        super(layoutResId, data);
        this.context = context;
        if (context instanceof ReviewApplyStateActivity) {
            reviewApplyStateActivity = (ReviewApplyStateActivity) context;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewApplyModel item) {
        helper.setText(R.id.tv_type, item.name);
        ListViewForScrollView listViewForScrollView = helper.getView(R.id.listview);
        // A new inner adapter over item.info is built on each bind; inside it the item parameter
        // shadows the outer model and means the applicant.
        CommonAdapter commonAdapter = new CommonAdapter<ReviewApplyModel.InfoBean>(context, item.info, R.layout.item_review) {
            @Override
            public void convert(CommonHolder holder, ReviewApplyModel.InfoBean item, int position) {
                CircleImageView circleImageView = holder.getView(R.id.image_head);
                GlideUtils.loadCircleImage(MyApplication.myApplication, item.headPic, circleImageView);
                circleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The outer adapter's context is named explicitly, and the applicant's
                        // userId travels as the userId extra.
                        Intent intent = new Intent(ReviewApplyAdapter.this.context, ApplyPersonInfoActivity.class);
                        intent.putExtra("userId", item.userId);
                        ReviewApplyAdapter.this.context.startActivity(intent);
                    }
                });
                holder.setText(R.id.name, item.name);
                // Fields are joined by two spaces, so sex "M", age 30 and contact C give "M  30岁
                // C".
                holder.setText(R.id.sexAgePhone, item.sex + "  " + item.age + "岁  " + item.contactWay);
                String departMent = "";
                String careName = "";
                // Linear scans of the app-wide configListModel turn the numeric department and
                // careerName ids into names. If nothing matches, the name stays empty; if several
                // entries match, the last one wins.
                for (ConfigListModel.DepartmentStateBean bean : MyApplication.configListModel.departmentState) {
                    if (bean.id == item.departments) {
                        departMent = bean.name;
                    }
                }
                for (ConfigListModel.CareerNameStateBean bean : MyApplication.configListModel.careerNameState) {
                    if (bean.id == item.careerName) {
                        careName = bean.name;
                    }
                }
                holder.setText(R.id.tvDesc, item.hospitalName + "  " + departMent + "  " + careName);
                /**
                 * 0：未通过 1：未审核 2：已通过
                 */
                if (item.status == 2) {
                    holder.getView(R.id.tv_no).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_yes).setVisibility(View.GONE);
                } else if (item.status == 1) {
                    holder.getView(R.id.tv_no).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_yes).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_no).setVisibility(View.GONE);
                    holder.getView(R.id.tv_yes).setVisibility(View.VISIBLE);
                }
                holder.getView(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The applicant id and type 0, the failed status code, are written into
                        // adapter-wide fields before setState reads them.
                        id = item.id;
                        type = 0;
                        setState();
                    }
                });
                holder.getView(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Approve sends type 2, the passed status code.
                        id = item.id;
                        type = 2;
                        setState();
                    }
                });
            }
        };
        listViewForScrollView.setAdapter(commonAdapter);

    }

    /**
     * The most recently clicked applicant id and target status, shared by every row; setState
     * sends whatever was stored last.
     */
    private int id;
    private int type;

    /**
     * Starts from Utils.getHashMap, adds id and type, sends the map as a JSON body through an
     * asynchronous OkGo post, and handles the reply in the JsonCallback.
     */
    public void setState() {
        if (reviewApplyStateActivity != null) {
            // The loading indicator is shown only when a ReviewApplyStateActivity context was
            // supplied.
            reviewApplyStateActivity.showLoading();
        }
        HashMap<String, Object> datas = Utils.getHashMap();
        datas.put("id", id);
        datas.put("type", type);
        OkGo.<VdResponse<String>>post("https://203.0.113.10:8105/admin/volunteer/action")
                .upJson(new JSONObject(datas))
                .execute(new JsonCallback<VdResponse<String>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<String>> response) {
                        // Loading is dismissed before the status check, so it closes whether or
                        // not the server reports success.
                        if (reviewApplyStateActivity != null) {
                            reviewApplyStateActivity.dissLoading();
                        }
                        // Only the string status "200" counts as success; any other status shows
                        // no dialog and posts no event.
                        if (response.body().status.equals("200")) {
                            // Data is reloaded right away, and again when the dialog button is
                            // tapped.
                            reviewApplyStateActivity.getDataNew();
                            ApplyDialog applyDialog = new ApplyDialog(reviewApplyStateActivity);
                            applyDialog.setTvdesc("操作成功");
                            applyDialog.setShowLeft(false);
                            applyDialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
                                @Override
                                public void OnDialogClick(View v) {
                                    reviewApplyStateActivity.getDataNew();
                                    applyDialog.dismiss();
                                }
                            });
                            applyDialog.show();

                            // Posted to the default EventBus so subscribers elsewhere can refresh.
                            EventBus.getDefault().post(new RegiestRefreshEvent(true));

                        }
                    }

                    @Override
                    public void onError(Response<VdResponse<String>> response) {
                        super.onError(response);
                        // After the callback's default error handling, the activity's common error
                        // handler processes the response.
                        reviewApplyStateActivity.onHandleCommonError(response);
                    }
                });
    }
}
