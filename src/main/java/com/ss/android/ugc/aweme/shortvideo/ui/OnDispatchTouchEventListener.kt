/*
 * Callback that InterceptFrameLayout asks before it dispatches each touch event.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.view.MotionEvent

interface OnDispatchTouchEventListener {
    /**
     * 是否拦截事件
     * @return true:将事件给[InterceptFrameLayout] 消费; false:将事件交给系统默认处理
     */
    fun onDispatchTouchEvent(event: MotionEvent?): Boolean
}
