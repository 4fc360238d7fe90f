/*
 * Contract for views that report outside touches to a nullable click listener.
 */
package com.ss.android.ugc.tools.view.base

import android.view.View

interface IOutsideTouchView {

    /**
     * 对外部点触作出监听
     */
    fun setOutsideTouchObserver(observer: View.OnClickListener?)
}
