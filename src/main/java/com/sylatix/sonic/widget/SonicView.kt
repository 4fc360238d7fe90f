package com.sylatix.sonic.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.sylatix.sonic.R
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGImageView

/**
 * # SonicView #
 * [FrameLayout] host for SVG. Wraps {@link SVGImageView}.
 * */
class SonicView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null ,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val svgImageView: SVGImageView = SVGImageView(context)
    /**
     * The sonic animation layout will select color given sonic background:
     * black for [SonicBackground.BLACK], white otherwise
     **/
    var background = SonicBackground.BLACK
        set(value) {
            field = value
            // The colour goes on the inner SVGImageView, not on this FrameLayout.
            if (field == SonicBackground.BLACK)
                svgImageView.setBackgroundColor(Color.BLACK)
            else
                svgImageView.setBackgroundColor(Color.WHITE)
        }
    /**
     * Holds the previous view measured width & height, to prevent
     * redundant SVG resize calculation.
     * */
    private var prevMeasuredWidth: Int = 0
    private var prevMeasuredHeight: Int = 0

    init {
        // A ViewGroup skips its own drawing by default; this lets invalidate() redraw it.
        this.setWillNotDraw(false)
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Custom attributes
        context.obtainStyledAttributes(attrs, R.styleable.SonicView).run {
            // The attribute integer is used as an index into SonicBackground.values(), so
            // attribute values must follow enum declaration order; an out-of-range value throws.
            background = SonicBackground.values()[getInteger(R.styleable.SonicView_sonicBackground, SonicBackground.BLACK.color)]
            svgImageView.scaleType = ImageView.ScaleType.FIT_CENTER
            recycle()
        }

        addView(svgImageView)
        /**
         * As soon as view will be ready for drawing, we should change to visible
         * */
        svgImageView.visibility = INVISIBLE
    }

    internal fun setSvg(svg: SVG) {
        svgImageView.setSVG(svg)
    }

    /**
     * Apply the minimum container size.
     * */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        containerMinResolution()

    }

    /**
     * Call method: {@link #addParamsToSvgImageView} in
     * {@link #onMeasure(int, int)}
     * because it is called every time the container measured.
     * Call only when the measured size has changed, to avoid redundant calculations.
     * */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A zero in either dimension, or an unchanged size, skips the update; e.g. 300x200
        // measured twice does the work only once.
        if ((measuredWidth != 0) && (measuredHeight != 0) &&
                (prevMeasuredWidth != measuredWidth || prevMeasuredHeight != measuredHeight)) {
            // Set params:
            prevMeasuredWidth = measuredWidth
            prevMeasuredHeight = measuredHeight

            addParamsToSvgImageView()

            // reload
            invalidate()
        }
    }

    /**
     * Minimum container layout resolution will be set when any dimensional constraint was returned: {@link ViewGroup.LayoutParams.WRAP_CONTENT}.
     * */
    private fun containerMinResolution() {
        // If either side is WRAP_CONTENT, both sides take the default dimensions, so a fixed size
        // on the other side is replaced too.
        if((layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) || (layoutParams.width ==  ViewGroup.LayoutParams.WRAP_CONTENT)) {
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.sonic_default_height)
            layoutParams.width = resources.getDimensionPixelSize(R.dimen.sonic_default_width)
        }
    }

    /**
     * When finish measuring the the view,
     * the [SVGImageView]'s params stretch according to parent [SonicView]
     * the [SVGImageView] is always visible
     *
     *
     **/
    private fun addParamsToSvgImageView() {
        // Resolves to FrameLayout.LayoutParams, so the image fills this view.
        val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        )
        svgImageView.layoutParams = params
        // The image first shows here, after the first non-zero measure, so it is never visible at
        // zero size.
        if (svgImageView.visibility == View.INVISIBLE)
            svgImageView.visibility = View.VISIBLE
    }

}
