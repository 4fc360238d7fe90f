/*
 * Pager adapter for the banner carousel. It keeps FragmentCreator entries and builds a page's
 * fragment only when the FragmentPagerAdapter base asks for one. Before indexing the creators, it
 * maps the pager position through LoopViewPager.toRealPosition using the creator count.
 */
package com.norvitix.android.ui.activity.mms;

import androidx.fragment.app.Fragment;

import com.norvitix.android.ui.activity.widget.autoLoopViewPager.LoopViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MmsBannerAdapter extends FragmentPagerAdapter {

    private final FragmentCreator[] mFragmentCreators;

    MmsBannerAdapter(FragmentManager host, FragmentCreator[] fragmentCreators) {
        super(host);
        mFragmentCreators = fragmentCreators;
    }

    @Override
    public int getCount() {
        return mFragmentCreators.length;
    }

    @Override
    public Fragment getItem(int i) {
        i = LoopViewPager.toRealPosition(i, getCount());
        return mFragmentCreators[i].createFragment();
    }
}
