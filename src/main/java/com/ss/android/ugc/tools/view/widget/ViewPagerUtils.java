/*
 * Finds the page view a ViewPager is showing. It reads the private position field of each child's
 * ViewPager.LayoutParams through reflection and matches it to getCurrentItem. The field is looked
 * up once when the class loads, and a missing field fails that load with a RuntimeException.
 */
package com.ss.android.ugc.tools.view.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerUtils {

    static class NormalStrategy implements ViewPagerCurrentViewStrategy {


        @Override
        public View getCurrentView(ViewPager viewPager) {
            if (viewPager == null) {
                return null;
            }

            final int currentItem = viewPager.getCurrentItem();
            // Decor views are skipped. The first non-decor child whose position equals the current
            // item is returned, or null if none matches, such as before that page is created.
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                final View child = viewPager.getChildAt(i);
                ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();

                int position;
                boolean decor;
                try {
                    position = (int) POSITION_FIELD.get(lp);
                    decor = lp.isDecor;
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }

                if (!decor && currentItem == position) {
                    return child;
                }
            }
            return null;
        }
    }

    interface ViewPagerCurrentViewStrategy {
        View getCurrentView(ViewPager strategy);
    }

    static final Field POSITION_FIELD;

    static {
        try {
            POSITION_FIELD = ViewPager.LayoutParams.class.getDeclaredField("position");
            POSITION_FIELD.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    public static View getCurrentView(ViewPager mViewPager) {
        // A new strategy is made on each call; it holds no state.
        ViewPagerCurrentViewStrategy mViewPagerCurrentViewStrategy = new ViewPagerUtils.NormalStrategy();

        return mViewPagerCurrentViewStrategy.getCurrentView(mViewPager);
    }
}
