package com.norvitix.android.ui.activity.bookingflow;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

final class BookingPreviewFragment$7 implements ViewTreeObserver.OnGlobalLayoutListener {
    private BookingPreviewFragment fragment;

    BookingPreviewFragment$7(BookingPreviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs once because it removes itself first. The removal method takes a different name below
     * API 16.
     */
    public void onGlobalLayout() {
        if (Build.VERSION.SDK_INT >= 16) {
            this.fragment.getSidePanel().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.fragment.getSidePanel().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.fragment.onSupportActionModeStarted.getLayoutParams();
        // The right margin equals the side panel width while the panel is VISIBLE (0), e.g. a 320
        // px panel gives a 320 px margin; otherwise it is 0.
        if (this.fragment.getSidePanel().getVisibility() == 0) {
            layoutParams.rightMargin = this.fragment.getSidePanel().getWidth();
        } else {
            layoutParams.rightMargin = 0;
        }
        this.fragment.onSupportActionModeStarted.requestLayout();
    }
}
