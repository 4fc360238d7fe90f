/*
 * Makes a ViewPager seem endless over an adapter that also reports its real page count. It does
 * this by starting at a raw position 100 cycles in and mapping page indexes in both directions.
 * setCurrentItem turns a real index into a raw position, getCurrentItem turns the raw position
 * back with a modulo, and getInfiniteCurrentItem returns the raw position unchanged.
 */
package com.norvitix.android.ui.activity.sr2.overview.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.ui.activity.sr2.overview.header.InfinitePagerAdapter;

public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Jumps to real page 0, which setCurrentItem shifts to the offset position.
        setCurrentItem(0);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            super.setCurrentItem(item, smoothScroll);
            return;
        }
        if (getAdapter() instanceof InfinitePagerAdapter) {
            // Only indexes below the real count are shifted; larger values are taken as raw
            // positions already. Example: with a real count of 5 and an adapter count above 2,
            // item 2 becomes 500 + 2 = 502.
            if (item < ((InfinitePagerAdapter) getAdapter()).getRealCount()) {
                item = getOffsetAmount() + (item % getAdapter().getCount());
            }
        }
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        if (getAdapter().getCount() == 0) {
            return super.getCurrentItem();
        }
        int position = super.getCurrentItem();
        if (getAdapter() instanceof InfinitePagerAdapter) {
            // Raw position 502 with a real count of 5 gives page 2.
            return position % ((InfinitePagerAdapter) getAdapter()).getRealCount();
        } else {
            return super.getCurrentItem();
        }
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    public int getInfiniteCurrentItem() {
        return super.getCurrentItem();
    }

    private int getOffsetAmount() {
        if (getAdapter().getCount() == 0) {
            return 0;
        }
        if (getAdapter() instanceof InfinitePagerAdapter) {
            return ((InfinitePagerAdapter) getAdapter()).getRealCount() * 100;
        } else {
            return 0;
        }
    }
}
