/*
 * Shows one action's details, fetched from the server using the intent's "id", and drives its
 * apply button. initView starts the request, and only a successful response stores actionDetail
 * and calls handleData. handleData fills the labels, lists and grids and chooses the button text.
 * onClick reads that same stored actionDetail to choose which request a tap sends. When the "from"
 * extra is 2, the button and the title bar's edit action follow approvalStatus. Otherwise they
 * follow status, and a tap sends either a join request or a cancel request.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.base.CommonAdapter;
import com.dorbelor.doctor.base.CommonHolder;
import com.dorbelor.doctor.model.ActionDetail;
import com.dorbelor.doctor.ui.dialog.ApplyDialog;
import com.dorbelor.doctor.utils.GlideUtils;
import com.dorbelor.doctor.utils.GsonUtils;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.TimeUtil;
import com.dorbelor.doctor.utils.Utils;
import com.dorbelor.doctor.widget.GridViewForScrollView;
import com.dorbelor.doctor.widget.ListViewForScrollView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class DetailActivity extends BaseActivity {

    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.detail_final_time)
    TextView detailFinalTime;
    @BindView(R.id.detail_location_name)
    TextView detailLocationName;
    @BindView(R.id.detail_tv_apply)
    TextView detailTvApply;
    @BindView(R.id.detail_time_date_start)
    TextView detailTimeDateStart;
    @BindView(R.id.detail_go_location)
    TextView detailGoLocation;
    @BindView(R.id.detail_time_start)
    TextView detailTimeStart;
    @BindView(R.id.detail_tv_aim)
    TextView detailTvAim;
    @BindView(R.id.detail_time_date_end)
    TextView detailTimeDateEnd;
    @BindView(R.id.detail_end_time)
    TextView detailEndTime;
    @BindView(R.id.detail_back_location)
    TextView detailBackLocation;
    @BindView(R.id.detail_end_aim)
    TextView detailEndAim;
    @BindView(R.id.number1)
    TextView number1;
    @BindView(R.id.number2)
    TextView number2;
    @BindView(R.id.number3)
    TextView number3;
    @BindView(R.id.gridviewShow)
    GridViewForScrollView gridviewShow;
    @BindView(R.id.detail_listvieww_for_trip)
    ListViewForScrollView detailListviewwForTrip;
    @BindView(R.id.detail_person)
    TextView detailPerson;
    @BindView(R.id.detail_person_phone)
    TextView detailPersonPhone;
    @BindView(R.id.img_call_phone)
    ImageView imgCallPhone;
    @BindView(R.id.detail_action_type)
    TextView detailActionType;
    @BindView(R.id.detail_level)
    ImageView detailLevel;
    @BindView(R.id.headerPicGridView)
    GridView headerPicGridView;
    @BindView(R.id.viewMore)
    AutoLinearLayout viewMore;
    @BindView(R.id.requirePerson)
    AutoLinearLayout requirePerson;
    /**
     * Taken from the "id" extra, which defaults to 0 when absent, and sent as the id query
     * parameter of the detail request.
     */
    private int mId;
    /**
     * Stays null until the detail request succeeds, and onClick ignores apply taps while it is
     * null.
     */
    private ActionDetail actionDetail;
    /**
     * The -1 initializer is overwritten in initView with the extra, which defaults to 0, so only
     * an explicit 2 selects the approval-status behavior.
     */
    private int from = -1;

    private String contactNumber = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // The default of 0 still sends a request, with id 0.
        mId = getIntent().getIntExtra("id", 0);
        from = getIntent().getIntExtra("from", 0);
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //获取行动详情
        showLoading();
        // The request is tagged with this activity so OkGo can cancel it by tag, and the token and
        // id travel as query parameters.
        OkGo.<VdResponse<ActionDetail>>get("https://203.0.113.1:8105/admin/volunteer/info")
                .tag(this)
                .params("token", MyApplication.token)
                .params("id", mId)
                .execute(new JsonCallback<VdResponse<ActionDetail>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ActionDetail>> response) {
                        dissLoading();
                        // The result is stored in the field before handleData runs, because
                        // handleData and later onClick calls read only the field.
                        actionDetail = response.body().data;
                        handleData();
                    }

                    @Override
                    public void onError(Response<VdResponse<ActionDetail>> response) {
                        super.onError(response);
                        dissLoading();
                        // String.valueOf turns a null exception message into the text "null"
                        // instead of passing null to the toast.
                        showShortToast(String.valueOf(response.getException().getMessage()));
                    }
                });
    }

    private void handleData() {
        detailLocationName.setText(actionDetail.activityTitle);
        detailFinalTime.setText("报名截止时间：" + actionDetail.expiryTime);
        detailActionType.setText("行动类型：" + actionDetail.activityType);
        // This first text stays only in the from == 2 branch when approvalStatus is outside -1..2.
        // Every other path overwrites it below.
        detailTvApply.setText(Utils.getStatusStr(actionDetail.approvalStatus));
        // Shows the start date formatted as year-month-day, then two spaces, then the outbound
        // text. The return line below follows the same pattern.
        detailTimeDateStart.setText(TimeUtil.formatData2(TimeUtil.dateFormatYMD, actionDetail.startTime) + "  " + actionDetail.going);
        detailGoLocation.setText(actionDetail.sprovince + actionDetail.scity + actionDetail.scounty + actionDetail.sAddress);
        detailTimeStart.setText("出发时间：" + actionDetail.goingTime);
        // Only the first destination hospital is shown, and a null or empty list leaves the
        // layout's text unchanged.
        if (actionDetail.vhospital != null && actionDetail.vhospital.size() > 0) {
            detailTvAim.setText("目的医院：" + actionDetail.vhospital.get(0).provinceName + actionDetail.vhospital.get(0).cityName +
                    actionDetail.vhospital.get(0).countyName + actionDetail.vhospital.get(0).name);
        }
        detailTimeDateEnd.setText(TimeUtil.formatData2(TimeUtil.dateFormatYMD, actionDetail.endTime) + "  " + actionDetail.comeback);
        detailEndTime.setText("返程时间：" + actionDetail.comebackTime);
        detailBackLocation.setText(actionDetail.province + actionDetail.city + actionDetail.county + actionDetail.activityAddress);

        // Level 1 shows icon_a and level 2 shows icon_b. Any other level keeps the layout's
        // default image.
        if (actionDetail.level == 1) {
            detailLevel.setImageResource(R.drawable.icon_a);
        } else if (actionDetail.level == 2) {
            detailLevel.setImageResource(R.drawable.icon_b);
        }

        // The two branches set the button text using the same tests onClick uses, so the label
        // matches the request a tap will send.
        if (from == 2) {
            switch (actionDetail.approvalStatus) {
                case -1:
                    detailTvApply.setText("申请");
                    break;
                // For status 0 and status 1 alike, the title bar gets an edit action. It opens
                // ApplyLaunchActivity with type 2 and the whole ActionDetail passed as a
                // Serializable.
                case 0:
                    detailTvApply.setText("未通过");
                    normalTitleBar.setRightTitleVisibility(true);
                    normalTitleBar.setRightTitle("修改");
                    normalTitleBar.setOnRightTextListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            bundle.putSerializable("actionDetail", actionDetail);
                            startActivity(ApplyLaunchActivity.class, bundle);
                        }
                    });
                    break;
                // Status 1 is the only approval status for which onClick sends the volunteer
                // cancel request.
                case 1:
                    detailTvApply.setText("撤销");
                    normalTitleBar.setRightTitleVisibility(true);
                    normalTitleBar.setRightTitle("修改");
                    normalTitleBar.setOnRightTextListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            bundle.putSerializable("actionDetail", actionDetail);
                            startActivity(ApplyLaunchActivity.class, bundle);
                        }
                    });
                    break;
                case 2:
                    detailTvApply.setText("已通过");
                    break;
            }
        } else {
            // Statuses 1 and 2 mean a tap sends the join-cancel request, and any other status
            // means a tap sends the join request.
            if (actionDetail.status == 1 || actionDetail.status == 2) {
                detailTvApply.setText("撤销");
            } else {
                detailTvApply.setText("申请");
            }
        }

        List<ActionDetail.VdepartmentBean> vdepartmentBeans = actionDetail.vdepartment;

        //行动科室展示。
        if (vdepartmentBeans != null && vdepartmentBeans.size() > 0) {
            // Each department cell shows joined over required, so joinNumbers 3 and numbers 10
            // display as "3/10". A null or empty list leaves the grid without an adapter.
            gridviewShow.setAdapter(new CommonAdapter<ActionDetail.VdepartmentBean>(this, vdepartmentBeans, R.layout.item_vdepart) {
                @Override
                public void convert(CommonHolder holder, ActionDetail.VdepartmentBean vdepartmentBean, int position) {
                    holder.setText(R.id.name, vdepartmentBean.name);
                    holder.setText(R.id.numbers, vdepartmentBean.joinNumbers + "/" + vdepartmentBean.numbers);
                }
            });
        }

        // Declared final so the anonymous adapter below can capture it. A null or empty itinerary
        // leaves the trip list empty.
        final List<ActionDetail.InfolistBean> infoListBeans = actionDetail.infolist;

        if (infoListBeans != null && infoListBeans.size() > 0) {
            detailListviewwForTrip.setAdapter(new CommonAdapter<ActionDetail.InfolistBean>(this, infoListBeans, R.layout.item_trip) {
                @Override
                public void convert(CommonHolder holder, ActionDetail.InfolistBean infolistBean, int position) {
                    holder.setText(R.id.item_trip_day, infolistBean.days);
                    holder.setText(R.id.item_trip_time, infolistBean.times);
                    holder.setText(R.id.item_trip_type, infolistBean.type);
                    holder.setText(R.id.item_trip_desc, infolistBean.description);

                }
            });
        }

        detailPerson.setText(actionDetail.contact);
        // The phone number shown here is the one the dial dialog later reads back from the view.
        contactNumber = actionDetail.contactNumber;
        detailPersonPhone.setText(actionDetail.contactNumber);
        number1.setText("" + actionDetail.total);
        number2.setText("" + actionDetail.joinNumber);
        number3.setText(actionDetail.activityNumber + "人");

        final List<ActionDetail.RecruitedBean> recruitedBeans = actionDetail.recruited;
        // The avatar grid gets at most the first 8 recruits. For example, 5 recruits are copied
        // whole, while 12 recruits copy only indices 0 to 7.
        if (recruitedBeans != null && recruitedBeans.size() > 0) {
            List<ActionDetail.RecruitedBean> beans = new ArrayList<>();
            if (recruitedBeans.size() < 8) {
                beans.addAll(recruitedBeans);
            } else {
                for (int i = 0; i < 8; i++) {
                    beans.add(recruitedBeans.get(i));
                }
            }
            headerPicGridView.setAdapter(new CommonAdapter<ActionDetail.RecruitedBean>(this, beans, R.layout.header_pic_item) {
                @Override
                public void convert(CommonHolder holder, ActionDetail.RecruitedBean recruitedBean, int position) {
                    CircleImageView circleImageView = holder.getView(R.id.imgHeader);
                    // The eighth cell, at position 7, always shows the img_more image in place of
                    // that recruit's face. With exactly 8 recruits, cells 0 to 6 show avatars and
                    // cell 7 shows the icon.
                    if (position == 7) {
                        circleImageView.setImageResource(R.drawable.img_more);
                    } else {
                        GlideUtils.loadCircleImage(MyApplication.myApplication, recruitedBean.headPic, circleImageView);
                    }
                }
            });
            // Any avatar tap, like the viewMore tap below, opens CostomerListActivity with the
            // full recruited list as JSON rather than the 8-item subset.
            headerPicGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dataStr", GsonUtils.listToJson(recruitedBeans));
                    startActivity(CostomerListActivity.class, bundle);
                }
            });
            viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dataStr", GsonUtils.listToJson(recruitedBeans));
                    startActivity(CostomerListActivity.class, bundle);
                }
            });
        }

    }

    /**
     * A tap on the phone icon shows the dial dialog and returns. Only the apply button goes on to
     * the request logic.
     */
    @OnClick({R.id.detail_tv_apply, R.id.img_call_phone})
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.detail_tv_apply) {
            if (id == R.id.img_call_phone) {
                // Any dialog button other than dialog_stv_no opens the dialer with the number
                // shown on screen, and every click dismisses the dialog. ACTION_DIAL only
                // pre-fills the dialer and does not place the call.
                final ApplyDialog applyDialog = new ApplyDialog(this);
                applyDialog.setImageTop(R.drawable.icon_question);
                applyDialog.setTvdesc("拨打：" + detailPersonPhone.getText().toString());
                applyDialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
                    @Override
                    public void OnDialogClick(View v) {
                        int id = v.getId();
                        if (id != R.id.dialog_stv_no) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + detailPersonPhone.getText().toString()));
                            startActivity(intent);
                        }
                        applyDialog.dismiss();
                    }
                });
                applyDialog.show();
            }
            return;
        }
        // Before the detail loads, or after the load fails, apply taps do nothing.
        if (actionDetail == null)
            return;

        // This dialog cannot be dismissed with back and has its left button hidden. It is shown
        // only after a successful join request.
        final ApplyDialog applyDialog = new ApplyDialog(this);
        applyDialog.setCancelable(false);
        applyDialog.setShowLeft(false);
        if (from == 2) {
            // With from == 2, only approvalStatus 1 sends a request. Other statuses do nothing,
            // and the dialog is never shown.
            if (actionDetail.approvalStatus == 1) {
                showLoading();
                HashMap<String, Object> params = Utils.getHashMap();
                params.put("id", actionDetail.id);
                // The cancel body is the base map from Utils.getHashMap with this action's id
                // under the key "id". The join requests below use the key "vid" instead.
                OkGo.<VdResponse<String>>post("https://203.0.113.1:8105/admin/volunteer/cancel")
                        .upJson(new JSONObject(params))
                        .execute(new JsonCallback<VdResponse<String>>() {
                            @Override
                            public void onSuccess(Response<VdResponse<String>> response) {
                                dissLoading();
                                // On success the screen closes instead of refreshing, so the next
                                // visit reloads the detail and its new status.
                                finish();
                                showShortToast("撤销成功");
                            }

                            @Override
                            public void onError(Response<VdResponse<String>> response) {
                                super.onError(response);
                                dissLoading();
                                showShortToast(String.valueOf(response.getException().getMessage()));
                            }
                        });
            }
        } else {
            // This status test matches the one in handleData, so a button labeled "撤销" sends the
            // join-cancel request and any other label sends the join request.
            if (actionDetail.status == 1 || actionDetail.status == 2) {
                showLoading();
                HashMap<String, Object> params = Utils.getHashMap();
                params.put("vid", actionDetail.id);
                OkGo.<VdResponse<String>>post("https://203.0.113.1:8105/admin/joinAction/cancel")
                        .upJson(new JSONObject(params))
                        .execute(new JsonCallback<VdResponse<String>>() {
                            @Override
                            public void onSuccess(Response<VdResponse<String>> response) {
                                dissLoading();
                                finish();
                                showShortToast("撤销成功");
                            }

                            @Override
                            public void onError(Response<VdResponse<String>> response) {
                                super.onError(response);
                                dissLoading();
                                showShortToast(String.valueOf(response.getException().getMessage()));
                            }
                        });
            } else {
                // The listener is set before the request so that the dialog, shown only on
                // success, closes on any button.
                applyDialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
                    @Override
                    public void OnDialogClick(View v) {
                        applyDialog.dismiss();
                    }
                });
                showLoading();
                HashMap<String, Object> params = Utils.getHashMap();
                params.put("vid", actionDetail.id);
                OkGo.<VdResponse<String>>post("https://203.0.113.1:8105/admin/joinAction/join")
                        .upJson(new JSONObject(params))
                        .execute(new JsonCallback<VdResponse<String>>() {
                            @Override
                            public void onSuccess(Response<VdResponse<String>> response) {
                                dissLoading();
                                // After a successful join the screen stays open without reloading,
                                // so the button text and counts still show the values from before
                                // the join.
                                applyDialog.show();
                            }

                            @Override
                            public void onError(Response<VdResponse<String>> response) {
                                super.onError(response);
                                dissLoading();
                                showShortToast(String.valueOf(response.getException().getMessage()));

                            }
                        });
            }
        }

    }
}
