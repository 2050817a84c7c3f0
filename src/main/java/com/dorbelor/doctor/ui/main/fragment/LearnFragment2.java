/*
 * Shows a two-segment tab bar (培训 and 考试) that switches between a TrainFragment and a
 * GradeFragment inside the view_content_child container. It also offers a dialog that sends the
 * user to SelfSettingActivity to complete their profile.
 */
package com.dorbelor.doctor.ui.main.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.base.BaseFragment;
import com.dorbelor.doctor.ui.dialog.ApplyDialog;
import com.dorbelor.doctor.ui.my.activity.SelfSettingActivity;

import java.util.ArrayList;

/**
 * 学习
 */

public class LearnFragment2 extends BaseFragment {

    @BindView(R.id.self_tab_layout)
    SegmentTabLayout selfTabLayout;
    @BindView(R.id.view_content_child)
    FrameLayout viewContent;
    /**
     * Segment titles. Index i labels mFragments.get(i), so both lists must keep the same length
     * and order.
     */
    private String[] mTitles = {"培训", "考试"};

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_learn2;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        closeStateView();
        mFragments.add(TrainFragment.newInstance(1));
        mFragments.add(GradeFragment.newInstance(2));
        // The tab bar takes the host activity and container id so it can show the fragment for the
        // selected segment in that container.
        selfTabLayout.setTabData(mTitles, getActivity(), R.id.view_content_child, mFragments);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Builds a question-icon dialog asking the user to complete their profile before applying as a
     * volunteer doctor.
     */
    public void showTipApply() {

        ApplyDialog applyDialog = new ApplyDialog(getContext());
        applyDialog.setImageTop(R.drawable.icon_question);
        applyDialog.setTvdesc("请完善个人资料，申请加入志愿者医生");
        applyDialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
            @Override
            public void OnDialogClick(View view) {
                // Any button other than dialog_stv_no opens the profile screen, and every click,
                // including no, then closes the dialog.
                if (view.getId() != R.id.dialog_stv_no) {
                    startActivity(SelfSettingActivity.class);
                }
                applyDialog.dismiss();
            }
        });
        applyDialog.show();


    }
}
