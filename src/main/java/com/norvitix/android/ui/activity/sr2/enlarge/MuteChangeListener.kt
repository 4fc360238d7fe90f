/*
 * Keeps the shared ReelActivity.isMuted flag in step with system audio broadcasts. A ringer-mode
 * change re-reads the ringer mode from AudioManager, and a volume change always unmutes.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

class MuteChangeListener : BroadcastReceiver() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val VOLUME_ACTION = "android.media.VOLUME_CHANGED_ACTION"
        const val RINGER_MODE_ACTION = "android.media.RINGER_MODE_CHANGED"
    }

    /**
     * A normal ringer unmutes. Silent, vibrate and any other mode mute. Every volume change sets
     * the flag to false, whatever the level, and any other action is ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            RINGER_MODE_ACTION -> {
                val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                ReelActivity.isMuted =
                    when (audioManager.ringerMode) {
                        AudioManager.RINGER_MODE_NORMAL -> false
                        AudioManager.RINGER_MODE_SILENT -> true
                        AudioManager.RINGER_MODE_VIBRATE -> true
                        else -> true
                    }
            }

            VOLUME_ACTION -> {
                ReelActivity.isMuted = false
            }
        }
    }
}
