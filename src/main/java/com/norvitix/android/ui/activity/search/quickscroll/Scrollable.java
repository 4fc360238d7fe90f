/*
 * Contract for lists that turn a scroll-bar touch into a position and supply label text for a
 * position.
 */
package com.norvitix.android.ui.activity.search.quickscroll;

public interface Scrollable {
    public int getScrollPosition(int startY, int heightToScrollBar);
    public String getIndicatorForPosition(int childposition, int groupposition);
}
