/*
 * Feeds a list of fragments to a ViewPager, with tab titles taken from a parallel array. It can
 * swap the whole list or replace one fragment in place. Both swaps remove the old fragments
 * through the FragmentManager and execute the transaction at once. That way FragmentPagerAdapter
 * builds the new pages through getItem instead of reattaching old instances. getItemPosition then
 * uses mSrcFragment to tell the pager which pages to rebuild.
 */
package com.norvitix.android.ui.activity.bookmarks;

import androidx.fragment.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Fragments currently instantiated by the pager, keyed by position; entries are dropped in
     * destroyItem.
     */
    private SparseArray<Fragment> mRegisteredFragments;
    private String[] mTitle;
    private List<Fragment> mFragments;
    private FragmentManager mFragmentManager;
    /**
     * Set by replaceFragment and cleared by setFragments; it decides what getItemPosition reports.
     */
    private Fragment mSrcFragment;


    public CommonViewPagerAdapter(FragmentManager fm, String[] title, List<Fragment> fragments) {
        super(fm);
        mRegisteredFragments = new SparseArray<>();
        mTitle = title;
        mFragments = fragments;
        mFragmentManager = fm;
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so the fragment list must hold at least as many
        // entries as there are titles.
        return mTitle.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mRegisteredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // -1 and -2 are PagerAdapter's POSITION_UNCHANGED and POSITION_NONE. After a replace, only
        // the removed src returns NONE, so only its page is rebuilt. With no src set, every page
        // returns NONE and all of them are rebuilt.
        if (mSrcFragment != null && object != mSrcFragment) {
            // not the replaced fragment, keep position
            return -1;
        } else {
            // replaced or reset fragments, always forcing for creating a view
            return -2;
        }
    }

    /**
     * Set fragments, if fragment was set, remove the original fragments
     */
    public void setFragments(List<Fragment> fragments) {
        // When the current list is null, the new list is simply stored. Otherwise the old
        // fragments are removed synchronously before the swap.
        if (mFragments != null) {
            // reset src fragment
            mSrcFragment = null;

            FragmentTransaction trans = mFragmentManager.beginTransaction();
            for(Fragment fragment : mFragments) {
                trans.remove(fragment);
            }
            trans.commit();
            mFragmentManager.executePendingTransactions();
        }
        mFragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * Replace src with dst in mFragments
     */
    public void replaceFragment(Fragment src, Fragment dst) {
        if (mFragments != null) {
            // remember the src fragments
            mSrcFragment = src;

            int position = 0;
            FragmentTransaction trans = mFragmentManager.beginTransaction();
            for(int i = 0, len = mFragments.size(); i < len; ++i) {
                Fragment fragment = mFragments.get(i);
                // Matching is by identity. If src is not in the list, nothing is removed and
                // position stays 0, so dst is inserted at the front.
                if (fragment == src) {
                    trans.remove(fragment);
                    mFragments.remove(i);
                    position = i;
                    break;
                }
            }
            trans.commit();
            // run the pending removal right away
            mFragmentManager.executePendingTransactions();

            // add dst on position
            mFragments.add(position, dst);

            notifyDataSetChanged();
        }
    }
}
