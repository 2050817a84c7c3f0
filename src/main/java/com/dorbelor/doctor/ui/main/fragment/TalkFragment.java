/*
 * Hosts the UI kit's recent-contacts list inside talk_view_content, with two header buttons:
 * tvBack opens SickListActivity and tvRight opens TalkListActivity. Nothing is fetched here, so
 * the base state view is closed at once and loadData stays empty.
 */
package com.dorbelor.doctor.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.base.BaseFragment;
import com.dorbelor.doctor.ui.main.activity.SickListActivity;
import com.dorbelor.doctor.ui.talk.activity.TalkListActivity;

public class TalkFragment extends BaseFragment {
    @BindView(R.id.tv_back) TextView tvBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.image_right) ImageView imageRight;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.talk_view_content) FrameLayout talkViewContent;
    @BindView(R.id.viewFragment) LinearLayout viewFragment;

    RecentContactsFragment recentContactsFragment;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_talk;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
      // Hides the base fragment's loading state view, since this screen relies on the nested list
      // to show content.
      closeStateView();
        recentContactsFragment = new RecentContactsFragment();
        // The child fragment manager ties the nested list to this fragment's lifecycle, and it is
        // placed into the bound container view.
        getChildFragmentManager().beginTransaction().add(R.id.talk_view_content, recentContactsFragment).commit();
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back label opens the patient list screen instead of finishing this screen.
                startActivity(SickListActivity.class);
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TalkListActivity.class);
            }
        });
    }

    @Override
    protected void loadData() {

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only forwards to the base class; showing or hiding this tab adds no behaviour here.
        super.onHiddenChanged(hidden);
    }
}
