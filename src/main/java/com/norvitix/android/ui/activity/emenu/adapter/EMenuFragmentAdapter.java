/*
 * Backs a ViewPager with tabs described by ViewPagerTabInfo. A tab's fragment is created from its
 * class name and arguments the first time getItem asks for it, then cached by tag, so each tab
 * needs a distinct tag. Adding or removing tabs calls notifyDataSetChanged, and getItemPosition
 * makes the pager rebuild every page after each change.
 */
package com.norvitix.android.ui.activity.emenu.adapter;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;
import java.util.HashMap;

public final class EMenuFragmentAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    private final List<ViewPagerTabInfo> mTabInfoList = new ArrayList<>();
    /**
     * Fragments are keyed by tag, so two tabs with the same tag share one fragment instance.
     */
    private final Map<String, Fragment> mFragments = new HashMap<>();

    public EMenuFragmentAdapter (Context context, FragmentManager host) {
        super(host);
        mContext = context;
    }

    /**
     * Returns the cache map itself, so callers see later changes and their edits change the cache.
     */
    public Map<String, Fragment> getAllFragments(){
        return mFragments;
    }

    public void addTab(String title, String tag, Class<?> clss, Bundle args) {
        final ViewPagerTabInfo info = new ViewPagerTabInfo(title, tag, clss, args);
        addFragment(info);
    }

    public void addAllTab(List<ViewPagerTabInfo> infos){
        if(infos == null || infos.isEmpty()){
            return;
        }
        mTabInfoList.addAll(infos);
        notifyDataSetChanged();
    }

    private void addFragment (ViewPagerTabInfo info) {
        mTabInfoList.add(info);
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions are clamped: with three tabs, remove(5) removes index 2 and
     * remove(-1) removes index 0.
     */
    public void remove (int position) {
        if (mTabInfoList.isEmpty()) {
            return;
        }
        if (position < 0) {
            position = 0;
        }
        if (position >= mTabInfoList.size()) {
            position = mTabInfoList.size() - 1;
        }
        final ViewPagerTabInfo info = mTabInfoList.get(position);
        // Dropping the cached fragment means a tab added later with this tag gets a new instance.
        if(mFragments.containsKey(info.getTag()))mFragments.remove(info.getTag());
        mTabInfoList.remove(position);
        notifyDataSetChanged();
    }

    public void removeAll () {
        if (mTabInfoList.isEmpty()) {
            return;
        }
        mFragments.clear();
        mTabInfoList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount () {
        return mTabInfoList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after any change every current page is treated as
        // gone and requested again.
        return -2;
    }

    @Override
    public Fragment getItem(final int position) {
        final ViewPagerTabInfo info = mTabInfoList.get(position);
        Fragment fragment = mFragments.get(info.getTag());
        if (fragment == null) {
            // Fragment.instantiate builds the fragment by reflection, so the class needs a public
            // no-argument constructor.
            fragment = Fragment.instantiate(mContext, info.getClss().getName(), info.getArgs());
            mFragments.put(info.getTag(), fragment);
        }
        return fragment;
    }

    @Override
    public long getItemId(final int position) {
        // Ids follow the tab tag so a page keeps its fragment when tabs before it are removed.
        final String tag = mTabInfoList.get(position).getTag();
        // A null tag maps to 0, and two tags with equal hashCode values get the same id.
        return tag == null ? 0 : tag.hashCode();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        final ViewPagerTabInfo info = mTabInfoList.get(position);
        return info.getTitle();
    }
}
