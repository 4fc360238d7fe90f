/*
 * Adds timed auto-paging, touch handling and a size-to-tallest-child option to an infinite view
 * pager. startAutoScroll sets a flag and queues one delayed message. The handler then advances a
 * page and queues the next message while interval is positive, so stopAutoScroll and touch events
 * break the chain by removing the queued message. A swapped-in scroller lets callers change the
 * page animation speed. The visibility callback gets false on the first handled touch and true
 * again on the next auto-scroll tick.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.ui.activity.sr2.overview.header.InfiniteViewPager;
import com.belritec.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import unnamed.ImageLoadingTimeControllerListener;

public class RMSSr2HeadViewPager extends InfiniteViewPager {

    private static final String TAG = "RMSSr2HeadViewPager";
    /**
     * When true, the pager neither intercepts nor handles touches, so gestures pass to other
     * views.
     */
    private boolean noScroll;
    // 轮播定时器的消息值
    public static final int SCROLL_WHAT = 0;
    // 启动轮播图默认间隔2秒
    public static final int DEFAULT_INTERVAL = 2000;
    // 轮播图，handler，用来发送轮播消息
    private Handler handler;
    // 轮播图滚动间隔时间，默认由常量DEFAULT_INTERVAL指定
    private long interval = RMSSr2HeadViewPager.DEFAULT_INTERVAL;
    //手动触碰时停止轮播功能，默认启用
    private boolean stopScrollWhenTouch = true;
    //是否边界回弹，默认启用
    private boolean isBorderAnimation = true;
    // 是否进行自动轮播
    private boolean isAutoScroll = false;
    // 是否需要触发onTouch后自动轮播
    private boolean isStartAfterTouch = false;
    /**
     * Set to false when a touch sends callback(false), and flipped back to true by the next
     * auto-scroll tick, which sends callback(true); this keeps the two calls paired.
     */
    private boolean isVisible = true;
    private ImageLoadingTimeControllerListener<Boolean> callback;
    private CustomDurationScroller scroller = null;
    /**
     * Delay used to restart paging when a finger lifts, and only when stopScrollWhenTouch is false
     * and isStartAfterTouch is true.
     */
    private int resumeAutoScrollInterval = RMSSr2HeadViewPager.DEFAULT_INTERVAL;
    /**
     * When true, onMeasure sizes the pager to its tallest child instead of the height it is given.
     */
    private boolean isNeedCustomOnMeasure = false;

    public RMSSr2HeadViewPager(Context paramContext) {
        super(paramContext);
        this.init();
    }

    public RMSSr2HeadViewPager(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        this.init();
    }

    public void setCallback(ImageLoadingTimeControllerListener<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        super.onPageScrolled(arg0, arg1, arg2);
    }

    /**
     * 滚动到下一页
     */
    public void scrollOnce() {
        // With no adapter or a single page there is nothing to advance to, so no scroll occurs.
        PagerAdapter adapter = getAdapter();
        int currentItem;
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        // Advances from the infinite position by one page with smooth animation; for example,
        // position 5 moves to 6.
        currentItem = this.getInfiniteCurrentItem();
        currentItem++;
        this.setCurrentItem(currentItem, true);

    }

    protected void init() {
        // The handler must exist before any scroll message is sent, so it is created here from
        // both constructors.
        handler = new AutoScrollHandler(this);
        this.setViewPagerScroller();
    }

    /**
     * 开始轮播(手动控制自动轮播)
     */
    public void startAutoScroll() {
        startAutoScroll(interval);
    }

    /**
     * 开始轮播(手动控制自动轮播)
     *
     * @param delayTimeInMills 轮播间隔时间
     */
    public void startAutoScroll(long delayTimeInMills) {
        // With the default interval of 2000 ms, the first page turn comes two seconds after this
        // call.
        isAutoScroll = true;
        sendScrollMessage(delayTimeInMills);
    }

    /**
     * 停止轮播(手动控制自动轮播)
     */
    public void stopAutoScroll() {
        isAutoScroll = false;
        // Removing the queued message ends the self-rescheduling chain, because only handleMessage
        // queues the next tick.
        handler.removeMessages(SCROLL_WHAT);
    }

    public void setScrollDurationFactor(double factor) {
        scroller.setScrollDurationFactor(factor);
    }

    /**
     * Holds the pager through a WeakReference so that a delayed message still in the queue does
     * not keep the view from being collected.
     */
    static class AutoScrollHandler extends Handler {

        final WeakReference<RMSSr2HeadViewPager> pagerWeakReference;

        AutoScrollHandler(RMSSr2HeadViewPager rmsSr2HeadViewPager) {
            pagerWeakReference = new WeakReference<>(rmsSr2HeadViewPager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RMSSr2HeadViewPager rmsSr2HeadViewPager = pagerWeakReference.get();
            if (rmsSr2HeadViewPager != null) {
                rmsSr2HeadViewPager.scrollOnce();
                // interval is read again on each tick, so setInterval takes effect from the next
                // page turn, and a value of 0 or less stops the chain after this scroll.
                long interval = rmsSr2HeadViewPager.interval;
                if (interval <= 0) {
                    Log.d("Stop auto scroll. interval: " + interval);
                } else {
                    rmsSr2HeadViewPager.sendScrollMessage(interval);
                }

                if (!rmsSr2HeadViewPager.isVisible) {
                    rmsSr2HeadViewPager.isVisible = true;
                    if (rmsSr2HeadViewPager.callback != null) {
                        rmsSr2HeadViewPager.callback.onCallback(true);
                    }
                }
            }
        }
    }

    /**
     * 发送翻页轮播消息
     *
     * @param delayTimeInMills 延迟时间(毫秒)
     */
    private void sendScrollMessage(long delayTimeInMills) {
        // A delay of 0 or less queues nothing; for example, startAutoScroll(0) sets isAutoScroll
        // but never pages.
        if (delayTimeInMills <= 0) {
            Log.d("Not auto scroll. Scroll time: " + delayTimeInMills);
            return;
        }
        /** 移除上一次的消息避免消息重复 */
        handler.removeMessages(SCROLL_WHAT);
        // Removing first keeps at most one scroll message queued, so repeated start calls do not
        // stack up extra page turns.
        handler.sendEmptyMessageDelayed(SCROLL_WHAT, delayTimeInMills);
    }

    /**
     * 设置viewPager的滑动速度
     */
    private void setViewPagerScroller() {
        try {
            // mScroller
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // Interpolator
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            scroller = new CustomDurationScroller(getContext(),
                    (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            Log.e("Error", e);
        }
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here lets child views receive the events instead of the pager.
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        /**
         * 禁止滑动时返回false，把touch事件继续向上一层传递
         */
        if (noScroll) {
            return false;
        } else if (this.getAdapter() != null && this.getAdapter().getCount() > 0) {
            // 如果处于允许触碰时停止轮播模式则停止轮播
            if (!this.stopScrollWhenTouch) {
                // In this mode a press or drag pauses paging, and lifting resumes it after
                // resumeAutoScrollInterval only if setStartAfterTouch(true) was called.
                if ((ev.getAction() == MotionEvent.ACTION_DOWN
                        || ev.getAction() == MotionEvent.ACTION_MOVE)) {
                    if (isAutoScroll) {
                        // 如果处于轮播未停止时首先停止轮播
                        stopAutoScroll();
                    }
                } else if (ev.getAction() == MotionEvent.ACTION_UP && isStartAfterTouch) {
                    sendScrollMessage(resumeAutoScrollInterval);
                    isAutoScroll = true;
                }
            } else {
                // In the default mode any touch stops paging and clears the resume flag, so
                // lifting the finger does not restart it.
                isStartAfterTouch = false;
                stopAutoScroll();
            }

            if (callback != null && isVisible) {
                callback.onCallback(false);
                isVisible = false;
            }

            //禁止父View拦截触摸事件
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }

        // An IllegalArgumentException from the base touch handling is logged and the event is
        // reported as unhandled.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Log.e("Error", e);
        }
        return false;
    }

    public long getInterval() {
        return interval;
    }

    /**
     * 设置轮播间隔时间(毫秒)
     *
     * @param interval 毫秒为单位
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isStopScrollWhenTouch() {
        return stopScrollWhenTouch;
    }

    /**
     * 设置手动触碰时是否停止轮播,默认为true(停止)
     *
     * @param stopScrollWhenTouch
     */
    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setStartAfterTouch(boolean isStartAfterTouch) {
        this.isStartAfterTouch = isStartAfterTouch;
    }

    public void setResumeAutoScrollInterval(int resumeAutoScrollInterval) {
        this.resumeAutoScrollInterval = resumeAutoScrollInterval;
    }

    public void setIsNeedCustomOnMeasure(boolean isNeedCustomOnMeasure) {
        this.isNeedCustomOnMeasure = isNeedCustomOnMeasure;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (isNeedCustomOnMeasure) {

            // 遍历子view,得到最大高的view的height
            int maxHeight = 0;
            // Each child is measured at the pager's width with unbounded height; with child
            // heights of 120 and 180, the pager becomes exactly 180 tall.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec
                        .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > maxHeight) {
                    maxHeight = h;
                }
            }

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
