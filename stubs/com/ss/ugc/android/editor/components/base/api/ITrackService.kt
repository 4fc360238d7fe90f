package com.ss.ugc.android.editor.components.base.api

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.track.TrackPanel
import com.ss.ugc.android.editor.track.viewmodels.CKTrackPanelViewModel

/**
 * Stand-in for the video editor SDK's missing ITrackService (outside code, not served by any registry):
 * the track module that drives the track panel.
 */
interface ITrackService {
    fun init(activity: FragmentActivity, trackPanel: TrackPanel, viewModel: CKTrackPanelViewModel)
}
