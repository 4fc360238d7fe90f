/*
 * Text view that reports focus from a flag, so marquee scrolling can be switched on or off without
 * real focus.
 */
package com.ss.android.ugc.tools.view.widget

import android.content.Context
import android.util.AttributeSet
import com.ss.android.ugc.tools.view.style.StyleTextView

class MarqueeTextView  @JvmOverloads constructor
(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : StyleTextView(context, attrs, defStyleAttr) {

    var isMarqueeEnable = false
        set(value) {
            if (field != value) {
                field = value
                // Replays a focus change so the text view re-evaluates its marquee.
                onWindowFocusChanged(field)
            }
        }

    override fun isFocused(): Boolean {
        return isMarqueeEnable
    }

}
