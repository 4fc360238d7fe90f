/*
 * Makes a looping ViewPager advance one page at a time on a timer. A static Handler posts a
 * delayed SCROLL_WHAT message, and each handled message calls scrollOnce and reposts itself after
 * interval. Start and stop set both the pager's and the handler's auto-scroll flags, but only the
 * handler's flag decides whether a message keeps the loop going. Touches pause or resume the loop
 * according to stopScrollWhenTouch and isStartAfterTouch, and report false through callback, while
 * the next timed step reports true. At construction, reflection swaps ViewPager's internal
 * scroller for a CustomDurationScroller so the animation duration can be scaled.
 */
package com.norvitix.android.ui.activity.widget.autoLoopViewPager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.ui.activity.widget.CustomDurationScroller;
import com.belritec.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import unnamed.ImageLoadingTimeControllerListener;

public class AutoLoopViewPager extends LoopViewPager {
    private boolean isVisible = true;

    public static final int DEFAULT_INTERVAL = 2000;

    public static final int SCROLL_WHAT = 0;

    private int interval = DEFAULT_INTERVAL;

    private boolean stopScrollWhenTouch = true;

    private ImageLoadingTimeControllerListener<Boolean> callback;

    private boolean isBorderAnimation = true;

    private boolean isAutoScroll = false;

    private boolean isStartAfterTouch = false;

    private CustomDurationScroller scroller = null;

    private AutoScrollHandler handler;

    private boolean noScroll;

    private int resumeAutoScrollInterval = DEFAULT_INTERVAL;

    /**
     * 由于存在 Handler 对匿名内部类的实例的间接引用，可能导致内存泄漏的问题，所以使用static + WeakReference
     */
    static class AutoScrollHandler extends Handler {
        /**
         * handleMessage returns early once the pager has been collected, so a pending message does
         * nothing.
         */
        final WeakReference<AutoLoopViewPager> pagerWeakReference;

        /**
         * Copy of the pager's flag and the only one read when a message arrives, so every start
         * and stop path sets both.
         */
        private boolean isAutoScroll = false;

        AutoScrollHandler(AutoLoopViewPager pager) {
            pagerWeakReference = new WeakReference<>(pager);
        }

        public void setAutoScroll(boolean isAutoScroll) {
            this.isAutoScroll = isAutoScroll;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AutoLoopViewPager pager = pagerWeakReference.get();
            if (pager == null) {
                return;
            }

            // A disabled loop or an interval of 0 or less goes to the else branch. For example,
            // after setInterval(0) the next message stops the loop instead of reposting with no
            // delay.
            if (pager != null && isAutoScroll && pager.getInterval() > 0) {
                // 滚动一页
                pager.scrollOnce();
                // Repost uses the current interval, so setInterval takes effect from the next
                // step, while the first delay can differ via startAutoScroll(int).
                pager.sendScrollMessage(pager.interval);
                // isVisible is cleared by a touch, so the first timed step after it reports true
                // exactly once.
                if (!pager.isVisible) {
                    pager.isVisible = true;
                    if (pager.callback != null) {
                        pager.callback.onCallback(true);
                    }
                }
            } else {
                pager.stopAutoScroll();
            }
        }
    }

    public AutoLoopViewPager(Context context) {
        super(context);
        initialize();
    }

