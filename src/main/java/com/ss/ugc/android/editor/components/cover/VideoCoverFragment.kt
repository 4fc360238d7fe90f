package com.ss.ugc.android.editor.components.cover

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import unnamed.EditorContextHelper
import unnamed.EditorContextProvider

/**
 * The cover screen's panel (VideoCoverActivity adds it): it binds the screen's state to the
 * activity's editor context and resets the cover to the video's first frame with no image. Its
 * arguments are the cover type and source the screen was opened with and the text panel's container.
 */
class VideoCoverFragment : Fragment() {
    private val editorContext by lazy { EditorContextProvider.fromFragment(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelProvider(requireActivity()).get(VideoCoverViewModel::class.java).bind(editorContext)
    }

    fun resetCover() {
        val cover = EditorContextHelper.getNleModel(editorContext).cover ?: return
        cover.coverTime = 0L
        cover.snapshot = null
        EditorContextHelper.commit(editorContext)
    }

    companion object {
        fun newInstance(coverType: String, fromType: Int, textPanelContainerId: Int) = VideoCoverFragment().apply {
            arguments = bundleOf(
                "cover_type" to coverType,
                "extra_key_from_type" to fromType,
                "text_panel_container" to textPanelContainerId
            )
        }
    }
}
