/*
 * Draws a mid-height line for each slot of every track, clipped to a window that starts at the
 * parent's scroll position. On attach, the parent is cast to EditScroller and given a listener
 * that redraws on each scroll. The measured width is the scaled durationTime plus half a screen
 * width on each side, and slot times are shifted by that half width. Assigning trackList requests
 * layout.
 */
package com.ss.ugc.android.editor.track.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.ss.ugc.android.editor.base.R

import unnamed.SizeUtil
import unnamed.TrackConfig
import unnamed.TrackInfo

/**
 * 一个简易的可以标记Slot位置的View
 */
class TinySnapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Only read in onMeasure; setting it does not request layout by itself.
     */
    var durationTime = 0L

    /**
     * The screen width in px; half of it pads each end of the timeline.
     */
    private val unitSize = SizeUtil.getScreenWidth(context)

    var trackList: List<TrackInfo> = emptyList()
        set(value) {
            field = value
            requestLayout()
        }

    private var scroller: EditScroller? = null

    //画笔相关属性
    private val slotPath: Path=Path()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)


    //缓存
    private val visibleRect = Rect()
    private val durationRect = Rect()
    private val slotRect = Rect()

    private var lineColor = Color.parseColor("#E54A82")

    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.TinySnapView
        )
        lineColor = ta.getColor(R.styleable.TinySnapView_color, Color.parseColor("#E54A82"))
        ta.recycle()
        linePaint.color = lineColor
        linePaint.style = Paint.Style.FILL_AND_STROKE
        linePaint.strokeWidth = SizeUtil.dp2px(1f)
    }

    fun getLinePaint() = linePaint

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This cast throws if the parent is not an EditScroller.
        scroller = parent as EditScroller
        scroller?.setScrollChangeListener { _, _ ->
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, a durationTime of 10000 at 0.1 px per ms on a 1080 px screen gives 1000 +
        // 1080 = 2080. The height is the spec size whatever its mode.
        val widthSize = (durationTime * TrackConfig.getPxPerMs())
            .toInt() + (unitSize / 2) * 2
        val heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (trackList.isEmpty()) {
            return
        }

        val halfUnit = unitSize / 2
        val scrollXStart = scroller?.scrollX ?: 0
        // The window runs from scrollX to 1.5 screen widths past it. The rects are 1 px tall
        // because only their horizontal overlap matters.
        val scrollXEnd = (scrollXStart + unitSize * 1.5).toInt()
        visibleRect.set(scrollXStart, 0, scrollXEnd, 1)

        slotPath.reset()
        // 绘制slot
        trackList.map {
           it.getSlots()
        }.forEach {
            it.forEach {
                // Slot times are divided by 1000 before scaling, unlike durationTime, and are
                // offset by halfUnit to match the padding added in onMeasure.
                durationRect.set(
                    ((it.startTime / 1000) * TrackConfig.getPxPerMs() + halfUnit).toInt(),
                    0,
                    ((it.endTime / 1000) * TrackConfig.getPxPerMs() + halfUnit).toInt(),
                    1
                )

                // setIntersect returns false for slots outside the window, so those slots add
                // nothing to the path.
                if (slotRect.setIntersect(durationRect, visibleRect)) {
                    slotPath.moveTo(slotRect.left.toFloat(), ((measuredHeight / 2).toFloat()))
                    slotPath.lineTo(slotRect.right.toFloat(), ((measuredHeight / 2).toFloat()))
                }
            }
        }

        canvas.drawPath(slotPath, linePaint)
        // The path is also cleared after drawing, so it holds no slot segments between frames.
        slotPath.reset()
    }
}
