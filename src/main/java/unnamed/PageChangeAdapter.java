/*
 * Implements every ViewPager page-change callback as a no-op, so a subclass overrides only the
 * callbacks it needs.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public abstract class PageChangeAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing.
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing.
    }

    @Override
    public void onPageSelected(int position) {
        // do nothing.
    }

}
