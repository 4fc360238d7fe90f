/*
 * Contract to show a launch screen over a given activity, optionally full-screen, and to hide it
 * again.
 */
package com.norvitix.mpsdk.interfaces

import android.app.Activity

interface ILaunchScreen {
    fun show(activity: Activity, fullScreen: Boolean)
    fun hide(inputActivity: Activity)
}
