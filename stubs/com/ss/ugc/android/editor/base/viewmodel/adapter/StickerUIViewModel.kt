package com.ss.ugc.android.editor.base.viewmodel.adapter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.InfoStickerOperationEvent
import unnamed.SelectSlotEvent
import unnamed.TextOperation

/**
 * Stand-in for the video editor SDK's missing StickerUIViewModel (outside code, not served by any
 * registry): the sticker UI events of the activity (operations on info and text stickers in the
 * preview, the sticker selected there: null when none).
 */
class StickerUIViewModel : ViewModel() {
    val infoStickerOperation = MutableLiveData<InfoStickerOperationEvent?>()
    val textOperation = MutableLiveData<TextOperation?>()
    private val selectStickerEvent = MutableLiveData<SelectSlotEvent?>()

    fun getSelectStickerEvent(): LiveData<SelectSlotEvent?> = selectStickerEvent

    companion object {
        fun getInstance(activity: FragmentActivity): StickerUIViewModel =
            ViewModelProvider(activity).get(StickerUIViewModel::class.java)
    }

    /** Asks the open text panel to close (true). */
    val closeTextPanelEvent = MutableLiveData<Boolean?>()

    /** The text panel has closed. */
    val closeTextPanelEventV1 = MutableLiveData<Unit>()
}
