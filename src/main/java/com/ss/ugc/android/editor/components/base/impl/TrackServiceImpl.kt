/*
 * Wraps a MultiTrackController built from an activity, its TrackPanel and the
 * CKTrackPanelViewModel, and keeps it from init until onDestroy. Reading multiTrackController
 * outside that span logs an IllegalStateException through EditorLog and returns null instead of
 * throwing.
 */
package com.ss.ugc.android.editor.components.base.impl

import androidx.fragment.app.FragmentActivity

import com.ss.ugc.android.editor.components.base.api.ITrackService
import com.ss.ugc.android.editor.track.TrackPanel
import com.ss.ugc.android.editor.track.viewmodels.CKTrackPanelViewModel

import unnamed.EditorLog
import unnamed.MultiTrackController

class TrackServiceImpl : ITrackService {
    override var multiTrackController: MultiTrackController? = null
        get() {
            if (!hasInit) {
                EditorLog.e(
                    "TrackServiceImpl", "ITrackService haven't init yet.",
                    IllegalStateException("ITrackService haven't init yet.")
                )
            }
            // Returns the field even when not initialised, so callers must handle null.
            return field
        }
        private set
    private var hasInit = false

    override fun init(
        activity: FragmentActivity,
        trackPanel: TrackPanel,
        trackViewModel: CKTrackPanelViewModel
    ) {
        // Unlike the preview service, every init builds a new controller and replaces the previous
        // one.
        multiTrackController = MultiTrackController(activity, trackPanel, trackViewModel)
        hasInit = true
    }

    /**
     * Resetting both fields makes later reads log an error again until init is called.
     */
    override fun onDestroy() {
        multiTrackController = null
        hasInit = false
    }
}
