package com.norvitix.android.ui.activity.search;

/**
 * Receives the new vertical scroll offset.
 */
public interface ScrollViewListener {

	void onScrollChanged(int scrollY);
}
