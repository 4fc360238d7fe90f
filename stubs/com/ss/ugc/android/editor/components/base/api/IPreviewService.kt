package com.ss.ugc.android.editor.components.base.api

import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLEEditor
import unnamed.IPreviewPanel

/**
 * Stand-in for the video editor SDK's missing IPreviewService (outside code, not served by any registry):
 * the preview module and its panel.
 */
interface IPreviewService {
    val previewPanel: IPreviewPanel?

    fun init(activity: FragmentActivity, editor: NLEEditor)
}