    public AutoLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public void setCallback(ImageLoadingTimeControllerListener<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /**
     * Never wraps by itself; it always requests currentItem + 1 with animation, and does nothing
     * without an adapter or with fewer than two pages.
     */
    public void scrollOnce() {
            PagerAdapter adapter = getAdapter();
            int currentItem = getCurrentItem();
            if (adapter == null || adapter.getCount() <= 1) {
                return;
            }

            setCurrentItem(currentItem + 1, true);
    }

    /**
     * Runs from both constructors so handler exists before any start or stop call.
     * setScrollDurationFactor depends on the reflection succeeding, since scroller otherwise stays
     * null.
     */
    private void initialize() {
        handler = new AutoScrollHandler(this);
        setViewPagerScroller();
    }

    /**
     * start auto scroll, first scroll delay time is {@link #getInterval()}
     */
    public void startAutoScroll() {
        synchronized (this) {
            startAutoScroll(interval);
        }
    }

    /**
     * start auto scroll
     *
     * @param delayTimeInMills first scroll delay time
     */
    public void startAutoScroll(int delayTimeInMills) {
        // Both flags are set before posting so the message's check passes when it fires.
        isAutoScroll = true;
        handler.setAutoScroll(true);
        sendScrollMessage(delayTimeInMills);
    }

    /**
     * stop auto scroll
     */
    public void stopAutoScroll() {
        synchronized (this) {
            isAutoScroll = false;
            handler.setAutoScroll(false);
            handler.removeMessages(SCROLL_WHAT);
        }
    }

    public boolean isAutoScrolling() {
        return this.isAutoScroll;
    }

    public void setScrollDurationFactor(double scrollFactor) {
        scroller.setScrollDurationFactor(scrollFactor);
    }

    private void sendScrollMessage(long delayTimeInMills) {

        /** remove messages before, keeps one message is running at most **/
        handler.removeMessages(SCROLL_WHAT);
        // Example: two calls of sendScrollMessage(2000) one second apart leave a single message,
        // which fires 2000 ms after the second call.
        handler.sendEmptyMessageDelayed(SCROLL_WHAT, delayTimeInMills);
    }

    /**
     * set ViewPager scroller to change animation duration when sliding
     */
    private void setViewPagerScroller() {
        try {
            // sInterpolator is static, hence get(null). Any exception is logged and ViewPager
            // keeps its own scroller.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            scroller = new CustomDurationScroller(getContext(),
                    (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            Log.e("Error", e);
        }
    }

    public void setNoScroll(boolean isNoScroll) {
        noScroll = isNoScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With noScroll set, the pager neither intercepts nor consumes touches, so other views
        // receive them.
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        // An empty or absent adapter skips the auto-scroll logic and the callback.
        if (getAdapter() != null && getAdapter().getCount() > 0) {
            // With stopScrollWhenTouch false, down or move pauses the loop and up resumes it only
            // if isStartAfterTouch. With it true, any touch stops the loop and clears
            // isStartAfterTouch, so switching the setting later does not resume on release.
            if (!stopScrollWhenTouch) {
                if ((ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) && isAutoScroll) {
                    stopAutoScroll();
                } else if (ev.getAction() == MotionEvent.ACTION_UP && isStartAfterTouch) {
                    // Setting the flags after posting is fine because the handler reads its flag
                    // only when the message runs.
                    sendScrollMessage(resumeAutoScrollInterval);
                    isAutoScroll = true;
                    handler.setAutoScroll(true);
                }
            } else {
                isStartAfterTouch = false;
                stopAutoScroll();
            }

            // Reports false once per hidden period; the next timed step sets isVisible back.
            if (callback != null && isVisible) {
                callback.onCallback(false);
                isVisible = false;
            }
            // Keeps enclosing scrollable parents from taking over the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        try {
            // An IllegalArgumentException from ViewPager's touch handling is logged and the event
            // is reported as unhandled.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Log.e("Error", e);
            return false;
        }

    }

    public int getInterval() {
        return interval;
    }

    /**
     * A value of 0 or less ends the loop at the next message.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    public boolean isStopScrollWhenTouch() {
        return stopScrollWhenTouch;
    }

    /**
     * set whether stop auto scroll when touching, default is true
     */
    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    /**
     * set whether resume auto scroll after touching, default is false
     */
    public void setStartAfterTouch(boolean startAfterTouch){
        this.isStartAfterTouch = startAfterTouch;
    }

    /**
     * Read only when a touch ends with stopScrollWhenTouch false and resume enabled.
     */
    public void setResumeAutoScrollInterval(int resumeAutoScrollInterval) {
        this.resumeAutoScrollInterval = resumeAutoScrollInterval;
    }
}
