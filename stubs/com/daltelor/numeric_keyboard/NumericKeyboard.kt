// Stand-in for the numeric keyboard library's NumericKeyboard view (com.daltelor.numeric_keyboard,
// a third-party library whose helpers are in src; the view itself is not served). The app only
// shows and hides it and tells it the focused field, which it keeps.
package com.daltelor.numeric_keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

class NumericKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var field: EditText? = null

    fun show() {
        visibility = View.VISIBLE
    }

    fun dismissWithAnimation() {
        visibility = View.GONE
    }
}
