/*
 * A RelativeLayout that, when built, takes the background parsed from its style attributes and
 * keeps the default one when nothing is parsed.
 */
package com.ss.android.ugc.tools.view.style

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class StyleRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        val bg = StyleExtensions.parseStyleBackgroundAttr(context, attrs)
        if (bg != null) {
            background = bg
        }
    }
}
