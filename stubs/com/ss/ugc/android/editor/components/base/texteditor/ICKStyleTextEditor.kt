package com.ss.ugc.android.editor.components.base.texteditor

import androidx.fragment.app.FragmentActivity

/**
 * Stand-in for the video editor SDK's missing ICKStyleTextEditor (outside code, not served by any
 * registry): the text editor module (registered in the ServiceManager when built).
 */
interface ICKStyleTextEditor {
    val isResetState: Boolean

    fun init(activity: FragmentActivity, containerId: Int)

    fun show()

    fun hide()

    fun resetState()
}
