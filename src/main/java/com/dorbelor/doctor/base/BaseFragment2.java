/*
 * Runs the same start-up sequence as BaseFragment but without the state-view wrapper. The bound
 * layout itself is returned and mLoadService stays null, so the error handlers skip the empty
 * page.
 */
package com.dorbelor.doctor.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * BaseFragment without the LoadSir state view
 */
public abstract class BaseFragment2 extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        initPresenter();
        initView();
        loadData();
        return rootView;
    }
}
