/*
 * A timer tick that sends the shared player's current position and a fixed duration to the
 * listener, passing any failure to ASSERT.
 */
package unnamed

import java.util.TimerTask

class ProgressTask(val onProgress: ((Int, Int) -> Unit)?, val duration: Int): TimerTask() {
    override fun run() {
        try {
            val currentPosition = PreviewPlayer.mediaPlayer?.currentPosition ?: 0
            onProgress?.invoke(currentPosition, duration)
        } catch (e: Exception) {
            "media player:".ASSERT(e)
        }
    }
}
