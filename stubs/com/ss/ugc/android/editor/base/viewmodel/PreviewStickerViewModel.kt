package com.ss.ugc.android.editor.base.viewmodel

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.viewmodel.adapter.StickerUIViewModel
import unnamed.EditViewModelFactory

/**
 * Stand-in for the video editor SDK's missing PreviewStickerViewModel (outside code, not served by
 * any registry): the preview's sticker view model of the activity, with the activity's sticker UI
 * events.
 */
class PreviewStickerViewModel(activity: FragmentActivity) : BaseEditorViewModel(activity) {
    val stickerUIViewModel: StickerUIViewModel = StickerUIViewModel.getInstance(activity)

    companion object {
        fun getInstance(activity: FragmentActivity): PreviewStickerViewModel =
            EditViewModelFactory.viewModelProvider(activity).get(PreviewStickerViewModel::class.java)
    }
}
