package com.ss.ugc.android.editor.track.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.ies.nle.editor_jni.NLETrack

/**
 * Stand-in for the video editor SDK's missing CKTrackPanelViewModel (outside code, not served by
 * any registry): the track panel's state, kept per activity for the track service.
 */
class CKTrackPanelViewModel : ViewModel() {
    /** The tracks the panel shows. */
    val tracksLiveData = MutableLiveData<List<NLETrack>>()
}
