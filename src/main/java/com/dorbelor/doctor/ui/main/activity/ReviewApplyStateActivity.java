/*
 * Hosts three ReviewApplyFragment tabs for one item, identified by the "vid" extra, under a
 * segmented tab bar. initView builds the fragments, each with a status code and the same vid, and
 * passes them and the titles to the tab layout, which shows the chosen one in the content
 * container. getDataNew asks all three fragments to reload and works only after initView has
 * created them.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.ui.main.fragment.ReviewApplyFragment;
import com.dorbelor.doctor.utils.NormalTitleBar;

import java.util.ArrayList;

public class ReviewApplyStateActivity extends BaseActivity {
    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.self_tab_layout)
    SegmentTabLayout selfTabLayout;
    private String[] mTitles = {"待审核", "已通过", "未通过"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    ReviewApplyFragment reviewApplyFragment1;
    ReviewApplyFragment reviewApplyFragment2;
    ReviewApplyFragment reviewApplyFragment3;
    private int vid;


    @Override
    public void initView() {
        // Falls back to 0 when the extra is missing.
        vid = getIntent().getIntExtra("vid", 0);
        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        normalTitleBar.setTitleText("申请招募状态");
        normalTitleBar.setTitleVisibility(true);
        reviewApplyFragment1 = ReviewApplyFragment.newInstance(1, vid);
        reviewApplyFragment2 = ReviewApplyFragment.newInstance(2, vid);
        // Status codes follow tab order 1, 2, 0, so the third title pairs with 0; mTitles and
        // mFragments must stay in the same order.
        reviewApplyFragment3 = ReviewApplyFragment.newInstance(0, vid);
        mFragments.add(reviewApplyFragment1);
        mFragments.add(reviewApplyFragment2);
        mFragments.add(reviewApplyFragment3);
        selfTabLayout.setTabData(mTitles, this, R.id.content, mFragments);

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_apply_state;
    }

    public void getDataNew() {
        reviewApplyFragment1.getData();
        reviewApplyFragment2.getData();
        reviewApplyFragment3.getData();
    }
}
