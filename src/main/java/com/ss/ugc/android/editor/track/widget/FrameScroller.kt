/*
 * Sets up an EditScroller that lets its content draw outside its padding and its children's
 * bounds. It also records a frame size taken from the real screen size.
 */
package com.ss.ugc.android.editor.track.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.DisplayProvider
import unnamed.OrientationUtils
import unnamed.ScreenUtils

class FrameScroller @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): EditScroller(context, attrs, defStyleAttr) {

    companion object {
        private val fiveDp = ScreenUtils.dp2px(5f)
        private val tenDp = ScreenUtils.dp2px(10f)
    }

    private var frameSize = 0

    init {
        frameSize = ScreenUtils.getScreenWidth(context)
        prepareLayout()
        clipToPadding = false
        clipChildren = false
        // This replaces the screen width stored earlier. A 1080x2400 portrait screen gives 540,
        // while landscape uses half the y size.
        frameSize =  ScreenUtils.getRealScreenSize(DisplayProvider.getDefaultDisplay()).let { if (OrientationUtils.isLandscape()) it.y / 2 else it.x / 2}
    }

    fun prepareLayout() {

    }

    protected override fun onChildAttached(child: View) {

    }
}
