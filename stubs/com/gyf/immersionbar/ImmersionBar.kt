package com.gyf.immersionbar

import android.app.Activity
import android.view.ViewGroup
import androidx.core.content.ContextCompat

/**
 * Stand-in for ImmersionBar, the system bar styling library the editor uses (not in this build):
 * the status and navigation bar colours of an activity's window and whether its content keeps
 * clear of the bars, applied together by init().
 */
class ImmersionBar private constructor(private val activity: Activity) {
    private var statusBarColorRes = 0
    private var navigationBarColorRes = 0
    private var fitsSystemWindows = false

    fun statusBarColor(colorRes: Int) = apply { statusBarColorRes = colorRes }

    fun navigationBarColor(colorRes: Int) = apply { navigationBarColorRes = colorRes }

    fun fitsSystemWindows(fits: Boolean) = apply { fitsSystemWindows = fits }

    fun init() {
        val window = activity.window
        if (statusBarColorRes != 0) window.statusBarColor = ContextCompat.getColor(activity, statusBarColorRes)
        if (navigationBarColorRes != 0) window.navigationBarColor = ContextCompat.getColor(activity, navigationBarColorRes)
        activity.findViewById<ViewGroup>(android.R.id.content).fitsSystemWindows = fitsSystemWindows
    }

    companion object {
        fun with(activity: Activity) = ImmersionBar(activity)
    }
}
