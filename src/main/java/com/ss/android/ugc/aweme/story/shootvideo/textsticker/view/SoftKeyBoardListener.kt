/*
 * Detects the soft keyboard by watching the visible display height of a window's decor view on
 * every global layout pass. Each pass compares the new height against the last recorded one and
 * reports the difference to the callback as a show, hide or smaller modify change. The new height
 * then becomes the baseline for the next pass. setListener attaches the layout listener, and
 * release detaches it and drops the callback.
 */
package com.ss.android.ugc.aweme.story.shootvideo.textsticker.view

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import com.ss.android.ugc.tools.utils.IToolsLogger

/**
 * 软键盘监听器，当软键盘显示或隐藏时会有回调
 */
class SoftKeyBoardListener @JvmOverloads constructor(activity: Activity?, private val logger: IToolsLogger?, window: Window? = null) {

    /**
     * A window passed explicitly takes precedence over the activity's window; if both are null, no
     * layout listener is ever attached.
     */
    private val rootView: View? = window?.decorView ?: activity?.window?.decorView

    private var rootViewVisibleHeight = 0
    /**
     * A change in visible height larger than this many pixels counts as the keyboard showing or
     * hiding; smaller changes are reported through keyBoardModify.
     */
    var keyBoardThreShold = 200 //软键盘变化的阈值
    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    private val onGlobalLayoutListener = object: ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            val r = Rect()
            //获取当前可视高度
            rootView?.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            if (logger != null && rootViewVisibleHeight != visibleHeight) {
                logger.d("softKeyBoard old Height:$rootViewVisibleHeight, new Height:$visibleHeight")
            }
            when {
                //初始化时rootViewVisibleHeight为0，防止首次加载出现误差
                rootViewVisibleHeight == 0 -> rootViewVisibleHeight = visibleHeight
                // An unchanged height returns early, so layout passes without a resize fire no
                // callback.
                rootViewVisibleHeight == visibleHeight -> return
                else -> {
                    onSoftKeyBoardChangeListener?.run {
                        // With threshold 200, a drop from 1800 to 1000 gives keyBoardShow(800) and
                        // 1800 to 1750 gives keyBoardModify(50). A rise from 1000 to 1800 gives
                        // keyBoardHide(800), and 1750 to 1800 gives keyBoardModify(-50), because
                        // that branch subtracts in the same order as the shrinking case.
                        when {
                            rootViewVisibleHeight - visibleHeight > keyBoardThreShold -> {
                                //可视高度减少超过阈值，显示软键盘
                                val keyboardHeight = rootViewVisibleHeight - visibleHeight
                                //计算出了软键盘高度，显示键盘，回传键盘高度
                                keyBoardShow(keyboardHeight)
                            }
                            rootViewVisibleHeight > visibleHeight -> {
                                val heightBias = rootViewVisibleHeight - visibleHeight
                                //关键区域变化
                                keyBoardModify(heightBias)
                            }
                            visibleHeight - rootViewVisibleHeight > keyBoardThreShold -> {
                                //可视高度增加超过阈值，隐藏软键盘
                                val keyboardHeight = visibleHeight - rootViewVisibleHeight
                                //隐藏键盘回传键盘高度
                                keyBoardHide(keyboardHeight)
                            }
                            rootViewVisibleHeight < visibleHeight -> {
                                //关键区域变化
                                val heightBias = rootViewVisibleHeight - visibleHeight
                                keyBoardModify(heightBias)
                            }
                        }
                    }
                    //记录当前可视高度，为下次变化做对比基准
                    rootViewVisibleHeight = visibleHeight
                }
            }
        }
    }

    fun release() {
        if (rootView != null && onGlobalLayoutListener != null) {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
        onSoftKeyBoardChangeListener = null
    }

    /**
     * 回调软键盘变化接口
     */
    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
        fun keyBoardModify(heightBias: Int) {}
    }

    /**
     * The layout listener is attached here, not in the constructor, so no heights are tracked
     * until this is called.
     */
    fun setListener(listener: OnSoftKeyBoardChangeListener?) {
        onSoftKeyBoardChangeListener = listener
        if (rootView != null && onGlobalLayoutListener != null) {
            rootView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }

    fun resetState() {
        // With the baseline at zero, the next layout pass only records the height, so no callback
        // fires for that pass.
        rootViewVisibleHeight = 0
    }

}
