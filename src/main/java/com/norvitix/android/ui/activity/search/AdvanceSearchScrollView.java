/*
 * A ScrollView that tells a ScrollViewListener when a touch starts or ends. It reports TOUCH_DOWN
 * or TOUCH_UP for ACTION_DOWN and ACTION_UP in both onInterceptTouchEvent and onTouchEvent, so the
 * listener may hear the same state more than once per gesture. Setting a non-null listener also
 * builds a Handler and a Runnable that samples getScrollY every SCROLL_CHECK_DELAY_MS until the
 * position stops changing, then posts TOUCH_UP to the handler. Each callback checks the listener
 * for null, so clearing it stops reports.
 */
package com.norvitix.android.ui.activity.search;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.core.view.MotionEventCompat;

import com.norvitix.android.ui.activity.search.ScrollViewListener;

public class AdvanceSearchScrollView extends ScrollView {

    /**
     * Interval between scroll position samples in the polling runnable.
     */
    private static final int SCROLL_CHECK_DELAY_MS = 500;
    private Thread scrollThread;
    private Runnable scrollCheckRunnable;
    private ScrollViewListener scrollViewListener;
    private Handler handler;

    public AdvanceSearchScrollView(Context context) {
        super(context);
    }

    public AdvanceSearchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvanceSearchScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
        if (scrollViewListener != null) {
            // The handler binds to the looper of the thread calling setScrollViewListener, and the
            // polling runnable delivers its TOUCH_UP there.
            handler = new Handler();
            // Polls the scroll position until it stops changing, then reports touch up
            scrollCheckRunnable = new Runnable() {
                @Override
                public void run() {
                    // Starts at 0, so if the view sits at the top on the first sample it reports
                    // at once. If it sits at 300 and is still, the first sample differs, it sleeps
                    // 500 ms, then 300 equals 300 and it reports.
                    int oldPosition = 0;
                    while (getContext() != null) {
                        int newPosition = AdvanceSearchScrollView.this.getScrollY();
                        if (newPosition == oldPosition) {
                            if (AdvanceSearchScrollView.this.scrollViewListener != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        AdvanceSearchScrollView.this.scrollViewListener.onTouchStateChanged(TOUCH_UP);
                                    }
                                });
                            }
                            break;
                        } else {
                            // Blocks whatever thread runs this runnable; the listener call itself
                            // goes through the handler, not this thread.
                            SystemClock.sleep(SCROLL_CHECK_DELAY_MS);
                            oldPosition = newPosition;
                        }
                    }

                }
            };
        }
    }

    /**
     * Values passed to onTouchStateChanged: TOUCH_UP for finger up or scrolling settled,
     * TOUCH_DOWN for finger down.
     */
    public static final int TOUCH_UP = 0;
    public static final int TOUCH_DOWN = 1;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Uses the masked action so pointer index bits do not hide ACTION_UP or ACTION_DOWN.
        final int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_UP:
                if (scrollViewListener != null) {
                    scrollViewListener.onTouchStateChanged(TOUCH_UP);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (scrollViewListener != null) {
                    scrollViewListener.onTouchStateChanged(TOUCH_DOWN);
                }
                break;
        }
        // Only observes the event; interception is still decided by ScrollView.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final int action = MotionEventCompat.getActionMasked(event);

        switch (action) {
            case MotionEvent.ACTION_UP:
                if (scrollViewListener != null) {
                    scrollViewListener.onTouchStateChanged(TOUCH_UP);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (scrollViewListener != null) {
                    scrollViewListener.onTouchStateChanged(TOUCH_DOWN);
                }
                break;
        }

        // Reporting does not consume the event; ScrollView still handles scrolling.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }


}
