/*
 * Shows one medical record that is fetched from the server by id. initView reads the id from the
 * launching intent, sets up the title bar, shows a loading state and requests the record with the
 * app token. On success the model is stored and handleData fills the text views and two thumbnail
 * lists. The edit button works only once that model is stored: it passes the model to
 * SickAddNewActivity and closes this screen. Tapping a thumbnail opens ImagePagerActivity at that
 * image, with the rest of its list.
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
import com.dorbelor.doctor.model.SickDetailModel;
import com.dorbelor.doctor.utils.GlideUtils;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.utils.TimeUtil;
import com.dorbelor.doctor.widget.ListViewForScrollView;
import com.dorbelor.doctor.widget.imageview.ImagePagerActivity;

public class SickDetailActivity extends BaseActivity {

    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.cause)
    TextView cause;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.chiefComplaint)
    TextView chiefComplaint;
    @BindView(R.id.history)
    TextView history;
    @BindView(R.id.family)
    TextView family;
    @BindView(R.id.temperature)
    TextView temperature;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.heartRate)
    TextView heartRate;
    @BindView(R.id.shrinkAndRelaxation)
    TextView shrinkAndRelaxation;
    @BindView(R.id.otherInspection)
    TextView otherInspection;
    @BindView(R.id.treatment)
    TextView treatment;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.reportlist)
    ListViewForScrollView reportlist;
    @BindView(R.id.imageslist)
    ListViewForScrollView imageslist;
    /**
     * Record id from the intent; 0 when the extra is absent, and that 0 is sent to the server
     * unchanged.
     */
    private int id;
    /**
     * Null until the request succeeds; the edit button checks it before doing anything.
     */
    private SickDetailModel sickDetailModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sick_detail;
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        normalTitleBar.setRightTitleVisibility(true);
        normalTitleBar.setTitleText("病例详情");
        normalTitleBar.setRightTitle("编辑");
        normalTitleBar.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before a successful response the model is null, so taps on edit are ignored.
                if (sickDetailModel != null) {
                    Bundle bundle = new Bundle();
                    // Type 2 goes with the loaded model to SickAddNewActivity; what the value
                    // selects is decided there.
                    bundle.putInt("type", 2);
                    bundle.putSerializable("sickDetailModel", sickDetailModel);
                    startActivity(SickAddNewActivity.class, bundle);
                    // Finishing here means going back from the editor skips this screen, which
                    // would still show the unedited record.
                    finish();
                }
            }
        });
        showLoading();
        // Tagging the request with this activity lets OkGo cancel it by that tag.
        OkGo.<VdResponse<SickDetailModel>>get("https://203.0.113.10:8105/admin/medicalrecord/info")
                .tag(this)
                .params("token", MyApplication.token)
                .params("id", id)
                .execute(new JsonCallback<VdResponse<SickDetailModel>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<SickDetailModel>> response) {
                        dissLoading();
                        // The model is stored before rendering so the edit button can use it from
                        // then on.
                        sickDetailModel = response.body().data;
                        handleData(sickDetailModel);
                    }
                });
    }

    /**
     * Text fields show the model's values as they are, and numeric ones get a unit suffix; for
     * example, shrink 120 and relaxation 80 give "120/80 mmHg". Because of string concatenation, a
     * null value shows as "null", such as "null kg".
     */
    private void handleData(final SickDetailModel detailModel) {
        name.setText(detailModel.name);
        // Sex and birthday share one view; the birthday goes through TimeUtil.formatData2 with the
        // year-month-day format.
        sex.setText("性别："+detailModel.sex+"    出生日期："+TimeUtil.formatData2(TimeUtil.dateFormatYMD,detailModel.birthday));
        address.setText("现住址："+detailModel.address);
        chiefComplaint.setText(detailModel.chiefComplaint);
        history.setText(detailModel.history);
        temperature.setText(detailModel.temperature+" C");
        weight.setText(detailModel.weight+" kg");
        heartRate.setText(detailModel.heartRate+" bmg");
        shrinkAndRelaxation.setText(detailModel.shrink+"/"+detailModel.relaxation+" mmHg");
        otherInspection.setText(detailModel.otherInspection);
        treatment.setText(detailModel.treatment);
        description.setText(detailModel.description);
        family.setText(detailModel.family);
        cause.setText("诊断结果："+detailModel.cause);
        // Each report URL fills one question_photo row, and Glide loads it with the application
        // context rather than this activity.
        reportlist.setAdapter(new CommonAdapter<String>(this,detailModel.reportlist,R.layout.question_photo) {
            @Override
            public void convert(CommonHolder holder,final String s, final int position) {
                ImageView imageView = holder.getView(R.id.imageView);
                GlideUtils.loadImage(MyApplication.myApplication,s, imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The tapped position and the whole list are sent, so tapping the third
                        // thumbnail opens the pager at index 2 and the others stay reachable.
                        bundle.putInt("image_index", position);
                        bundle.putStringArrayList("image_urls", detailModel.reportlist);
                        startActivity(ImagePagerActivity.class, bundle);
                    }
                });
            }
        });
        // Same as the report list, but reads imageslist, so the pager only pages through these
        // images.
        imageslist.setAdapter(new CommonAdapter<String>(this,detailModel.imageslist,R.layout.question_photo) {
            @Override
            public void convert(CommonHolder holder,final String s, final int position) {
                ImageView imageView = holder.getView(R.id.imageView);
                GlideUtils.loadImage(MyApplication.myApplication,s, imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("image_index", position);
                        bundle.putStringArrayList("image_urls", detailModel.imageslist);
                        startActivity(ImagePagerActivity.class, bundle);
                    }
                });
            }
        });
    }

    /**
     * No presenter is used; the screen loads its data directly in initView.
     */
    @Override
    public void initPresenter() {

    }
}
