package com.ss.ugc.android.editor.base.viewmodel.adapter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.InfoStickerOperationEvent

/**
 * Stand-in for the video editor SDK's missing StickerUIViewModel (outside code, not served by any
 * registry): the sticker UI events of the activity (operations on info stickers in the preview).
 */
class StickerUIViewModel : ViewModel() {
    val infoStickerOperation = MutableLiveData<InfoStickerOperationEvent?>()

    companion object {
        fun getInstance(activity: FragmentActivity): StickerUIViewModel =
            ViewModelProvider(activity).get(StickerUIViewModel::class.java)
    }
}
