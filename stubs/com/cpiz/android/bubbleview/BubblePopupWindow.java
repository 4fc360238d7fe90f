// Stand-in for com.cpiz.android:bubbleview's BubblePopupWindow (not served): written from its
// callers. A PopupWindow holding a bubble view, shown beside an anchor view on the side the arrow
// points from, and dismissed by itself after a delay when one is set.
package com.cpiz.android.bubbleview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {
    private long delayMillis;
    private int padding;
    private final Runnable dismissRunnable = this::dismiss;

    public BubblePopupWindow(View contentView, BubbleStyle bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /** Dismisses the window this many milliseconds after it is shown; 0 keeps it open. */
    public void setCancelOnLater(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /** The least distance kept from the screen edges. */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction, int targetMargin) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        int x = location[0] + (anchor.getWidth() - width) / 2;
        int y;
        switch (direction) {
            case Down:
                y = location[1] - height - targetMargin;
                break;
            case Left:
                x = location[0] + anchor.getWidth() + targetMargin;
                y = location[1] + (anchor.getHeight() - height) / 2;
                break;
            case Right:
                x = location[0] - width - targetMargin;
                y = location[1] + (anchor.getHeight() - height) / 2;
                break;
            default:
                y = location[1] + anchor.getHeight() + targetMargin;
                break;
        }
        x = Math.max(padding, Math.min(x, screenWidth - width - padding));
        showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, x, y);
        content.removeCallbacks(dismissRunnable);
        if (delayMillis > 0) {
            content.postDelayed(dismissRunnable, delayMillis);
        }
    }

    @Override
    public void dismiss() {
        getContentView().removeCallbacks(dismissRunnable);
        super.dismiss();
    }
}
