/*
 * Supplies the audio-record fragment and forwards the view model's wave points and record state to
 * caller callbacks, with each observer bound to the given activity's lifecycle.
 */
package com.ss.ugc.android.editor.components.recorder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.ss.ugc.android.editor.components.base.api.ISoundRecordService
import unnamed.LayoutModifierNode_CC

class SoundRecordService : ISoundRecordService {
    /**
     * Each call builds a new fragment instance.
     */
    override fun showAudioRecordFragment(): Fragment = AudioRecordFragment()
    override fun recordWavePointsChanged(
        activity: FragmentActivity,
        result: (List<Float>) -> Unit
    ) {
        // Null emissions are skipped, so result only receives non-null lists.
        AudioRecordViewModel.setCustomHttpHeaders(activity).recordWavePoints.observe(activity, Observer {
            it?.apply(result)
        })
    }

    override fun recordStateChanged(
        activity: FragmentActivity,
        result: (LayoutModifierNode_CC) -> Unit
    ) {
        // As with wave points, null states never reach result.
        AudioRecordViewModel.setCustomHttpHeaders(activity).recordState.observe(activity, Observer {
            it?.apply(result)
        })
    }
}
