/*
 * Stacks two FilterIndicator rows vertically, with the lower row drawn at half size. Each
 * indicator change is forwarded to both rows, and then the whole widget is made visible. The
 * CharSequence overload shows the same pre/cur text in both rows. The IndicatorInfo overload sends
 * primaryText to the top row and secondaryText to the bottom row. Both overloads pass animRtl
 * through unchanged.
 */
package com.bytedance.creativex.filter.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import unnamed.IndicatorInfo

class CompositeFilterIndicator : LinearLayout {

    /**
     * Property initializers run before any secondary constructor body, so both rows already exist
     * when the constructors call addView.
     */
    private val primaryIndicator = FilterIndicator(context)

    private val secondaryIndicator = FilterIndicator(context)

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        addView(primaryIndicator)
        addView(secondaryIndicator)
        // Scaling is a draw-time transform around the view's pivot, so the secondary row still
        // takes its unscaled height in the vertical layout.
        secondaryIndicator.scaleX = 0.5f
        secondaryIndicator.scaleY = 0.5f
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
        addView(primaryIndicator)
        addView(secondaryIndicator)
        secondaryIndicator.scaleX = 0.5f
        secondaryIndicator.scaleY = 0.5f
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        addView(primaryIndicator)
        addView(secondaryIndicator)
        secondaryIndicator.scaleX = 0.5f
        secondaryIndicator.scaleY = 0.5f
    }

    fun setCurIndicator(pre: CharSequence, cur: CharSequence, animRtl: Boolean) {
        primaryIndicator.setCurIndicator(pre, cur, animRtl)
        secondaryIndicator.setCurIndicator(pre, cur, animRtl)
        // Set only after both rows have received their new text.
        visibility = View.VISIBLE
    }

    fun setCurIndicator(
        pre: IndicatorInfo,
        cur: IndicatorInfo,
        animRtl: Boolean
    ) {
        primaryIndicator.setCurIndicator(
            pre.primaryText,
            cur.primaryText,
            animRtl
        )
        secondaryIndicator.setCurIndicator(
            pre.secondaryText,
            cur.secondaryText,
            animRtl
        )
        visibility = View.VISIBLE
    }
}
