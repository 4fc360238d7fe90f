/*
 * A FrameLayout that lets a child be dragged downward and springs it back when released. Touch
 * events pass to a ViewDragHelper: onInterceptTouchEvent asks it whether to take over, and
 * onTouchEvent feeds it each event. DragCallback captures any child, records its starting
 * position, and keeps it from rising above that top. On release it settles the child back, and
 * computeScroll keeps invalidating until the settle finishes.
 */
package com.talnenor.ui.gallery.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * 使用 ViewDragHelper 实现向下拖拽的自定义 Layout
 * 仅支持垂直方向拖动
 */
class GalleryDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    private val dragHelper: ViewDragHelper
    /**
     * Written in onViewCaptured and read by the clamp and release callbacks, so they always hold
     * the most recently captured child's start.
     */
    private var capturedLeft: Int = 0
    private var capturedTop: Int = 0
    
    init {
        dragHelper = ViewDragHelper.create(this, DragCallback())
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 让 ViewDragHelper 决定是否拦截触摸事件
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 处理触摸事件
        dragHelper.processTouchEvent(event)
        // Claiming every event keeps MOVE and UP flowing to the helper even when no child consumed
        // DOWN.
        return true
    }
    
    override fun computeScroll() {
        super.computeScroll()
        // Each call advances the settle one step; invalidate schedules the next computeScroll.
        if (dragHelper.continueSettling(true)) {
            invalidate()
        }
    }
    
    inner class DragCallback : ViewDragHelper.Callback() {

        override fun tryCaptureView(view: View, pointerId: Int): Boolean {
            // 捕获任意子视图
            return true
        }
        
        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            super.onViewCaptured(capturedChild, activePointerId)
            // 记录捕获时的位置
            capturedLeft = capturedChild.left
            capturedTop = capturedChild.top
        }
        
        /**
         * Example: with capturedTop 100, a requested top of 80 yields 100 and 150 yields 150.
         */
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // 禁止向上拖动，仅向下拖动
            return Math.max(top, capturedTop)
        }
        
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            
            // 释放时回到初始位置
            dragHelper.settleCapturedViewAt(capturedLeft, capturedTop)
            // Starts the computeScroll loop that animates the settle.
            invalidate()
        }
    }
}
