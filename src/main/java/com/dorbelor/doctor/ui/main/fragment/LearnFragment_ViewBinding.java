/*
 * Attaches LearnFragment's two images and its address row. Each view is found by id, stored in its
 * field and given a click listener that forwards to target.OnClick. The views are also kept here
 * so unbind can detach those listeners after nulling the fragment fields.
 */
package com.dorbelor.doctor.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class LearnFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings were already cleared.
     */
    private LearnFragment target;

    private View scoreClickView;

    private View testClickView;

    private View addressClickView;

    /**
     * target is final so the anonymous listeners below can capture it.
     */
    @UiThread
    public LearnFragment_ViewBinding(final LearnFragment target, View source) {
        this.target = target;

        View view;
        // Each view is fetched once, then cast for the field and reused for the listener;
        // imageTest and learnAddress repeat the same pattern.
        view = Utils.findRequiredView(source, R.id.imageScore, "field 'imageScore' and method 'OnClick'");
        target.imageScore = Utils.castView(view, R.id.imageScore, "field 'imageScore'", ImageView.class);
        scoreClickView = view;
        // DebouncingOnClickListener drops a click that follows too closely on a previous one, so a
        // quick double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageTest, "field 'imageTest' and method 'OnClick'");
        target.imageTest = Utils.castView(view, R.id.imageTest, "field 'imageTest'", ImageView.class);
        testClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.learnAddress, "field 'learnAddress' and method 'OnClick'");
        target.learnAddress = Utils.castView(view, R.id.learnAddress, "field 'learnAddress'", AutoLinearLayout.class);
        addressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageScore = null;
        target.imageTest = null;
        target.learnAddress = null;

        // The listeners capture the fragment, so removing them stops the views from calling
        // OnClick on a fragment whose bindings are gone.
        scoreClickView.setOnClickListener(null);
        scoreClickView = null;
        testClickView.setOnClickListener(null);
        testClickView = null;
        addressClickView.setOnClickListener(null);
        addressClickView = null;
    }
}
