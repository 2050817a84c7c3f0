/*
 * "My applications" screen with three segment tabs, each showing an ApplyJoinFragment for one
 * status code. The title bar's back button closes the activity.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.ui.main.fragment.ApplyJoinFragment;
import com.dorbelor.doctor.utils.NormalTitleBar;

import java.util.ArrayList;

public class ApplyJoinListActivity extends BaseActivity {

    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.self_tab_layout)
    SegmentTabLayout selfTabLayout;
    @BindView(R.id.view_content)
    FrameLayout viewContent;


    /**
     * Tab titles pair with mFragments by index, so both must keep the same length and order.
     */
    private String[] mTitles = {"审核中", "已通过", "未通过"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initView() {
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        normalTitleBar.setTitleText("我的申请");
        normalTitleBar.setTitleVisibility(true);
        // The fragments map 审核中 to 1, 已通过 to 2 and 未通过 to 0, so the status codes do not follow the
        // tab order.
        mFragments.add(ApplyJoinFragment.newInstance(1));
        mFragments.add(ApplyJoinFragment.newInstance(2));
        mFragments.add(ApplyJoinFragment.newInstance(0));
        // SegmentTabLayout takes the activity and the container id and switches the fragments
        // inside view_content as tabs are selected.
        selfTabLayout.setTabData(mTitles, this, R.id.view_content, mFragments);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_joinlist;
    }
}
