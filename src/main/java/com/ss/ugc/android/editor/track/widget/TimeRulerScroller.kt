/*
 * Scroller that ignores scrolling to a child on focus changes, and reports every scroll change to
 * its listener as the new scrollX and the signed change in x.
 */
package com.ss.ugc.android.editor.track.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

internal class TimeRulerScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EditScroller(context, attrs, defStyleAttr) {

    //TODO 看回调有没有消耗，焦点变化的回调呢，什么时候触发的？
    override fun scrollToChild(child: View) {
        //不是处理child焦点的变化
    }

    /**
     * l - oldl is positive when the scroll position increases and negative when it decreases.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        getScrollChangeListener()?.invoke((scrollX), (l - oldl))
    }
}
