/*
 * A fragment that supplies only a layout resource; initView, initPresenter and loadData are empty,
 * so it shows fragment_session_list and loads no data.
 */
package com.dorbelor.doctor.ui.talk.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.base.BaseFragment;

public class SessionListFragment extends BaseFragment {
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_session_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void loadData() {

    }
}
