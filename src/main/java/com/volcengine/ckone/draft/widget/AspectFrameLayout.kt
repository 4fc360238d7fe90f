/*
 * A FrameLayout that can derive one side from the other through an aspect ratio kept in
 * AspectRatioHelper. The helper is built from the XML attributes, and setAspectRatio can change
 * the ratio at run time. onMeasure passes the known side to the helper, turns the returned size
 * into an exact spec and hands both specs to the normal FrameLayout measure.
 */
package com.volcengine.ckone.draft.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import unnamed.AspectRatioHelper

/**
 *
 * 自定义宽或高宽高比例的FrameLayout容器
 *
 */

class AspectFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val aspectHelper: AspectRatioHelper = AspectRatioHelper(this as View, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspectHelper.hasAspectRatio()) {
            val widthFixed = aspectHelper.isWidthFixed()
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            // The ratio applies only to an exact width when width is fixed, or to an exact height
            // when it is not; wrap_content or unspecified sides fall through to plain measuring
            // below.
            if (widthMode == MeasureSpec.EXACTLY && widthFixed) {
                // The unknown side is passed as 0, and element 1 of the result is used as the
                // height.
                val size = aspectHelper.measure(widthSize, 0)
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(size[1], MeasureSpec.EXACTLY)
                )
                return
            } else if (heightMode == MeasureSpec.EXACTLY && !widthFixed) {
                // This is the mirror case: element 0 of the result is used as the width.
                val size = aspectHelper.measure(0, heightSize)
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(size[0], MeasureSpec.EXACTLY),
                    heightMeasureSpec
                )
                return
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * widthFixed chooses which of the two onMeasure branches can apply.
     */
    fun setAspectRatio(widthFactor: Float, heightFactor: Float, widthFixed: Boolean) {
        aspectHelper.setAspectRatio(widthFactor, heightFactor, widthFixed)
    }

}
