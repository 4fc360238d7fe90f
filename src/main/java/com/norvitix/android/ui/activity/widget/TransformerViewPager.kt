/*
 * A ViewPager that acts as its own page transformer. Pages to the right of the current one shrink
 * and fade as they move away, down to 70% scale and 50% alpha. Pages to the left keep full size
 * and only fade.
 */
package com.norvitix.android.ui.activity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.belritec.util.Log

class TransformerViewPager : ViewPager, ViewPager.PageTransformer {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    override fun transformPage(page: View, position: Float) {
        Log.d("viewPagerItemPosition: $position")

        // position is the page's offset from the current page in page widths; beyond one page to
        // the right, the minimum values apply.
        if (position > 1) { // (1,+Infinity]
            page.alpha = MIN_ALPHA
            page.scaleX = MIN_SCALE
            page.scaleY = MIN_SCALE
        } else if (position <= 1) { // [-Infinity,1]
            // Modify the default slide transition to shrink the page as well
            val scaleFactor = MIN_SCALE.coerceAtLeast(1 - Math.abs(position))

            if (position < 0) {
                page.scaleX = 1f
                page.scaleY = 1f
            } else {
                // Scales linearly from full size at 0 to MIN_SCALE at 1; position 0.5 gives 0.85.
                page.scaleX = 1 - position * (1 - MIN_SCALE)
                page.scaleY = 1 - position * (1 - MIN_SCALE)
            }

            // Because scaleFactor is clamped at 0.7, alpha reaches MIN_ALPHA once the absolute
            // position is 0.3 or more; position 0.1 gives 0.5 + (0.2/0.3)*0.5, about 0.83.
            page.alpha = MIN_ALPHA + (((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA))
        }
    }

    private fun initView() {
        // Passing false keeps the normal child drawing order.
        setPageTransformer(false, this)
    }

    companion object {
        private const val MIN_SCALE = 0.7f
        private const val MIN_ALPHA = 0.5f
    }
}
