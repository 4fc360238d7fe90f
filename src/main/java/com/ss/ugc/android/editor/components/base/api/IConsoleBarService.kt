package com.ss.ugc.android.editor.components.base.api

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.components.base.console.viewmodel.ConsoleBarViewModel
import unnamed.ConsoleBarContainer

/**
 * Stand-in for the video editor SDK's missing IConsoleBarService (outside code, not served by any registry):
 * the console bar module (play, undo, redo, full screen) and its bar.
 */
interface IConsoleBarService {
    val consoleBar: ConsoleBar?

    fun init(activity: FragmentActivity, container: ConsoleBarContainer)

    interface ConsoleBar {
        fun getViewModel(): ConsoleBarViewModel
    }
}
