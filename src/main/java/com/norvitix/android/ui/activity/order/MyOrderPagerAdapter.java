/*
 * Serves a fixed list of fragments as pager pages, and the title list sets the page count and each
 * tab's title. getItem indexes mFragments with positions below the title count, so the fragment
 * list needs at least as many entries as there are titles. instantiateItem and destroyItem keep
 * registeredFragments, keyed by position, matched to the pages currently attached.
 */
package com.norvitix.android.ui.activity.order;

import androidx.fragment.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MyOrderPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> mtitle;
    private ArrayList<Fragment> mFragments;
    /**
     * This holds the fragment actually attached at each position. FragmentPagerAdapter may return
     * a fragment the FragmentManager already had rather than the one in mFragments.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public MyOrderPagerAdapter(FragmentManager fragmentHost, ArrayList<String> title, ArrayList<Fragment> fragments) {
        super(fragmentHost);
        mtitle = title;
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mtitle.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mtitle.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the base class detaches the page, so the map lists only live
        // pages.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }
}
