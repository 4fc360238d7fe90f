package com.norvitix.android.ui.activity.widget.autoLoopViewPager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager that pages round endlessly: the adapter is wrapped with one extra page at each end
 * (a copy of the last page before the first and of the first after the last), and when paging
 * comes to rest on a copy it jumps without animation to the real page. Positions seen by callers
 * and by page-change listeners are the adapter's own.
 *
 * A FragmentPagerAdapter or FragmentStatePagerAdapter is handed the wrapped position (0 to
 * count + 1) and maps it back itself with {@link #toRealPosition(int, int)}.
 */
public class LoopViewPager extends ViewPager {

    private LoopPagerAdapterWrapper wrapper;
    private final List<OnPageChangeListener> outerListeners = new ArrayList<>();

    /** Maps a wrapped position (0 to count + 1) to the adapter position it shows. */
    public static int toRealPosition(int position, int count) {
        position = position - 1;
        if (position < 0) {
            position += count;
        } else {
            position = position % count;
        }
        return position;
    }

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (wrapper != null) {
            wrapper.realAdapter.unregisterDataSetObserver(wrapper.realObserver);
        }
        wrapper = adapter == null ? null : new LoopPagerAdapterWrapper(adapter);
        super.setAdapter(wrapper);
        setCurrentItem(0, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return wrapper != null ? wrapper.realAdapter : null;
    }

    /**
     * The looping wrapper the pager actually shows (null before an adapter is set); callers notify
     * it so the looped page count follows the real adapter.
     */
    public PagerAdapter getWrapperAdapter() {
        return wrapper;
    }

    @Override
    public int getCurrentItem() {
        return wrapper != null ? wrapper.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int innerItem = wrapper != null ? wrapper.toInnerPosition(item) : item;
        super.setCurrentItem(innerItem, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        outerListeners.clear();
        if (listener != null) {
            outerListeners.add(listener);
        }
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        // The constructor of ViewPager runs before outerListeners exists.
        if (listener == onPageChangeListener || outerListeners == null) {
            super.addOnPageChangeListener(listener);
        } else {
            outerListeners.add(listener);
        }
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        outerListeners.remove(listener);
    }

    @Override
    public void clearOnPageChangeListeners() {
        outerListeners.clear();
    }

    private final OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
        private float previousOffset = -1;
        private int previousPosition = -1;

        @Override
        public void onPageSelected(int position) {
            int realPosition = wrapper != null ? wrapper.toRealPosition(position) : position;
            if (previousPosition != realPosition) {
                previousPosition = realPosition;
                for (OnPageChangeListener listener : new ArrayList<>(outerListeners)) {
                    listener.onPageSelected(realPosition);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int realPosition = position;
            if (wrapper != null) {
                realPosition = wrapper.toRealPosition(position);
                // At rest on a boundary copy: jump to the real page.
                if (positionOffset == 0 && previousOffset == 0
                        && (position == 0 || position == wrapper.getCount() - 1)) {
                    setCurrentItem(realPosition, false);
                }
            }
            previousOffset = positionOffset;
            for (OnPageChangeListener listener : new ArrayList<>(outerListeners)) {
                if (wrapper == null || realPosition != wrapper.getRealCount() - 1) {
                    listener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                } else if (positionOffset > .5) {
                    // Past half way from the last page the next one shown is the first.
                    listener.onPageScrolled(0, 0, 0);
                } else {
                    listener.onPageScrolled(realPosition, 0, 0);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (wrapper != null) {
                int position = LoopViewPager.super.getCurrentItem();
                if (state == SCROLL_STATE_IDLE && (position == 0 || position == wrapper.getCount() - 1)) {
                    setCurrentItem(wrapper.toRealPosition(position), false);
                }
            }
            for (OnPageChangeListener listener : new ArrayList<>(outerListeners)) {
                listener.onPageScrollStateChanged(state);
            }
        }
    };

    /** The adapter with a copy page added at each end. */
    static class LoopPagerAdapterWrapper extends PagerAdapter {
        final PagerAdapter realAdapter;
        final DataSetObserver realObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };

        LoopPagerAdapterWrapper(PagerAdapter realAdapter) {
            this.realAdapter = realAdapter;
            // A change reported by the adapter is passed on to the pager.
            realAdapter.registerDataSetObserver(realObserver);
        }

        int getRealCount() {
            return realAdapter.getCount();
        }

        int toRealPosition(int position) {
            int realCount = getRealCount();
            return realCount == 0 ? 0 : LoopViewPager.toRealPosition(position, realCount);
        }

        int toInnerPosition(int realPosition) {
            return realPosition + 1;
        }

        private boolean passesInnerPosition() {
            return realAdapter instanceof FragmentPagerAdapter || realAdapter instanceof FragmentStatePagerAdapter;
        }

        @Override
        public int getCount() {
            int realCount = getRealCount();
            return realCount == 0 ? 0 : realCount + 2;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return realAdapter.getItemPosition(object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return realAdapter.instantiateItem(container, passesInnerPosition() ? position : toRealPosition(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            realAdapter.destroyItem(container, passesInnerPosition() ? position : toRealPosition(position), object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            realAdapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            realAdapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return realAdapter.isViewFromObject(view, object);
        }

        @Override
        public Parcelable saveState() {
            return realAdapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            realAdapter.restoreState(state, loader);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            realAdapter.setPrimaryItem(container, passesInnerPosition() ? position : toRealPosition(position), object);
        }
    }
}
