package com.norvitix.mpsdk.views.splashscreen

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.norvitix.mpsdk.interfaces.ILaunchScreen

/**
 * The default launch screen of a mini app: a plain cover over the activity (over the whole window
 * when full screen) until the mini app asks to hide it.
 */
internal object SplashScreen : ILaunchScreen {
    private const val TAG = "mpsdk_launch_screen"

    override fun show(activity: Activity, fullScreen: Boolean) {
        val root = (if (fullScreen) activity.window.decorView else activity.findViewById(android.R.id.content)) as ViewGroup
        if (root.findViewWithTag<View>(TAG) != null) {
            return
        }
        val cover = View(activity)
        cover.tag = TAG
        cover.isClickable = true
        cover.setBackgroundColor(Color.WHITE)
        root.addView(cover, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun hide(inputActivity: Activity) {
        val cover = inputActivity.window.decorView.findViewWithTag<View>(TAG) ?: return
        (cover.parent as? ViewGroup)?.removeView(cover)
    }
}
