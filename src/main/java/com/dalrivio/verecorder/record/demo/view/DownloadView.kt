/*
 * Draws a download indicator whose look depends on a DownloadState: the download icon for REMOTE,
 * a circular progress ring for DOWNLOADING, and nothing for CACHED. Sizes and colors come from the
 * DownloadView styleable in initAttributes, with dp defaults. onMeasure fixes the view size, the
 * ring radius and arc bounds centred on the origin, which onDraw uses after translating the canvas
 * to the view centre. setProgress stores a 0..1 fraction and setState switches the stage and
 * visibility, and both invalidate so that onDraw runs again.
 */
package com.dalrivio.verecorder.record.demo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dalrivio.verecorder.R
import unnamed.DisplayUtils

class DownloadView : View {

    private var barWidth = 0f
    private var barWidthPadding = 0f
    private var barContentHeight = 0f
    private var reachedStrokeWidth = 0f
    private var radius = 0f
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var unreachedColor = 0
    private var reachedColor = 0
    private var downloadIcon: Drawable? = null
    private var currentProgress = 0f
    private lateinit var strokePaint: Paint
    private val arcBounds = RectF()
    private var state = DownloadState.REMOTE

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs)
    }

    /**
     * Unlike setProgress, this setter stores any value with no range check and no invalidate, so
     * the ring only changes at the next redraw.
     */
    var mProgress: Float
        get() = currentProgress
        set(mProgress) {
            currentProgress = mProgress
        }

    fun getPercentDownloaded(): Float {
        return currentProgress
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        // A View may skip onDraw when it has no background, and this flag makes it call onDraw.
        setWillNotDraw(false)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DownloadView)
        barWidth = attributes.getDimension(
            R.styleable.DownloadView_bar_width,
            DisplayUtils.dpToPxFloat(12f)
        )
        barWidthPadding = attributes.getDimension(
            R.styleable.DownloadView_bar_width_padding,
            DisplayUtils.dpToPxFloat(1f)
        )
        barContentHeight = attributes.getDimension(
            R.styleable.DownloadView_bar_content_height,
            DisplayUtils.dpToPxFloat(2f)
        )
        reachedStrokeWidth = attributes.getDimension(
            R.styleable.DownloadView_bar_content_height,
            DisplayUtils.dpToPxFloat(1.6f)
        )

        unreachedColor = attributes.getColor(
            R.styleable.DownloadView_unreached_bar_color,
            ContextCompat.getColor(context, R.color.unreached_bar_color)
        )

        reachedColor = attributes.getColor(
            R.styleable.DownloadView_reached_bar_color,
            ContextCompat.getColor(context, R.color.colorWhite)
        )

        attributes.recycle()
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measureDimension(widthMeasureSpec)
        viewHeight = measureDimension(heightMeasureSpec)
        setMeasuredDimension(viewWidth.toInt(), viewHeight.toInt())
        // The radius is measured to the stroke centre. Width 100, padding 3, stroke 6 and no view
        // padding give (100-6-6)/2 = 44, so the stroke's outer edge sits at 47, inside the 50
        // half-width.
        radius =
            (viewWidth - 2 * barWidthPadding - barContentHeight - paddingLeft - paddingRight) / 2
        // This is RectF.set(left, top, right, bottom) in index syntax. The square is centred on
        // the origin because onDraw translates the canvas to the view centre first.
        arcBounds[-radius, -radius, radius] = radius
    }

    private fun measureDimension(measureSpec: Int): Float {
        var result = 0f
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.EXACTLY -> result = size.toFloat()
            // wrap_content yields barWidth (12dp by default) unless the parent allows less, and
            // UNSPECIFIED always yields barWidth.
            MeasureSpec.AT_MOST -> result = barWidth.coerceAtMost(size.toFloat())
            else -> result = barWidth
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        synchronized(this) {
            when(state){
                DownloadState.REMOTE -> {
                    // The drawable is loaded once and kept in the field for later draws.
                    downloadIcon = downloadIcon ?: ResourcesCompat.getDrawable(resources, R.drawable.thrall_ic_download, null)
                    downloadIcon!!.setBounds(0, 0, viewWidth.toInt(), viewHeight.toInt())
                    downloadIcon!!.draw(canvas)
                }
                DownloadState.DOWNLOADING ->   {
                    canvas.save()
                    canvas.translate(viewWidth / 2f, viewHeight / 2f)
                    strokePaint.apply {
                        style = Paint.Style.STROKE
                        color = unreachedColor
                        strokeWidth = barContentHeight
                    }
                    canvas.drawCircle(0F, 0F, radius, strokePaint)

                    strokePaint.apply {
                        color = reachedColor
                        strokeWidth = reachedStrokeWidth
                    }
                    // The arc starts at 12 o'clock (-90°) and sweeps clockwise, so progress 0.25
                    // gives 90° and ends at 3 o'clock.
                    canvas.drawArc(arcBounds, -90F, currentProgress * 360f, false, strokePaint)
                    // The style is reset to FILL after drawing, and the next DOWNLOADING pass sets
                    // STROKE again before use.
                    strokePaint.style = Paint.Style.FILL
                    canvas.restore()
                }

                // Hides the view from inside onDraw, matching what setState already does for
                // CACHED.
                DownloadState.CACHED -> visibility =
                    INVISIBLE
            }
        }
    }

    /**
     * 进度设置
     */
    fun setProgress(progress: Float) {
        // Both bounds are inclusive, and a value such as 1.2 is ignored, so the previous progress
        // stays drawn.
        if (!(progress < 0f) && !(progress > 1f)) {
            currentProgress = progress
            invalidate()
        }
    }

    fun setState(status: DownloadState) {

        // The state is set before invalidate so that the scheduled onDraw takes the new branch.
        updateState(status)

        this.visibility =
            visibilityFor(status)
        invalidate()
    }

    private fun updateState(newState: DownloadState) {
        state = newState
    }

    private fun visibilityFor(state: DownloadState): Int {
        return when (state) {
            DownloadState.REMOTE -> View.VISIBLE

            DownloadState.DOWNLOADING -> View.VISIBLE

            DownloadState.CACHED -> View.INVISIBLE
        }
    }

}
