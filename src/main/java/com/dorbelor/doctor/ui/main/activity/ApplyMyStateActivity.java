/*
 * Shows three tabs of ApplyStateFragment, each created with its own status argument, hosted in one
 * frame container through a segmented tab bar. When the screen comes back into view, all three
 * fragments reload their data.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.ui.main.fragment.ApplyStateFragment;
import com.dorbelor.doctor.utils.NormalTitleBar;

import java.util.ArrayList;

public class ApplyMyStateActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.self_tab_layout)
    SegmentTabLayout selfTabLayout;
    @BindView(R.id.view_content)
    FrameLayout viewContent;
    /**
     * Tab titles, matched by position to mFragments, so both lists must keep the same order.
     */
    private String[] mTitles = {"审核中", "已通过", "未通过"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    ApplyStateFragment pendingFragment;
    ApplyStateFragment passedFragment;
    ApplyStateFragment rejectedFragment;
    int resumeCount=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_joinlist;
    }

    @Override
    public void initView() {
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        normalTitleBar.setTitleText("申请招募状态");
        normalTitleBar.setTitleVisibility(true);
        // Status arguments by tab position are 1, 2 and 0; the third tab gets 0, not 3.
        pendingFragment = ApplyStateFragment.newInstance(1);
        passedFragment = ApplyStateFragment.newInstance(2);
        rejectedFragment = ApplyStateFragment.newInstance(0);
        mFragments.add(pendingFragment);
        mFragments.add(passedFragment);
        mFragments.add(rejectedFragment);
        // Hands the titles and fragments to the tab bar, which shows the selected fragment inside
        // the view_content frame.
        selfTabLayout.setTabData(mTitles, this, R.id.view_content, mFragments);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload the lists when coming back, but not on the first resume
        if(resumeCount>0){
            pendingFragment.getData();
            passedFragment.getData();
            rejectedFragment.getData();
        }
        // The count rises after the check, so the first onResume sees 0 and skips the reload.
        resumeCount++;
    }

    @Override
    public void initPresenter() {

    }
}
