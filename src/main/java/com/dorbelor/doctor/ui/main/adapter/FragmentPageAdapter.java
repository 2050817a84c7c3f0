/*
 * Pages a ViewPager over a public list of fragments that callers fill through addFragment or clear
 * through removeAllFragment; both calls notify the pager. Because getItemPosition always answers
 * POSITION_NONE, each notification makes the pager drop its current pages and ask getItem again in
 * list order. getFragmentByClassName scans the same list and returns the first fragment of exactly
 * the given class.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import java.util.ArrayList;

public class FragmentPageAdapter extends FragmentStatePagerAdapter {

    public ArrayList<Fragment> mFragments = new ArrayList<>();
    private Activity mActivity;

    public FragmentPageAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        this.mActivity = activity;
    }

    /**
     * 根据class名称查找Fragment
     */
    public Fragment getFragmentByClassName(Class fragmentClass) {
        if (mFragments != null) {
            for (Fragment fragment : mFragments) {
                // Exact class equality: a fragment whose class is a subclass of fragmentClass does
                // not match.
                if (fragment.getClass().equals(fragmentClass)) {
                    return fragment;
                }
            }
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments != null) {
            return mFragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (mFragments != null) {
            return mFragments.size();
        }
        return 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone forces a full rebuild after each notifyDataSetChanged, so
        // replaced or reordered fragments show up.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    }

    public void addFragment(Fragment fragment) {
        this.mFragments.add(fragment);
        notifyDataSetChanged();
    }

    public void removeAllFragment() {
        if (mFragments != null)
            mFragments.clear();
        notifyDataSetChanged();
    }

}
