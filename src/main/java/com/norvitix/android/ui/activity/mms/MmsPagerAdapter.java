/*
 * Pager adapter over fragments that are already built, with a parallel array of tab titles.
 * Position i serves fragments[i] and tabs[i], so the title array must be at least as long as the
 * fragment array.
 */
package com.norvitix.android.ui.activity.mms;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MmsPagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] mFragments;
    private final String[] mTabs;

    MmsPagerAdapter(FragmentManager host, Fragment[] fragments, String[] tabs) {
        super(host);
        mFragments = fragments;
        mTabs = tabs;
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments[i];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs[position];
    }
}
