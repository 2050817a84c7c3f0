/*
 * Shows the user's submissions split into three review states, each state in its own
 * SelfApplyListFragment under a segment tab. The tab layout switches between the fragments in
 * view_content, and every return to the screen after the first reloads all three lists.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.ui.main.fragment.SelfApplyListFragment;
import com.dorbelor.doctor.utils.NormalTitleBar;

import java.util.ArrayList;

public class SelfApplyStateActivity extends BaseActivity {
    /**
     * Tab labels in display order; the fragment at the same index in mFragments backs each one.
     */
    private String[] mTitles = {"审核中", "已通过", "未通过"};

    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;

    @BindView(R.id.self_tab_layout)
    SegmentTabLayout selfTabLayout;
    @BindView(R.id.view_content)
    FrameLayout viewContent;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_joinlist;
    }

    @Override
    public void initPresenter() {

    }

    SelfApplyListFragment selfApplyListFragment0,
            selfApplyListFragment1,
            selfApplyListFragment2;

    @Override
    public void initView() {

        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        normalTitleBar.setTitleText("申报状态");
        normalTitleBar.setTitleVisibility(true);


        selfApplyListFragment1 = SelfApplyListFragment.
                newInstance(1);

        selfApplyListFragment2 = SelfApplyListFragment.
                newInstance(2);

        selfApplyListFragment0 = SelfApplyListFragment.
                newInstance(0);


        // Added in the order 1, 2, 0, so tab 0 shows newInstance(1), tab 1 shows newInstance(2)
        // and tab 2 shows newInstance(0).
        mFragments.add(selfApplyListFragment1);
        mFragments.add(selfApplyListFragment2);
        mFragments.add(selfApplyListFragment0);

        // Passes the container and fragment list so the tab layout itself swaps the shown fragment
        // when a tab is picked.
        selfTabLayout.setTabData(mTitles, this, R.id.view_content, mFragments);

    }


    /**
     * Counts onResume calls; the first one, right after creation, skips reloading.
     */
    int resumeCount = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Reload the lists when returning to this screen, but not on the first resume
        if (resumeCount > 0) {
            // All three fragments reload, not only the visible one, so every tab is current when
            // the user switches.
            selfApplyListFragment1.getData();
            selfApplyListFragment2.getData();
            selfApplyListFragment0.getData();
        }
        resumeCount++;
    }
}
