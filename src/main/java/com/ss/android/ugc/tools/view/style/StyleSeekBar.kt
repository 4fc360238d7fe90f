/*
 * A seek bar whose thumb and track are built in code from style attributes. The thumb is a white
 * oval sized by the attributes. The track layers a full rounded secondary rectangle under a
 * primary one wrapped in a ClipDrawable. That clip drawable is kept in a field so the setProgress
 * override can move its level, which shows the filled part.
 */
package com.ss.android.ugc.tools.view.style

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity

import com.bytedance.cukaie.runtime.R
import com.ss.android.ugc.aweme.filter.widget.FilterBeautySeekBar

class StyleSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.seekBarStyle
) : FilterBeautySeekBar(context, attrs, defStyleAttr) {
    /**
     * This is null until init assigns it, and the null check in setProgress skips calls made
     * before then.
     */
    private var progressClipDrawable: ClipDrawable? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // With no attrs these stay zero, so the thumb is 0×0 and the corners are square.
        var roundRadius = 0
        var width = 0
        var height = 0
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolsStyleView)
            roundRadius = typedArray.getDimension(R.styleable.ToolsStyleView_ts_round_radius, 0F).toInt()
            width = typedArray.getDimension(R.styleable.ToolsStyleView_ts_thumb_width, 0F).toInt()
            height = typedArray.getDimension(R.styleable.ToolsStyleView_ts_thumb_height, 0F).toInt()
            typedArray.recycle()
        }

        val white = Color.parseColor("#FFFFFFFF")
        val thumb = GradientDrawableBuilder.create()
            .shape(GradientDrawable.OVAL)
            .color(white)
            .stroke(white, 0)
            .size(width, height)
            .build()
        setThumb(thumb)
        // Splitting the track means it is not drawn beneath the thumb.
        splitTrack = true

        val primaryColor = resources.getColor(R.color.tools_std_primary)

        // create a progress drawable and set it when we use style
        val primaryDrawable = GradientDrawableBuilder.create()
            .shape(GradientDrawable.RECTANGLE)
            .color(primaryColor)
            .stroke(primaryColor, 0)
            .cornerRadius(roundRadius.toFloat())
            .build()
        val clipDrawable = ClipDrawable(primaryDrawable, Gravity.START, ClipDrawable.HORIZONTAL)
        progressClipDrawable = clipDrawable
        // The clip level runs from 0 to 10000. For example, progress 30 of max 100 gives 3000, so
        // 30% of the width shows from the start edge, and integer division rounds it down.
        clipDrawable.level = progress * 10000 / max

        val secondaryColor = resources.getColor(R.color.tools_std_const_text_inverse_5)
        val secondaryDrawable = GradientDrawableBuilder.create()
            .shape(GradientDrawable.RECTANGLE)
            .color(secondaryColor)
            .stroke(secondaryColor, 0)
            .cornerRadius(roundRadius.toFloat())
            .build()
        // The secondary drawable is drawn first as the whole track, and the clipped primary fill
        // is drawn over it.
        val progressDrawable = LayerDrawable(arrayOf<Drawable>(secondaryDrawable, clipDrawable))
        setProgressDrawable(progressDrawable)
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        progressClipDrawable?.let {
            // This uses the same level formula as init, so the fill follows each progress change.
            it.level = progress * 10000 / max
        }
    }

    /**
     * Returning false lets alpha be applied while drawing, with no offscreen layer.
     */
    override fun hasOverlappingRendering(): Boolean = false
}
