/*
 * Keeps a row of text tabs and a sliding indicator in step with a ViewPager or, with no pager,
 * with taps alone. setViewPager reads the adapter's titles into populateTabs and registers an
 * inner page listener. That listener moves the strip's indicator fraction by fraction as pages
 * scroll, keeps the tab in view through scrollToTab, and commits the choice through select, which
 * also restyles the tab texts. Taps go through onTabClicked, which pages the ViewPager when one is
 * bound and otherwise selects and scrolls directly. The client's page and tab-click listeners hear
 * each event after this layout has acted on it.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontally scrolling row of text tabs with a coloured indicator under the selected one.
 * Bound to a ViewPager, the tabs are the adapter's page titles and follow its paging; the
 * selected tab is kept in view.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gives the indicator colour for a tab position; while none is set, TabStrip draws no
     * indicator at all.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    /** Text appearance style resources for the tabs. */
    public interface TextColorizer {
        /**
         * Style for every tab except the one at selectedPosition.
         */
        int getDefaultStyle();

        /**
         * Style for the tab at selectedPosition only.
         */
        int getSelectedStyle();
    }

    /**
     * A class with an empty method rather than an interface, so a listener may leave it as is; it
     * is called after onTabClicked has paged or selected.
     */
    public static class OnTabClickListener {
        public void onTabClick(int position, View tab) {
        }
    }

    /**
     * Converted once to pixels as titleOffset; scrollToTab stops this far short of any tab but the
     * first.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    /**
     * Padding on all four sides of each tab's text.
     */
    private static final int TAB_VIEW_PADDING_DIPS = 16;
    /**
     * Height of the indicator bar, converted to pixels by TabStrip.
     */
    private static final int INDICATOR_THICKNESS_DIPS = 3;

    private final int titleOffset;
    private final TabStrip tabStrip;
    /**
     * Read only by populateTabs, so changing it affects tabs built afterwards, not the current
     * ones.
     */
    private boolean distributeEvenly;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Kept so that the next setViewPager call can detach it from the old pager.
     */
    private InternalViewPagerListener internalListener;
    private OnTabClickListener tabClickListener;
    private TextColorizer textColorizer;
    /**
     * The tab styled as selected; TabStrip keeps its own copy, which onPageScrolled also moves
     * while this one changes only in select.
     */
    private int selectedPosition;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Makes the strip at least as wide as this layout, which evenly distributed tabs need in
        // order to share the width.
        setFillViewport(true);
        titleOffset = dp(TITLE_OFFSET_DIPS);
        tabStrip = new TabStrip(context);
        // The strip is the only child, as HorizontalScrollView allows just one.
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.colorizer = tabColorizer;
        tabStrip.invalidate();
    }

    public void setTextColorizer(TextColorizer textColorizer) {
        this.textColorizer = textColorizer;
        // Restyles the tabs already present; tabs built later are styled through select in
        // populateTabs.
        applyTextStyles();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /** Hears the bound ViewPager's page changes after this layout has handled them. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    /**
     * Rebinding clears the tabs and detaches the inner listener from the previous pager first;
     * passing null leaves the strip empty and unbound.
     */
    public void setViewPager(ViewPager viewPager) {
        tabStrip.removeAllViews();
        if (this.viewPager != null && internalListener != null) {
            this.viewPager.removeOnPageChangeListener(internalListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            internalListener = new InternalViewPagerListener();
            viewPager.addOnPageChangeListener(internalListener);
            PagerAdapter adapter = viewPager.getAdapter();
            // A pager with no adapter yields zero tabs, and select then stores the current item
            // with nothing to draw.
            int count = adapter == null ? 0 : adapter.getCount();
            CharSequence[] titles = new CharSequence[count];
            for (int i = 0; i < count; i++) {
                titles[i] = adapter.getPageTitle(i);
            }
            // The pager's current item becomes the selected tab.
            populateTabs(titles, viewPager.getCurrentItem());
        }
    }

    public View getTab(int position) {
        return tabStrip.getChildAt(position);
    }

    /** Scrolls so that the tab at tabIndex, moved by positionOffset pixels, shows near the start. */
    public void scrollToTab(int tabIndex, int positionOffset) {
        int tabStripChildCount = tabStrip.getChildCount();
        // Out-of-range or empty input does nothing, so callers need not check the tab count.
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }
        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // Example: a tab at left 300 px moved by 50 px gives 350, less titleOffset (72 px at
            // density 3) gives 278; the first tab with no offset scrolls to its own left
            // unreduced.
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            if (tabIndex > 0 || positionOffset > 0) {
                // Leaves part of the previous tab visible.
                targetScrollX -= titleOffset;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    /**
     * Shared by setViewPager and ToolbarTagLayout.setTags; it rebuilds every tab and then selects,
     * so styles and the indicator match the new titles.
     */
    void populateTabs(CharSequence[] titles, int selected) {
        tabStrip.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tabView = createDefaultTabView(getContext());
            tabView.setText(titles[i]);
            if (distributeEvenly) {
                // createDefaultTabView always sets LinearLayout.LayoutParams, so this cast holds.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
            }
            final int position = i;
            tabView.setOnClickListener(v -> onTabClicked(position, v));
            tabStrip.addView(tabView);
        }
        // Runs after all tabs are added so applyTextStyles reaches each of them.
        select(selected, 0f);
    }

    /**
     * With a pager bound, setCurrentItem leads to the inner listener's onPageSelected, which
     * selects and scrolls; without one, both are done here.
     */
    void onTabClicked(int position, View tab) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        } else {
            select(position, 0f);
            scrollToTab(position, 0);
        }
        if (tabClickListener != null) {
            tabClickListener.onTabClick(position, tab);
        }
    }

    /**
     * Writes both copies of the position and resets the slide offset; every caller in this class
     * passes 0.
     */
    private void select(int position, float offset) {
        selectedPosition = position;
        tabStrip.selectedPosition = position;
        tabStrip.selectionOffset = offset;
        tabStrip.invalidate();
        applyTextStyles();
    }

    /**
     * Without a text colorizer the tabs keep the plain TextView appearance.
     */
    private void applyTextStyles() {
        if (textColorizer == null) {
            return;
        }
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            if (child instanceof TextView) {
                TextViewCompat.setTextAppearance((TextView) child,
                        i == selectedPosition ? textColorizer.getSelectedStyle() : textColorizer.getDefaultStyle());
            }
        }
    }

    private TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        int padding = dp(TAB_VIEW_PADDING_DIPS);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private int dp(int value) {
        // Truncates toward zero: 16 dp at density 2.625 gives 42 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * The last scroll state, read by onPageSelected.
         */
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
                return;
            }
            // Moves only the strip's copy, not selectedPosition, so text styles change on
            // onPageSelected and not mid-swipe.
            tabStrip.selectedPosition = position;
            tabStrip.selectionOffset = positionOffset;
            tabStrip.invalidate();
            View selectedTitle = tabStrip.getChildAt(position);
            // Example: a 200 px tab at offset 0.25 gives 50 px, so the row scrolls a quarter of
            // the way along that tab.
            int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // While a drag or settle is running, onPageScrolled already keeps the tab in view; an
            // idle change would otherwise leave the row where it was.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                scrollToTab(position, 0);
            }
            select(position, 0f);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }

    /** The row of tabs; draws the indicator under the selected tab, sliding while paging. */
    private static class TabStrip extends LinearLayout {
        private final Paint indicatorPaint = new Paint();
        private final int indicatorThickness;
        TabColorizer colorizer;
        int selectedPosition;
        float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // A LinearLayout skips onDraw by default; this is what lets the indicator be drawn.
            setWillNotDraw(false);
            indicatorThickness = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    INDICATOR_THICKNESS_DIPS, getResources().getDisplayMetrics());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int childCount = getChildCount();
            // Nothing is drawn without tabs or a colorizer, or when the position is past the last
            // tab.
            if (childCount == 0 || colorizer == null || selectedPosition >= childCount) {
                return;
            }
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            // Example: offset 0.4 between a tab at 0–100 and the next at 100–260 gives left 40 and
            // right 164.
            if (selectionOffset > 0f && selectedPosition < childCount - 1) {
                View nextTitle = getChildAt(selectedPosition + 1);
                left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
            }
            // The colour follows the tab being left, not the next one, for the whole slide.
            indicatorPaint.setColor(colorizer.getIndicatorColor(selectedPosition));
            // A bar indicatorThickness pixels tall along the strip's bottom edge.
            canvas.drawRect(left, getHeight() - indicatorThickness, right, getHeight(), indicatorPaint);
        }
    }
}
