/*
 * Builds one PreviewPanel from an NLEEditor and an activity on the first init and ignores later
 * init calls until onDestroy resets it. getPreviewPanel throws IllegalStateException before init
 * or after onDestroy, rather than returning null.
 */
package com.ss.ugc.android.editor.components.base.impl

import androidx.fragment.app.FragmentActivity

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.ugc.android.editor.components.base.api.IPreviewService

import unnamed.PreviewPanel

class PreviewServiceImpl : IPreviewService {
    private var previewPanel: PreviewPanel? = null

    private var hasInit = false

    override fun init(activity: FragmentActivity, nleEditor: NLEEditor) {
        // This guard keeps the first panel, so a different editor or activity passed later has no
        // effect.
        if (!hasInit) {
            previewPanel = PreviewPanel.Builder()
                .setEditor(nleEditor)
                .setActivity(activity)
                .build()
            hasInit = true
        }
    }

    override fun getPreviewPanel(): PreviewPanel? {
        if (!hasInit) {
            // Throws here, so callers must call init before they ask for the panel.
            throw IllegalStateException("IPreviewService haven't init yet.")
        }
        return previewPanel
    }

    override fun onDestroy() {
        previewPanel = null
        hasInit = false
    }
}
