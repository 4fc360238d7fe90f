/*
 * Plain view whose background is set from the style background attribute at construction, when one
 * is given.
 */
package com.ss.android.ugc.tools.view.style

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class StyleView @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        val background = parseStyleBackgroundAttr(context, attrs)
        // With no drawable parsed, the default background is kept.
        if (background != null) {
            setBackground(background)
        }
    }

}
