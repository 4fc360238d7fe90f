/*
 * Makes a ViewPager's pages repeat without end by wrapping another PagerAdapter. Positions are
 * folded onto the wrapped adapter as position modulo its count. Lifecycle calls, saved state and
 * data-set observers pass straight through, so the wrapped adapter does all the real work.
 */
package com.norvitix.android.ui.activity.sr2.overview.header;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps a PagerAdapter so that a ViewPager can page through it without end: it reports
 * Integer.MAX_VALUE pages and hands each position to the wrapped adapter modulo its real count.
 * With no real page it reports none.
 */
public class InfinitePagerAdapter extends PagerAdapter {
    private final PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        // For example, with a real count of 3, positions 0 to Integer.MAX_VALUE minus 1 all exist,
        // and position 7 shows page 7 % 3 = 1.
        return getRealCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The item object comes from the wrapped adapter, so the wrapped adapter can also answer
        // isViewFromObject for it.
        return adapter.instantiateItem(container, position % getRealCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, position % getRealCount(), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        adapter.setPrimaryItem(container, position % getRealCount(), object);
    }

    @Override
    public Parcelable saveState() {
        // State is saved and restored by the wrapped adapter alone. The wrapper keeps no state of
        // its own besides the adapter.
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return adapter.getPageTitle(position % getRealCount());
    }

    @Override
    public float getPageWidth(int position) {
        return adapter.getPageWidth(position % getRealCount());
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers are registered on the wrapped adapter, so its own notifyDataSetChanged reaches
        // them.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public void notifyDataSetChanged() {
        // The wrapped call reaches the observers forwarded to it. The super call reaches the
        // observers that PagerAdapter keeps on this wrapper itself.
        adapter.notifyDataSetChanged();
        super.notifyDataSetChanged();
    }
}
