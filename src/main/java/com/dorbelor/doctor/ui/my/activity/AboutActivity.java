/*
 * Shows a screen with a title bar and one text line. The text line is a fixed label followed by
 * the version name that AppTools returns. The back button on the title bar finishes the activity,
 * and getLayoutId supplies the layout that holds the bound views.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.utils.AppTools;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * @Description:关于
 */
public class AboutActivity extends BaseActivity {

    /**
     * AboutActivity_ViewBinding sets this field and the three below it from views with matching
     * ids. They stay null until that binding runs, and are null again after it unbinds.
     */
    @BindView(R.id.versioncode)
    TextView versioncode;
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.header)
    AutoLinearLayout header;

    @Override
    public void initView() {
        normalTitleBar.setTitleText("关于");
        normalTitleBar.setTitleVisibility(true);
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The version name is appended straight after the label with no separator. A version of
        // 1.2 therefore shows as the label immediately followed by 1.2.
        versioncode.setText("中国志愿医生APP"+ AppTools.getVersionName(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_about;
    }

    /**
     * This screen creates no presenter, so the override is left empty.
     */
    @Override
    public void initPresenter() {

    }
}
