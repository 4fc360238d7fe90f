package com.ss.ugc.android.editor.components.base.api

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.track.TrackPanel
import com.ss.ugc.android.editor.track.viewmodels.CKTrackPanelViewModel
import unnamed.MultiTrackController

/**
 * Stand-in for the video editor SDK's missing ITrackService (outside code, not served by any registry):
 * the track module that drives the track panel.
 */
interface ITrackService {
    fun init(activity: FragmentActivity, trackPanel: TrackPanel, viewModel: CKTrackPanelViewModel)

    /** The track panel's controller once init has run (null before). */
    val multiTrackController: MultiTrackController?

    /** Drops the controller; multiTrackController is null again. */
    fun onDestroy()
}
