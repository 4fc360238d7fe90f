/*
 * Shows a strip of frames for one media item inside a horizontal scroll view, with fixed left and
 * right handles and a progress line laid over it. After bind, the scroll callbacks turn the scroll
 * offset into a time: they divide the offset by the frame strip's width and multiply by the given
 * duration. The time goes to an OnFrameScrollListener, and user scrolls also write it onto the
 * item. scrollToProgress goes the other way, from a fraction to pixels. updateProgressLine places
 * the indicator through its start margin and does nothing until the first global layout has set
 * hasLayout.
 */
package com.talnenor.ui.cut.videoedit.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.talnenor.ui.R
import com.ss.android.ugc.cut_ui.MediaItem

class SingleSelectFrameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener {
    companion object {
        const val TAG: String = "SingleSelectFrameView"
    }

    private lateinit var leftView: View
    private lateinit var rightView: View
    private lateinit var indicatorView: ImageView
    private lateinit var frameView: ItemFrameView
    private lateinit var parentScrollView: ScrollListenerView
    private var frameDuration: Long = 0
    private lateinit var frameCover: View
    private var indicatorParams: RelativeLayout.LayoutParams? = null
    /**
     * Set once in onGlobalLayout, and checked by updateProgressLine before it reads view widths.
     */
    private var hasLayout: Boolean = false

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_single_frame, this)
        leftView = findViewById(R.id.ivLeft)
        rightView = findViewById(R.id.ivRight)
        indicatorView = findViewById(R.id.ivProgressLine)
        frameView = findViewById(R.id.itemFrameView)
        parentScrollView = findViewById(R.id.scrollView)
        frameCover = findViewById(R.id.vFrameCover)
        // Consume touch event, user can't drag handle.
        leftView.setOnTouchListener { _, _ -> true }
        rightView.setOnTouchListener { _, _ -> true }
        // Cached so updateProgressLine can change the margin without reading layoutParams again on
        // every call.
        indicatorParams = indicatorView.layoutParams as? RelativeLayout.LayoutParams
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun bind(item: MediaItem, duration: Long, onFrameScrollListener: OnFrameScrollListener) {
        // Photos use their own duration as the frame span, while other items use the duration
        // passed in.
        frameDuration = if (item.type == "photo") item.duration else duration
        frameView.setSource(item.source, item.duration, frameDuration, 0)
        parentScrollView.onScrollListener = object : ScrollListenerView.OnScrollListener {
            var scrollPosition = 0
            var lastFrameX = 0
            override fun onScrollStateChanged(scrollView: ScrollListenerView, state: Int) {
                super.onScrollStateChanged(scrollView, state)
                scrollPosition = state
                // Reports the resting position once the state becomes 0: with a 1000 px strip,
                // scrollX 250 and duration 8000, percent is 0.25 and 2000 is sent.
                if (state == 0) {
                    val percent =
                        scrollView.scrollX / frameView.width.toFloat()
                    onFrameScrollListener.onPositionChanged((duration * percent).toInt())
                }
            }

            override fun onTouchStateChanged(finished: Boolean) {
                super.onTouchStateChanged(finished)
                if (finished) {
                    onFrameScrollListener.onScrollEnd()
                }
            }

            override fun onScrolled(
                scrollView: ScrollListenerView,
                fromUser: Boolean,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                super.onScrolled(scrollView, fromUser, scrollX, scrollY, oldScrollX, oldScrollY)
                // Keeps the frame strip's visible range in step with every scroll, whether it
                // comes from the user or from scrollToProgress.
                frameView.updateRange(scrollX)
                if (fromUser) {
                    val percent =
                        scrollX / frameView.width.toFloat()
                    onFrameScrollListener.onStartTimeChanged((duration * percent).toInt())
                    // Writes the new start time onto the bound item itself, so every holder of
                    // this MediaItem sees the change.
                    item.sourceStartTime = (duration * percent).toLong()
                }
            }
        }
    }

    fun scrollToProgress(progress: Float) {
        // Converts the fraction to pixels with the same strip width the scroll callbacks divide
        // by, so the two conversions match apart from truncation.
        parentScrollView.scrollTo((progress * frameView.width).toInt(), 0)
        frameView.updateRange((progress * frameView.width).toInt())
    }

    fun updateProgressLine(f: Float) {
        // When initialize udpate progress line, whole view isn't layout yet. We wait until layout.
        if (!(hasLayout && f <= 1 && f >= 0)) {
            return
        }
        // Offsets the line past the left handle: a 600 px cover, f of 0.5 and a 40 px handle give
        // a margin of 340.
        indicatorParams?.apply { this.marginStart = (frameCover.width * f + leftView.width).toInt() }
        indicatorView.layoutParams = indicatorParams
        this.requestLayout()
    }

    override fun onGlobalLayout() {
        // Removed on the first call, so the layout is flagged only once.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        hasLayout = true
    }

    /**
     * The callbacks receive times computed as duration times the scroll fraction, truncated to
     * Int.
     */
    interface OnFrameScrollListener {
        fun onScrollEnd()
        fun onPositionChanged(i: Int)
        fun onStartTimeChanged(i: Int)
    }


}
