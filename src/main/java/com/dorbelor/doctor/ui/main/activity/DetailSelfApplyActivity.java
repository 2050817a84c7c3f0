/*
 * Shows one self-submitted activity record and lets the user cancel or re-edit it, depending on
 * its status. initView reads "id" and "status" from the launching intent, then sends a GET for the
 * record with the stored token; on success, handleData fills the text views and both lists. The
 * apply button behaves by status: 1 opens a confirmation dialog that posts a cancel request and
 * then closes the screen, 0 gets a listener that opens SelfWorkApplyActivity with the loaded
 * record, and 2 only shows a label. The fields are filled by DetailSelfApplyActivity_ViewBinding
 * from the layout returned by getLayoutId.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.base.CommonAdapter;
import com.dorbelor.doctor.base.CommonHolder;
import com.dorbelor.doctor.model.QuestionModel;
import com.dorbelor.doctor.ui.dialog.ApplyDialog;
import com.dorbelor.doctor.ui.main.adapter.ActionDetailBean;
import com.dorbelor.doctor.utils.GlideUtils;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.Utils;
import com.dorbelor.doctor.widget.ListViewForScrollView;
import com.dorbelor.doctor.widget.imageview.ImagePagerActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class DetailSelfApplyActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;//titlebar
    @BindView(R.id.detailActionType)
    TextView detailActionType;
    @BindView(R.id.detailLevel)
    ImageView detailLevel;
    @BindView(R.id.detailLocatioNname)
    TextView detailLocatioNname;
    @BindView(R.id.detailAddress)
    TextView detailAddress;
    @BindView(R.id.detail_tv_apply)
    TextView detailTvApply;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.contactPhone)
    TextView contactPhone;
    @BindView(R.id.firstQuestion)
    TextView firstQuestion;
    @BindView(R.id.diagnosisNumbers)
    TextView diagnosisNumbers;
    @BindView(R.id.surgeryNumbers)
    TextView surgeryNumbers;
    @BindView(R.id.rescueNumbers)
    TextView rescueNumbers;
    @BindView(R.id.guideNumbers)
    TextView guideNumbers;
    @BindView(R.id.nextProblem)
    TextView nextProblem;
    @BindView(R.id.nextSolution)
    TextView nextSolution;
    @BindView(R.id.nextDename)
    TextView nextDename;
    @BindView(R.id.nextContact)
    TextView nextContact;
    @BindView(R.id.nextPhone)
    TextView nextPhone;
    @BindView(R.id.datetime)
    TextView datetime;
    @BindView(R.id.listPhone)
    ListViewForScrollView listPhone;
    @BindView(R.id.listviewQuestion)
    ListViewForScrollView listviewQuestion;
    /**
     * Record id, sent as a query parameter when loading and in the JSON body when cancelling; it
     * stays 0 if the intent has no "id" extra.
     */
    private int id;
    /**
     * Status from the intent that picks the button label and action; values other than 0, 1 or 2
     * leave the layout's text, and tapping then does nothing.
     */
    private int status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_apply_detail;
    }

    /**
     * No presenter is used; both requests are made directly from this activity.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // getIntExtra falls back to the field's current value, which is 0 at this point, so a
        // missing extra gives 0.
        id = getIntent().getIntExtra("id", id);
        status = getIntent().getIntExtra("status", status);
        // The loading indicator is hidden only inside onSuccess below.
        showLoading();
        // tag(this) links the request to this activity for OkGo's tag-based cancellation.
        OkGo.<VdResponse<ActionDetailBean>>get("https://203.0.113.1:8105/admin/actions/info")
                .tag(this)
                .params("token", MyApplication.token)
                .params("id", id)
                .execute(new JsonCallback<VdResponse<ActionDetailBean>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ActionDetailBean>> response) {
                        dissLoading();
                        // Hands the parsed payload's data to handleData, which fills every view
                        // and sets up both lists.
                        handleData(response.body().data);
                    }
                });
        // Set before the data arrives, so a status 1 record can be cancelled at once; for status
        // 0, handleData replaces this listener once the load succeeds.
        detailTvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status == 1) {
                    final ApplyDialog applyDialog = new ApplyDialog(DetailSelfApplyActivity.this);
                    applyDialog.setTvdesc("确定撤销吗？");
                    applyDialog.setImageTop(R.drawable.icon_question);
                    applyDialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
                        @Override
                        public void OnDialogClick(View view) {
                            // Both dialog buttons dismiss it, but only the confirm button goes on
                            // to send the cancel request.
                            switch (view.getId()) {
                                case R.id.dialog_stv_no:
                                    applyDialog.dismiss();
                                    break;
                                case R.id.dialog_stv_yes:
                                    applyDialog.dismiss();
                                    showLoading();
                                    // The id is added to the map returned by Utils.getHashMap and
                                    // sent as a JSON body, unlike the query parameters of the load
                                    // request.
                                    HashMap<String, Object> hashMap = Utils.getHashMap();
                                    hashMap.put("id", id);
                                    OkGo.<VdResponse<Object>>post("https://203.0.113.1:8105/admin/actions/cancel")
                                            .tag(DetailSelfApplyActivity.this)
                                            .upJson(new JSONObject(hashMap))
                                            .execute(new JsonCallback<VdResponse<Object>>() {
                                                @Override
                                                public void onSuccess(Response<VdResponse<Object>> response) {
                                                    dissLoading();
                                                    // On success the screen closes and the user returns
                                                    // to the previous screen.
                                                    finish();
                                                }
                                            });
                                    break;
                            }
                        }
                    });
                    applyDialog.show();
                }
            }
        });
    }
    private void handleData(ActionDetailBean detailBean) {
        // The status also sets the label: 1 cancel, 2 approved (no action), 0 edit again.
        if (status == 1) {
            detailTvApply.setText("撤销");
        } else if (status == 2) {
            detailTvApply.setText("已通过");
        } else if (status == 0) {
            detailTvApply.setText("再编辑");
            // Replaces the initView listener; the bundle carries type 2 and the loaded record,
            // which putSerializable requires to be Serializable.
            detailTvApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putSerializable("detailBean", detailBean);
                    startActivity(SelfWorkApplyActivity.class, bundle);
                }
            });
        }

        detailLocatioNname.setText(detailBean.title);
        detailAddress.setText("地点:" + detailBean.address);
        detailActionType.setText("对接单位：" + detailBean.vhname);
        contact.setText("对接人：" + detailBean.contact);
        contactPhone.setText("联系方式：" + detailBean.phone);
        firstQuestion.setText(detailBean.cDescription);

        // Each of the four rows joins a count and an hour value, for example 3 and 2.5 give
        // "3人/2.5h".
        diagnosisNumbers.setText(detailBean.diagnosisNumbers + "人/" + detailBean.diagnosisTime+"h");
        surgeryNumbers.setText(detailBean.surgeryNumbers + "人/" + detailBean.surgeryTime+"h");
        rescueNumbers.setText(detailBean.rescueNumbers + "人/" + detailBean.rescueTime+"h");
        guideNumbers.setText(detailBean.guideNumbers + "人/" + detailBean.guideTime+"h");

        nextProblem.setText(detailBean.nextProblem);
        nextSolution.setText(detailBean.nextSolution);
        nextDename.setText(detailBean.nextDename);
        nextContact.setText(detailBean.nextContact);
        nextPhone.setText(detailBean.nextPhone);
        datetime.setText(detailBean.datetime);

        // One row per QuestionModel, with its problem and suggest text filling the question_item
        // layout.
        listviewQuestion.setAdapter(new CommonAdapter<QuestionModel>(this, detailBean.datalist, R.layout.question_item) {
            @Override
            public void convert(CommonHolder holder, QuestionModel object, int position) {
                holder.setText(R.id.question, object.problem);
                holder.setText(R.id.solution, object.suggest);
            }
        });

        // One image per URL in photolist, loaded through GlideUtils with the application context.
        listPhone.setAdapter(new CommonAdapter<String>(this, detailBean.photolist, R.layout.question_photo) {
            @Override
            public void convert(CommonHolder holder, String object, final int position) {
                ImageView imageView = holder.getView(R.id.imageView);
                GlideUtils.loadImage(MyApplication.myApplication, object, imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // A tap opens the pager at the tapped position with the full URL list, so
                        // the other photos can be swiped; position is final so the listener can
                        // capture it.
                        bundle.putInt("image_index", position);
                        bundle.putStringArrayList("image_urls", detailBean.photolist);
                        startActivity(ImagePagerActivity.class, bundle);
                    }
                });
            }
        });
    }

}
