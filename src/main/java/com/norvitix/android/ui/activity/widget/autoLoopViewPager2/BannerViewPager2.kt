/*
 * A RelativeLayout that holds a ViewPager2 and a row of indicator dots, and moves to the next page
 * on a Handler timer. Callers chain the setters, set an adapter, then call create(data), which
 * stores the size, passes the data to the adapter, builds the dots, attaches the pager and starts
 * the timer. In loop mode the pager starts near the middle of a large virtual range, and the
 * adapter's getRealPosition maps pager positions back to item indexes for callers and for
 * getCurrentItem. The timer is started and stopped by window attach and detach, lifecycle ON_START
 * and ON_STOP, and setAutoPlay, all guarded by the isAutoPlaying flag. Loop, reveal width,
 * indicator and offscreen-limit settings are read only when create runs, so they must be set
 * before it.
 */
package com.norvitix.android.ui.activity.widget.autoLoopViewPager2

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.norvitix.android.R

/**
 * Generic over the item type T so the adapter and the data lists share one type; it also reacts to
 * lifecycle events once setLifecycleRegistry registers it.
 */
class BannerViewPager2<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr),
    LifecycleObserver {
    private lateinit var mContext: Context
    internal lateinit var mViewPager: ViewPager2
    private lateinit var mIndicatorLayout: LinearLayout
    /**
     * Required: create throws NullPointerException while this is null, and startTimer returns
     * without posting.
     */
    private var mBannerPagerAdapter: BaseBannerViewPager2Adapter<T, *>? = null
    /**
     * External listener; it receives item indexes, not raw pager positions.
     */
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Installed on the pager in init; margin and added transformers go into it, but
     * setPageTransformer puts a different transformer on the pager until removePageMargin installs
     * this one again.
     */
    private var mCompositePageTransformer: CompositePageTransformer? = null
    private var mMarginPageTransformer: MarginPageTransformer? = null

    /**
     * Read only in startTimer, so setting it to false does not stop a timer that is already
     * running.
     */
    var canAutoScroll = true
    private var isLooper = false
    private var listSize = 0
    private val mHandler = Handler()
    /**
     * Each run moves one page and posts itself again after interval while isAutoPlaying stays
     * true. Without looping it wraps: with 4 items, index 3 goes back to 0 with a smooth scroll.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            if (isAutoPlaying) {
                val currentItem = mViewPager.currentItem
                if (isLooper) {
                    mViewPager.currentItem = currentItem + 1
                } else {
                    if (currentItem == listSize - 1) mViewPager.setCurrentItem(0, true) else mViewPager.currentItem =
                        currentItem + 1
                }
                mHandler.postDelayed(this, interval)
            }
        }
    }

    private var isShowIndicator = false
    /**
     * Milliseconds; setInterval takes seconds, so 5 becomes 5000.
     */
    private var interval: Long = 3000L
    /**
     * -1 means no reveal; setRevealWidth stores pixels.
     */
    private var revealWidth = -1
    private var offscreenPageLimit = 3
    /**
     * Converted from dp here, but setIndicatorMargin stores its argument as given.
     */
    private var indicatorMargin = dpToPx(5)
    private var normalImage = R.drawable.shape_dot
    private var checkedImage = R.drawable.shape_dot_selected
    /**
     * Raw pager position of the last selected page, used to find the dot that must be cleared.
     */
    private var lastPosition = 0
    private var pageMargin = 0

    /**
     * initView must run first because mViewPager is lateinit and is assigned there.
     */
    init {
        mContext = getContext()
        initView()
        mCompositePageTransformer = CompositePageTransformer()
        mViewPager.setPageTransformer(mCompositePageTransformer)
    }

    private fun initView() {
        inflate(context, R.layout.bvp_layout, this)
        mViewPager = findViewById(R.id.vp_main)
        mIndicatorLayout = findViewById(R.id.bvp_layout_indicator)
    }

    private fun initBannerData(list: List<T>) {
        // An empty list stops here, so no dots, no attached adapter and no timer, although create
        // has already stored the size and passed the data to the adapter.
        if (list.isEmpty()) return
        initIndicatorDots(list)
        setupViewPager(list)
    }

    private fun initIndicatorDots(list: List<T>) {
        // Old dots are removed before the checks so that turning the indicator off or shrinking
        // the list to one item leaves no stale dots.
        mIndicatorLayout.removeAllViews()
        if (!isShowIndicator) return
        if (listSize <= 1) return
        var i = 0
        val len = list.size
        while (i < len) {
            val dot = ImageView(mContext)
            // One dot per item, with the first shown as checked to match the reset position.
            if (i == 0) {
                dot.setBackgroundResource(checkedImage)
            } else {
                dot.setBackgroundResource(normalImage)
            }
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                indicatorMargin,
                indicatorMargin,
                indicatorMargin,
                indicatorMargin
            )
            dot.layoutParams = layoutParams
            mIndicatorLayout.addView(dot)
            i++
        }
    }

    internal fun setIndicatorDots(position: Int) {
        if (!isShowIndicator) return
        if (listSize <= 1) return
        // Raw positions are reduced to item indexes: with 4 items, position 1073741821 gives dot
        // 1.
        val finalPosition = position % listSize
        val prePosition = lastPosition % listSize
        mIndicatorLayout.getChildAt(finalPosition).setBackgroundResource(checkedImage)
        mIndicatorLayout.getChildAt(prePosition).setBackgroundResource(normalImage)
        lastPosition = position
    }

    private fun setupViewPager(list: List<T>) {
        if (mBannerPagerAdapter == null) {
            throw NullPointerException("You must set adapter for BannerViewPager")
        }
        // The padding goes on ViewPager2's inner RecyclerView, and clipToPadding is turned off so
        // that neighbouring pages show inside it. For example, a 10 px margin plus a 40 px reveal
        // gives 50 px on each side.
        if (revealWidth != -1) {
            val child = mViewPager.getChildAt(0) as RecyclerView
            val padding: Int = pageMargin + revealWidth
            child.setPadding(padding, 0, padding, 0)
            child.clipToPadding = false
        }
        // The loop flag must reach the adapter before it is attached so that the item count and
        // position mapping match.
        mBannerPagerAdapter?.setCanLoop(isLooper)

        mViewPager.setAdapter(mBannerPagerAdapter)
        resetCurrentItem()
        // Unregistering first keeps a single registration when create is called more than once.
        mViewPager.unregisterOnPageChangeCallback(mOnPageChangeCallback)
        mViewPager.registerOnPageChangeCallback(mOnPageChangeCallback)
        mViewPager.offscreenPageLimit = offscreenPageLimit
        startTimer()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner?) {
        startTimer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner?) {
        stopTimer()
    }

    fun startTimer() {
        // The flag check stops a second runnable from being posted. removeCallbacks clears any
        // pending run before the new post.
        synchronized(this) {
            if (!isAutoPlaying) {
                if (mBannerPagerAdapter == null ||
                    listSize <= 1 || !canAutoScroll
                ) return
                isAutoPlaying = true
                mHandler.removeCallbacks(runnable)
                mHandler.postDelayed(runnable, interval)
            }
        }
    }

    fun stopTimer() {
        synchronized(this) {
            if (isAutoPlaying) {
                isAutoPlaying = false
                mHandler.removeCallbacks(runnable)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTimer()
    }

    override fun onDetachedFromWindow() {
        stopTimer()
        super.onDetachedFromWindow()
    }

    /**
     * A null lifecycle is ignored; returns this for chaining.
     */
    fun setLifecycleRegistry(lifecycleRegistry: Lifecycle?): BannerViewPager2<T> {
        if (null != lifecycleRegistry) {
            lifecycleRegistry.addObserver(this)
        }
        return this
    }

    private var isAutoPlaying = false
        set(autoPlay) {
            field = autoPlay
        }
        get() = field

    fun setAutoPlay(autoPlay: Boolean): BannerViewPager2<T> {
        // This starts or stops the timer. The runnable keeps reposting only while the
        // flag stays true.
        if (autoPlay) startTimer() else stopTimer()
        return this
    }

    fun isAutoPlay(): Boolean {
        return isAutoPlaying
    }

    fun setCanLoop(canLoop: Boolean): BannerViewPager2<T> {
        isLooper = canLoop
        return this
    }

    fun setAdapter(adapter: BaseBannerViewPager2Adapter<T, *>?): BannerViewPager2<T> {
        mBannerPagerAdapter = adapter
        return this
    }

    fun getAdapter(): BaseBannerViewPager2Adapter<T, *>? {
        return mBannerPagerAdapter
    }

    /**
     * Takes seconds and stores milliseconds.
     */
    fun setInterval(interval: Int): BannerViewPager2<T> {
        this.interval = interval * 1000L
        return this
    }

    fun setOffscreenPageLimit(offscreenPageLimit: Int): BannerViewPager2<T> {
        this.offscreenPageLimit = offscreenPageLimit
        return this
    }

    fun setCanShowIndicator(bool: Boolean): BannerViewPager2<T> {
        isShowIndicator = bool
        return this
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer): BannerViewPager2<T> {
        mViewPager.setPageTransformer(transformer)
        return this
    }


    fun addPageTransformer(transformer: ViewPager2.PageTransformer): BannerViewPager2<T> {
        mCompositePageTransformer?.addTransformer(transformer)
        return this
    }

    fun removeTransformer(transformer: ViewPager2.PageTransformer) {
        mCompositePageTransformer?.removeTransformer(transformer)
    }

    private fun removeMarginPageTransformer() {
        mMarginPageTransformer?.run {
            mCompositePageTransformer?.removeTransformer(this)
        }
    }

    /**
     * Converts dp to px and replaces the previous margin transformer, so the composite holds one
     * at most.
     */
    fun setPageMargin(margin: Int): BannerViewPager2<T> {
        pageMargin = dpToPx(margin)
        removeMarginPageTransformer()
        val transformer = MarginPageTransformer(pageMargin)
        mMarginPageTransformer = transformer
        mCompositePageTransformer?.addTransformer(transformer)
        return this
    }

    fun removePageMargin() {
        // Installing the composite again also undoes any replacement made through
        // setPageTransformer.
        removeMarginPageTransformer()
        mViewPager.setPageTransformer(mCompositePageTransformer)
    }

    private val mOnPageChangeCallback: OnPageChangeCallback =
        object : OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Falls back to 0 when no adapter is set.
                val i = mBannerPagerAdapter?.getRealPosition(position) ?: 0
                onPageChangeCallback?.onPageScrolled(i, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val i = mBannerPagerAdapter?.getRealPosition(position) ?: 0
                onPageChangeCallback?.onPageSelected(i)
                // The dots get the raw position because setIndicatorDots applies the modulo
                // itself.
                setIndicatorDots(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The scroll state needs no translation and is forwarded unchanged.
                onPageChangeCallback?.onPageScrollStateChanged(state)
            }
        }

    fun setRevealWidth(reveal: Int): BannerViewPager2<T> {
        revealWidth = dpToPx(reveal)
        return this
    }

    fun setIndicatorMargin(margin: Int): BannerViewPager2<T> {
        indicatorMargin = margin
        return this
    }

    fun setIndicatorSliderColor(
        @DrawableRes normal: Int, @DrawableRes checked: Int
    ): BannerViewPager2<T> {
        normalImage = normal
        checkedImage = checked
        return this
    }

    /**
     * Order matters: the size is stored before initBannerData so that the dot and timer checks see
     * the new count.
     */
    fun create(data: List<T>) {
        if (mBannerPagerAdapter == null) {
            throw NullPointerException("You must set adapter for BannerViewPager2")
        }
        listSize = data.size
        mBannerPagerAdapter?.setData(data)
        initBannerData(data)
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // In loop mode item is an item index, and the pager moves by its offset from the current
        // item. With 5 items, going from 4 to 0 moves +1 rather than −4, and going from 0 to 4
        // moves −1. Otherwise it moves by item − current, so going from 1 to 3 moves +2.
        if (isLooper && listSize > 1) {
            val realCurrentItem = mViewPager.currentItem
            val currentPosition = mBannerPagerAdapter?.getRealPosition(realCurrentItem) ?: 0
            if (realCurrentItem != item) {
                if (item == 0 && currentPosition == listSize - 1) {
                    mViewPager.setCurrentItem(realCurrentItem + 1, smoothScroll)
                } else if (currentPosition == 0 && item == listSize - 1) {
                    mViewPager.setCurrentItem(realCurrentItem - 1, smoothScroll)
                } else {
                    mViewPager.setCurrentItem(
                        realCurrentItem + (item - currentPosition),
                        smoothScroll
                    )
                }
            }
        } else {
            mViewPager.setCurrentItem(item, smoothScroll)
        }
    }

    /**
     * Returns the item index, not the raw pager position.
     */
    fun getCurrentItem() = mBannerPagerAdapter?.getRealPosition(mViewPager.currentItem) ?: 0

    /**
     * Unlike create, this returns silently when there is no adapter or the list is empty. The
     * timer is stopped during the swap, and the view goes back to the first item.
     */
    fun refreshData(list: List<T>) {
        if (mBannerPagerAdapter == null || list.isEmpty()) return
        stopTimer()
        listSize = list.size
        mBannerPagerAdapter?.setData(list)
        mBannerPagerAdapter?.notifyDataSetChanged()
        resetCurrentItem()
        initIndicatorDots(list)
        startTimer()
    }


    /**
     * Uses system density and rounds to the nearest pixel: 5 dp at density 2.75 gives 13.75 + 0.5
     * = 14.25, which becomes 14.
     */
    private fun dpToPx(dip: Int): Int {
        return (dip * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    private fun resetCurrentItem() {
        if (listSize > 1 && isLooper) {
            // Start near the middle of the virtual range, aligned to the first real item
            lastPosition = (Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % listSize)
            // With 4 items, 1073741823 % 4 = 3, so the start is 1073741820, which maps to item 0.
            // lastPosition is set too so that the first dot update clears the right dot.
            mViewPager.setCurrentItem(lastPosition, false)
        } else {
            mViewPager.setCurrentItem(0, false)
        }
    }

    fun setViewPagerPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Pads the ViewPager2 itself, not the inner RecyclerView that setRevealWidth pads.
        mViewPager.setPadding(left, top, right, bottom)
    }

    fun setOnPageChangeCallback(onPageChangeCallback: OnPageChangeCallback) {
        // Replaces any earlier listener, so only one is notified.
        this.onPageChangeCallback = onPageChangeCallback
    }
}
