/*
 * A NestedScrollView that reports nested scroll activity to an optional callback: true when a
 * nested scroll starts and on each nested scroll step, and false when it stops. With no callback
 * set, nothing is reported.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import unnamed.ImageLoadingTimeControllerListener;

public class ListenerScrollStatusNestedScrollView extends NestedScrollView {


    public ListenerScrollStatusNestedScrollView(Context context) {
        this(context, null);
    }

    public ListenerScrollStatusNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListenerScrollStatusNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null until setCallback is called; setting null stops the reports.
     */
    private ImageLoadingTimeControllerListener<Boolean> callback;

    @Override
    public boolean startNestedScroll(final int axes) {
        // Reported before super starts the scroll, so the listener hears of the start first.
        if(callback!=null)
            callback.onCallback(true);
        return super.startNestedScroll(axes);
    }

    @Override
    public void onNestedScroll(final View target, final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if(callback!=null)
            callback.onCallback(true);
    }

    @Override
    public void stopNestedScroll() {
        super.stopNestedScroll();
        if(callback!=null)
            callback.onCallback(false);
    }


    public void setCallback(ImageLoadingTimeControllerListener<Boolean> callback) {
        this.callback = callback;
    }
}
