/*
 * TextView that switches to an icon font from the app assets once inflated, so its text draws as
 * icons; KeyClickListener treats any such view as a backspace key.
 */
package com.daltelor.numeric_keyboard

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

class IconifiedTextView : TextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Not called for views built in code, which keep the default typeface.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setIconifiedTypeface()
    }

    private fun setIconifiedTypeface() {
        typeface = Typeface.createFromAsset(context.assets, "fonts/material_icons.ttf")
    }
}
