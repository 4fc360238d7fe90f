/*
 * Scroller that skips scrolling to a child on focus changes, and passes each scroll change to its
 * listener with scrollX and the x delta.
 */
package com.ss.ugc.android.editor.track.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

internal class TinyScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EditScroller(context, attrs, defStyleAttr) {

    //TODO 看回调有没有消耗，焦点变化的回调呢，什么时候触发的？
    override fun scrollToChild(child: View) {
        //不是处理child焦点的变化
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // When no listener is set, the change is not reported.
        getScrollChangeListener()?.invoke(scrollX, (l - oldl))
    }
}
