/*
 * Medal detail screen. It first shows the current user's avatar and name from MyApplication. It
 * then requests one medal's details using the id passed in the starting intent, and fills four
 * counters and the medal name from the response. The avatar URL is
 * MyApplication.configListModel.fastdfsPath joined directly to the stored headPic value.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.MedalDetail;
import com.dorbelor.doctor.utils.GlideUtils;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

public class CupEachActivity extends BaseActivity {

    @BindView(R.id.cup_img_headlogo)
    CircleImageView cupImgHeadlogo;
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.days)
    TextView days;
    @BindView(R.id.rescue)
    TextView rescue;
    @BindView(R.id.visit)
    TextView visit;
    @BindView(R.id.problem)
    TextView problem;
    @BindView(R.id.bottom)
    AutoLinearLayout bottom;
    @BindView(R.id.header)
    AutoLinearLayout header;
    @BindView(R.id.name_zhang)
    TextView nameZhang;
    @BindView(R.id.tv_gettime)
    TextView tvGettime;
    /**
     * The medal id read from the intent extra "id". It is 0 when that extra is missing.
     */
    private int id;

    @Override
    public void initView() {
        normalTitleBar.setTitleText("我的勋章");
        normalTitleBar.setTitleVisibility(true);
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The avatar and name are set only when the full user record is loaded. Otherwise they
        // keep their layout defaults.
        if (MyApplication.userInfoAll != null && MyApplication.userInfoAll.userInfo != null) {
            GlideUtils.loadCircleImage(MyApplication.myApplication, MyApplication.configListModel.fastdfsPath + MyApplication.userInfoAll.userInfo.headPic, cupImgHeadlogo);
            name.setText(MyApplication.userInfoAll.userInfo.name);
        }
         // When no "id" extra was supplied, getIntExtra returns the default 0, and that 0 is still
         // sent as the id parameter.
         id = getIntent().getIntExtra("id",0);
        // The request is tagged with this activity and sends the session token along with the
        // medal id. The counters and medal name are filled only in onSuccess.
        OkGo.<VdResponse<MedalDetail>>get("https://203.0.113.10:8105/admin/usersInfo/medal")
                .tag(this)
                .params("token", MyApplication.token)
                .params("id",id)
                .execute(new JsonCallback<VdResponse<MedalDetail>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<MedalDetail>> response) {
                        MedalDetail data = response.body().data;
                        // Concatenating with an empty string turns each value into text, so 12
                        // becomes "12". Passing an int directly to setText would be read as a
                        // resource id.
                        days.setText("" + data.days);
                        rescue.setText("" + data.rescue);
                        visit.setText("" + data.visit);
                        problem.setText("" + data.problem);
                        nameZhang.setText(data.name);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cup_each;
    }

    @Override
    public void initPresenter() {

    }
}
