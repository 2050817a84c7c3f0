// Stand-in for FlycoTabLayout (com.flyco.tablayout): segmented text tabs, optionally switching fragments in a container.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

public class SegmentTabLayout extends TabStrip {

    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String[] titles) {
        // Empty titles just give no tabs here, while FlycoTabLayout throws IllegalStateException.
        // The colours are the fixed TabStrip values, not the layout's XML attributes.
        removeAllViews();
        for (String title : titles) {
            addTab(title);
        }
        setCurrentTab(0);
    }

    public void setTabData(String[] titles, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        fragmentManager = fa.getSupportFragmentManager();
        this.fragments = fragments;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.add(containerViewId, fragment);
        }
        ft.commit();
        setTabData(titles);
    }

    @Override
    public void setCurrentTab(int position) {
        super.setCurrentTab(position);
        if (fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == position) {
                    ft.show(fragments.get(i));
                } else {
                    ft.hide(fragments.get(i));
                }
            }
            ft.commit();
        }
    }

    @Override
    void showTab(TextView tab, int position, boolean selected) {
        tab.setTextColor(selected ? Color.WHITE : SELECTED);
        tab.setBackgroundColor(selected ? SELECTED : Color.TRANSPARENT);
    }
}
