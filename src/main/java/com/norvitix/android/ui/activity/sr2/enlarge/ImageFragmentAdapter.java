/*
 * Shows a fixed number of image pages in a ViewPager, each an ImageFragment that gets a copy of
 * one shared argument bundle plus its own page index. The page count comes only from the size
 * field, and updateDataSize changes it and tells the pager to refresh.
 */
package com.norvitix.android.ui.activity.sr2.enlarge;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

public class ImageFragmentAdapter extends FragmentStatePagerAdapter {

    private int size;
    private Bundle bundle;

    public ImageFragmentAdapter(FragmentManager mFragmentHost, int size, Bundle bundle) {
        super(mFragmentHost);
        this.size = size;
        this.bundle = bundle;
    }

    @Override
    public ImageFragment getItem(int position) {
        return new ImageFragment();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class reuses or creates the fragment, then its arguments are replaced with a
        // fresh Bundle holding the shared entries plus "position", so the shared bundle itself is
        // never modified.
        ImageFragment fragment = (ImageFragment) super.instantiateItem(container, position);
        Bundle bundle = new Bundle();
        bundle.putAll(this.bundle);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        Fragment fragment = (Fragment) object;
        // Builds a new fragment for each index and compares it with equals; if none matches, -2
        // (POSITION_NONE) makes the pager drop the page and recreate it.
        for (int i = 0; i < getCount(); i++) {
            Fragment fragment1 = getItem(i);
            if (fragment1.equals(fragment)) {
                return i;
            }
        }
        // -2: the item is no longer present
        return -2;
    }

    @Override
    public int getCount() {
        return size;
    }

    public void updateDataSize(int size) {

        this.size = size;
        notifyDataSetChanged();
    }
}
