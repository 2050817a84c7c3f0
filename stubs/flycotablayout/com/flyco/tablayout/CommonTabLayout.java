// Stand-in for FlycoTabLayout (com.flyco.tablayout): tabs with a title and an icon that changes when selected.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {

    private ArrayList<CustomTabEntity> tabEntities;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // An empty list just gives no tabs here, while FlycoTabLayout throws IllegalStateException
        // for a null or empty list.
        this.tabEntities = tabEntities;
        removeAllViews();
        for (CustomTabEntity entity : tabEntities) {
            addTab(entity.getTabTitle());
        }
        setCurrentTab(0);
    }

    @Override
    void showTab(TextView tab, int position, boolean selected) {
        CustomTabEntity entity = tabEntities.get(position);
        tab.setTextColor(selected ? SELECTED : UNSELECTED);
        tab.setCompoundDrawablesWithIntrinsicBounds(0,
                selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
    }
}
