/*
 * Shows a workspace screen with a back button, an add button that opens NewWorkSpaceActivity, and
 * a three-segment tab bar in which each segment hosts a LeaderSpaceFragment. initView runs once
 * the views are bound. It wires the two click handlers, builds the fragment list, and hands the
 * list with the titles to the tab layout, which swaps the fragments inside view_content.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.ui.main.fragment.LeaderSpaceFragment;
import com.dorbelor.doctor.utils.NormalTitleBar;

import java.util.ArrayList;

public class LeaderWorkSpaceActivity extends BaseActivity {

    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.self_tab_layout)
    SegmentTabLayout selfTabLayout;
    @BindView(R.id.space_img_add)
    ImageView spaceImgAdd;

    /**
     * Segment titles. Index i pairs with index i of mFragments, so both must keep the same length
     * and order.
     */
    private String[] mTitles = {"审核中", "已通过", "未通过"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leader_space;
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
        spaceImgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewWorkSpaceActivity.class);
            }
        });

        // The argument to newInstance differs from the tab index: tab 0 gets 1, tab 1 gets 2, tab
        // 2 gets 0. If the titles are reordered, these must be reordered with them.
        mFragments.add(LeaderSpaceFragment.newInstance(1));
        mFragments.add(LeaderSpaceFragment.newInstance(2));
        mFragments.add(LeaderSpaceFragment.newInstance(0));

        // The fragment list must be filled before this call, because the tab layout places the
        // chosen fragment into the view_content container of this activity.
        selfTabLayout.setTabData(mTitles, this, R.id.view_content, mFragments);

    }
}
