package com.norvitix.android.ui.activity.search;

/**
 * Receives AdvanceSearchScrollView's touch state (TOUCH_UP or TOUCH_DOWN).
 */
public interface ScrollViewListener {

	void onTouchStateChanged(int state);
}
