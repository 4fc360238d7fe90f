package com.ss.ugc.android.editor.main.bottom.panel.sticker.template

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import unnamed.EditViewModelFactory

/**
 * Stand-in for the video editor SDK's missing TextTemplateViewModel (outside code, not served by any
 * registry): the text-template actions of the editor. They edit the NLE engine's slots, which are
 * not built, so each does nothing.
 */
class TextTemplateViewModel(activity: FragmentActivity) : BaseEditorViewModel(activity) {
    fun splitSlot() {}
    fun copySlot() {}
    fun removeTextTemplate() {}

    companion object {
        fun getInstance(activity: FragmentActivity): TextTemplateViewModel =
            EditViewModelFactory.viewModelProvider(activity).get(TextTemplateViewModel::class.java)
    }
}
