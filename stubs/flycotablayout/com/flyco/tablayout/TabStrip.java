// Stand-in for FlycoTabLayout (com.flyco.tablayout): the row of text tabs both tab layouts are built on.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Builds equal-width text tabs; a click on the current tab reports a reselect, while any other tab
 * is selected first, every tab is restyled through showTab, and then the selection is reported.
 */
abstract class TabStrip extends LinearLayout {

    static final int SELECTED = 0xFFE95E5C;
    static final int UNSELECTED = 0xFF999999;

    private OnTabSelectListener listener;
    private int currentTab;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    abstract void showTab(TextView tab, int position, boolean selected);

    void addTab(String title) {
        final int position = getChildCount();
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> {
            if (position == currentTab) {
                if (listener != null) {
                    listener.onTabReselect(position);
                }
            } else {
                setCurrentTab(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            showTab((TextView) getChildAt(i), i, i == position);
        }
    }
}
