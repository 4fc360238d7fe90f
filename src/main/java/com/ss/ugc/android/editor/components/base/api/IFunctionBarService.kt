package com.ss.ugc.android.editor.components.base.api

import androidx.fragment.app.FragmentActivity
import unnamed.DefaultFunctionBarConfig
import unnamed.FuncBarController

/**
 * Stand-in for the video editor SDK's missing IFunctionBarService (outside code, not served by any registry):
 * the function bar module, registered in the ServiceManager when built; init returns the id of the bar
 * made in the given containers.
 */
interface IFunctionBarService {
    fun init(activity: FragmentActivity, config: DefaultFunctionBarConfig, barContainerId: Int, panelContainerId: Int): Int
    fun getFuncBarController(id: Int): FuncBarController?
    fun onDestroy(id: Int)

    companion object {
        /** The id of no bar. */
        fun getDefaultId(): Int = -1
    }
}
