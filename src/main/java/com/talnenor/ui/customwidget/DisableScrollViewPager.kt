/*
 * Provides a ViewPager that ignores touch input. It never intercepts touches meant for its
 * children and never consumes its own, so swipes do not change pages and pages change only through
 * code.
 */
package com.talnenor.ui.customwidget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * <pre>
 * @Description: 禁止滑动的ViewPager
</pre> *
 */
class DisableScrollViewPager @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewPager(context, attributeSet) {

    /**
     * Returning false leaves every gesture to the child pages.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    /**
     * Returning false means the pager never handles a drag itself.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
