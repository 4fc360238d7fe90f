package com.ss.ugc.android.editor.components.base.api

import androidx.fragment.app.FragmentActivity
import unnamed.FuncBarController

/**
 * Stand-in for the video editor SDK's missing ITTSService (outside code, not served by any registry):
 * an optional editor module that adds its own function handlers to the bar.
 */
interface ITTSService {
    fun addFunctionHandler(activity: FragmentActivity, controller: FuncBarController)
}
