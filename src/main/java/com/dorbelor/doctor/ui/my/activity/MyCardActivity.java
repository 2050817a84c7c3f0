/*
 * Shows the signed-in user's ID card screen: a title bar with a back button, an avatar, a QR code,
 * the name and its pinyin, the ID card number and an optional No. line. All data is read once in
 * initView from MyApplication.userInfoAll. Image paths are appended to configListModel.fastdfsPath
 * to form each load address.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.utils.GlideUtils;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

public class MyCardActivity extends BaseActivity {

    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;

    @BindView(R.id.header)
    AutoLinearLayout header;

    @BindView(R.id.cup_img_headlogo)
    CircleImageView cupImgHeadlogo;

    @BindView(R.id.idcard)
    TextView idcard;

    @BindView(R.id.idnumber)
    TextView idnumber;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.namePinyinTv)
    TextView namePinyinTv;

    @BindView(R.id.qrCodeImage)
    ImageView qrCodeImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_card;
    }

    @Override
    public void initView() {
        normalTitleBar.setTitleText("我的证件");
        normalTitleBar.setTitleVisibility(true);
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When userInfoAll is null nothing is filled in, and the layout keeps its default content.
        if (MyApplication.userInfoAll != null) {
            GlideUtils.loadCircleImage(MyApplication.myApplication, MyApplication.configListModel.fastdfsPath + MyApplication.userInfoAll.userInfo.headPic, cupImgHeadlogo);
            GlideUtils.loadImage(MyApplication.myApplication, MyApplication.configListModel.fastdfsPath + MyApplication.userInfoAll.userInfo.twoDimensionCode, qrCodeImage);
            name.setText(MyApplication.userInfoAll.userInfo.name);
            // Pinyin.toPinyin converts each Chinese character to pinyin, joined by a space, so a
            // two-character name becomes two words.
            namePinyinTv.setText(Pinyin.toPinyin(MyApplication.userInfoAll.userInfo.name, " "));
            idcard.setText("Id Card：" + MyApplication.userInfoAll.userInfo.idCardNo);
            // An empty vNumber hides the line rather than showing a bare No. prefix.
            if (!TextUtils.isEmpty(MyApplication.userInfoAll.userInfo.vNumber)) {
                idnumber.setText("No." + MyApplication.userInfoAll.userInfo.vNumber);
            } else {
                idnumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initPresenter() {

    }


}
