package com.ss.ugc.android.editor.base.functions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Stand-in for the video editor SDK's missing ShowPanelFragmentEvent (outside code, not served by
 * any registry; written from unnamed.BottomPanel): the activity's event of the tag of the panel
 * fragment shown last.
 */
class ShowPanelFragmentEvent : ViewModel() {
    val showPanelFragmentEvent = MutableLiveData<String?>()
}
