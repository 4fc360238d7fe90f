/*
 * Contract for a view that can be shown or hidden with or without animation, exposing its current
 * showing flag and Rx streams of visibility changes.
 */
package com.ss.android.ugc.tools.view.base

import io.reactivex.Observable

interface ITransitionView {

    fun show()
    /**
     * 无动画显示
     */
    fun showQuietly()
    fun hide()
    /**
     * 无动画隐藏
     */
    fun hideQuietly()

    val showing: Boolean

    /**
     * 显示或隐藏前触发，显示时为true
     */
    fun observeShowHide(): Observable<Boolean>

    /**
     * view的可视状态
     */
    fun observeVisibleState(): Observable<TransitionViewState>
}
