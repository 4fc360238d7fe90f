package com.ss.ugc.android.editor.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Stand-in for the video editor SDK's missing StickerGestureViewModel (outside code, not served by
 * any registry): the editor screen's sticker gesture state; holds whether a sticker panel is open.
 */
class StickerGestureViewModel : ViewModel() {
    val stickerPanelVisibility = MutableLiveData<Boolean>()

    /** Whether the text panel is open. */
    val textPanelVisibility = MutableLiveData<Boolean>()
}
