/*
 * Image view for one frame cell of a video cover strip. It sizes itself to a slice of the width it
 * is offered, draws a rounded stroke frame inside its bounds, and can overlay a recommend-tag
 * bitmap. onMeasure sets both the cell width and the frame rectangle that onDraw uses.
 * drawRecommendTag only takes effect once recommendTag is set, and detaching from the window
 * recycles that bitmap.
 */
package com.ss.android.ugc.tools.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.appcompat.widget.AppCompatImageView
import com.ss.android.ugc.tools.utils.UIUtils

class VideoCoverFrameView(context: Context) : AppCompatImageView(context) {
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mRectF: RectF? = RectF()
    private val mRadius: Float

    private val tagPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    var recommendTag: Bitmap? = null

    var fixSize: Int? = null

    var itemCount = 7

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Number of 34dp cells that fit, truncated: 1080 px at density 3 gives 1080 / 102, which
        // is 10.
        itemCount = (measuredWidth / UIUtils.dip2Px(context, ITEM_WIDTH_DP)).toInt()
        // When less than one cell fits, the size from super stays and the frame rectangle keeps
        // its previous bounds.
        if (itemCount == 0) {
            return
        }
        val fixSize = fixSize
        // Without fixSize, or when it equals itemCount, the cell is width / itemCount (108 px
        // above); otherwise fixSize divides the width, for example 1080 / 7 = 154.
        val width = if (fixSize == null || (fixSize != null && itemCount == fixSize)) {
            measuredWidth / itemCount
        } else {
            measuredWidth / fixSize
        }
        val height = measuredHeight
        val strokePadding = mRadius / 2
        // Inset by half of mRadius, the initial stroke width, because the stroke is centered on
        // the rectangle's edge.
        mRectF?.set(strokePadding, strokePadding, width - strokePadding, height - strokePadding)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(mRectF!!, mRadius, mRadius, mPaint)
        if (needDrawTag && recommendTag != null) {
            val top = mRectF!!.top + mRectF!!.height() * BG_TOP_MARGIN_RATIO
            // Centers the tag horizontally and places it 15/220 of the rectangle's height below
            // its top.
            val left = mRectF!!.left + (mRectF!!.width() - recommendTag!!.width) / 2
            val right = left + recommendTag!!.width
            val bottom = top + recommendTag!!.height
            val dst = RectF(left, top, right, bottom)
            canvas.drawBitmap(recommendTag!!, null, dst, tagPaint)
        }
    }

    private var needDrawTag = false

    fun setStrokeColor(strokeInt: Int) {
        mPaint.color = strokeInt
    }

    fun setStrokeWidth(strokeWidth: Int) {
        mPaint.strokeWidth = strokeWidth.toFloat()
    }

    fun drawRecommendTag(needDrawTag: Boolean) {
        if (recommendTag == null) {
            return
        }
        val preFlag = this.needDrawTag
        this.needDrawTag = needDrawTag
        if (preFlag != this.needDrawTag) {
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (recommendTag != null && !recommendTag!!.isRecycled) {
            // After recycling, the bitmap is cleared, so a reattached view draws no tag until
            // recommendTag is set again.
            recommendTag!!.recycle()
        }
        recommendTag = null
    }

    init {
        mPaint.style = Paint.Style.STROKE
        mPaint.color = NORMAL_COLOR
        // stroke width is truncated to whole pixels before use
        mRadius = UIUtils.dip2Px(context, NORMAL_STROKE_WIDTH_DP.toFloat()).toInt().toFloat()
        mPaint.strokeWidth = mRadius
        setPadding(mRadius.toInt(), mRadius.toInt(), mRadius.toInt(), mRadius.toInt())
    }

    companion object {
        private const val NORMAL_COLOR = -0x1
        const val NORMAL_STROKE_WIDTH_DP = 2
        private const val ITEM_WIDTH_DP = 34.0f
        private const val ITEM_HEIGHT_DP = 46.0f
        const val BG_WIDTH_RATIO = 0.7741935f
        const val BG_HEIGHT_RATIO = 70f / 220
        const val BG_TOP_MARGIN_RATIO = 15f / 220
    }
}
