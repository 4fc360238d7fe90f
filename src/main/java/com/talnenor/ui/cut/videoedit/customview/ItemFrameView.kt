/*
 * Draws a horizontal strip of video thumbnails for one clip, loading only the frames near the
 * current scroll position. setSource sizes the view from the duration, configures FrameHelper and
 * starts a VideoFrameLoader for a window of frame indices around x. updateRange slides that window
 * once the position passes a midpoint bound. The loader's callback requests layout and redraw, and
 * onDraw paints the frame found for each index in the window.
 */
package com.talnenor.ui.cut.videoedit.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import java.io.File
import unnamed.DisplayUtils
import unnamed.FrameCache
import unnamed.FrameHelper
import unnamed.VideoFrameLoader

class ItemFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var totalDuration = 0L
    private val padding = DisplayUtils.screenWidth(context)
    private var contentWidth = DisplayUtils.dpToPx(50F)
    private var frameLoader: VideoFrameLoader? = null
    private var firstIndex = 0
    private var lastIndex = 0
    private var upperBound = -1
    private var lowerBound = -1
    private var filePath = ""

    /**
     * Call only once the view has layout params, since the width is written into them. The
     * interval scales width by (screen width − 120 dp) and multiplies by 30 dp; if width equals
     * that span, the ratio is 1 and the interval is 30 dp in pixels. FrameHelper is configured
     * before frameCount and contentWidth are derived from it.
     */
    fun setSource(path: String, width: Long, duration: Long, x: Int) {
        totalDuration = duration
        val width1 = width.toFloat() / (DisplayUtils.screenWidth(context) - DisplayUtils.dpToPx(120F))
        val frameInterval = (width1 * DisplayUtils.dpToPx(30F)).toInt()
        FrameHelper.setFrameInterval(frameInterval)
        frameCount = computeFrameCount().first
        contentWidth = (duration * FrameHelper.pixelsPerMs()).toInt()
        layoutParams.width = contentWidth
        filePath = path
        val index = x / FrameHelper.frameWidth()
        // The window spans one padding before x and two after, clamped to valid indices; e.g.
        // x=1000, padding=1080, frame width 100 gives first 0 (−80/100 truncates to 0), last 31
        // (if frameCount allows), index 10, so upperBound 20 and lowerBound 5.
        firstIndex = ((x - padding) / FrameHelper.frameWidth()).coerceAtLeast(0)
        lastIndex = ((x + padding * 2) / FrameHelper.frameWidth()).coerceAtMost(frameCount - 1)
        upperBound = (lastIndex + index) / 2
        lowerBound = (index + firstIndex) / 2
        loadFrames()
        requestLayout()
        refresh()
    }

    private fun loadFrames() {
        // A missing file leaves any earlier loader in place; on the first call frameLoader stays
        // null and onDraw draws nothing.
        if (!File(filePath).exists()) {
            return
        }
        FrameCache.prepare(filePath)
        // Cancels any previous loader before a new one replaces it.
        frameLoader?.cancel(true)
        frameLoader = VideoFrameLoader(context, filePath) {
            requestLayout()
            refresh()
        }
        frameLoader?.load(firstIndex, lastIndex)
    }

    private fun refresh() {
        // invalidate is only for the UI thread, so calls from other threads, such as the loader
        // callback, go through postInvalidate.
        if (Looper.getMainLooper() == Looper.myLooper()) invalidate() else postInvalidate()
    }

    fun updateRange(startX: Int) {
        val pos = startX / FrameHelper.frameWidth()
        if (isInRange(pos)) {
            firstIndex = ((startX - padding) / FrameHelper.frameWidth()).coerceAtLeast(0)
            lastIndex = ((startX + padding * 2) / FrameHelper.frameWidth()).coerceAtMost(frameCount - 1)
            lowerBound = (pos + firstIndex) / 2
            upperBound = (pos + lastIndex) / 2
            frameLoader?.load(firstIndex, lastIndex)
        }
    }

    // True once the position has moved past the midpoint toward either end of the loaded range.
    private fun isInRange(pos: Int): Boolean {
        return pos >= upperBound || (pos <= lowerBound && lowerBound != 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (frameLoader != null) drawFrames(canvas)
    }

    private val destRect = Rect()
    private val clipRect = RectF()

    private fun drawFrames(canvas: Canvas) {
        canvas.save()
        // Clipping to the duration's pixel width cuts off whatever part of the last frame lies
        // beyond the clip's end.
        val endX = (totalDuration * FrameHelper.pixelsPerMs()).toInt()
        clipRect.set(0F, 0F, endX.toFloat(), height.toFloat())
        canvas.clipRect(clipRect)
        // With frameCount 0, lastIndex is −1, so this range is empty and nothing is drawn.
        for (i in firstIndex..lastIndex) {
            val frame = frameLoader?.findNearestFrame(i, filePath)
            if (frame != null) {
                val x = FrameHelper.frameWidth() * i
                drawFrame(frame, x, canvas)
            }
        }
        canvas.restore()
    }

    private fun drawFrame(frame: Bitmap, x: Int, canvas: Canvas) {
        destRect.set(x, 0, x + FrameHelper.frameWidth(), FrameHelper.frameHeight())
        canvas.drawBitmap(frame, null, destRect, null)
    }

    private fun computeFrameCount(): Pair<Int, Float> {
        val total = (totalDuration.toFloat() / FrameHelper.framesPerWidth()).toInt()
        val last = totalDuration.toFloat() / FrameHelper.framesPerWidth() - total
        // A fractional remainder adds one partial frame; e.g. 2500 / 1000 gives 2 whole plus 0.5,
        // so 3.
        val finalTotal = if (last > 0) total + 1 else total
        return finalTotal to last
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops pending loads and releases the cache when the view leaves the window.
        frameLoader?.cancel(true)
        FrameCache.release()
    }

    private var frameCount = 0

    companion object {
        const val TAG = "ItemFrameView"
    }
}
