package com.ss.ugc.android.editor.base.functions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Stand-in for the video editor SDK's missing BaseFunctionHandler (outside code, not served by any
 * registry): the base of the function bar's handlers; a handler takes the items it knows and shows
 * their panel fragment in the panel container.
 */
abstract class BaseFunctionHandler(val activity: FragmentActivity, @IdRes val containerId: Int) {
    var functionItemDeleted: ((FunctionItem) -> Unit)? = null
    var onCloseCallback: (() -> Unit)? = null

    abstract fun isNeedHandle(funcItem: FunctionItem): Boolean

    abstract fun onHandleClicked(funcItem: FunctionItem)

    open fun onExpendChildren(funcItem: FunctionItem): Boolean = false

    protected fun showFragment(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commitAllowingStateLoss()
    }
}
