/*
 * Declares a single no-argument scrollToTop method for implementers to provide.
 */
package com.norvitix.android.ui.activity.home;

public interface HomeScroller {
    void scrollToTop();
}
