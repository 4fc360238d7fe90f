package com.ss.ugc.android.editor.components.cover

import androidx.lifecycle.ViewModel
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.ss.ugc.android.editor.core.NLEEditorContext
import unnamed.EditorContextHelper

/**
 * The cover screen's state: the editor context it edits (VideoCoverFragment binds it) and the
 * cover's frame time and image as the screen found them, put back when the screen is left unsaved.
 */
class VideoCoverViewModel : ViewModel() {
    private var editorContext: NLEEditorContext? = null
    private var openedCoverTime = 0L
    private var openedSnapshot: NLEResourceNode? = null

    fun bind(editorContext: NLEEditorContext) {
        this.editorContext = editorContext
        val cover = EditorContextHelper.getNleModel(editorContext).cover ?: return
        openedCoverTime = cover.coverTime
        openedSnapshot = cover.snapshot
    }

    /** Records the cover as it now stands as one undo step. */
    fun saveCoverModel() {
        editorContext?.let { EditorContextHelper.done(it) }
    }

    /** Puts back the cover as the screen found it. */
    fun exit() {
        val cover = editorContext?.let { EditorContextHelper.getNleModel(it).cover } ?: return
        cover.coverTime = openedCoverTime
        cover.snapshot = openedSnapshot
    }
}
