/*
 * Tests AutoLoopViewPager with an adapter of three blank views. The pager starts at item 0, can be
 * set straight to an item, and goes to item 0 when scrollOnce is called from the last item. Each
 * pager is measured and laid out at 300 by 100 so that it has a size to page in. The effect of
 * scrollOnce is read only after the main looper has run its pending work.
 */
package com.norvitix.android.ui.activity.widget.autoLoopViewPager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The banner pager pages round: one step on from the last banner shows the first again, and the
 * positions it reports are the adapter's own.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoLoopViewPagerTest {

    /**
     * A minimal adapter of three pages: each page is a new empty View added to the container,
     * removed again on destroy, and matched to its object by identity.
     */
    private static final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = new View(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    private static AutoLoopViewPager pager() {
        AutoLoopViewPager pager = new AutoLoopViewPager(RuntimeEnvironment.getApplication());
        pager.setAdapter(new Pages());
        pager.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        pager.layout(0, 0, 300, 100);
        return pager;
    }

    @Test
    public void startsOnTheFirstBannerAndSteps() {
        AutoLoopViewPager pager = pager();
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1, false);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void stepFromTheLastBannerComesBackToTheFirst() {
        AutoLoopViewPager pager = pager();
        // Goes to the last of the three pages without animation, so the step below starts from
        // index 2 and wraps around: 2 + 1 with 3 pages gives 0.
        pager.setCurrentItem(2, false);
        pager.scrollOnce();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }
}
