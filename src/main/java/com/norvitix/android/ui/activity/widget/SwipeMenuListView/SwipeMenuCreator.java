/*
 * Declares one callback, create, which receives a SwipeMenu and returns nothing.
 */
package com.norvitix.android.ui.activity.widget.SwipeMenuListView;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
