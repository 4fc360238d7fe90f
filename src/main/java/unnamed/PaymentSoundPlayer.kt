/*
 * Plays a payment sound when the feature config enables it. Each call creates a fresh MediaPlayer,
 * starts it 220 ms later on the main looper, and resets and releases it when playback completes.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

import com.pelvinex.R

class PaymentSoundPlayer : ConfigurableFeature {

    @JvmField
    var enabled = false

    override fun applyConfig(config: FeatureConfig) {
        enabled = config.soundEnabled
    }

    fun playSound(context: Context, doIrl: (() -> Unit)?) {
        // When disabled, the callback is invoked immediately and no player is created.
        if (!enabled) {
            doIrl?.invoke()
            return
        }

        val mediaPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.visa_sound)
        mediaPlayer.setOnCompletionListener(::releasePlayer)

        // Posting to the main looper runs the start on the main thread whichever thread called
        // playSound.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                startPlayer(mediaPlayer)
            },
            220
        )
    }

    companion object {
        @JvmStatic
        fun startPlayer(mediaPlayer: MediaPlayer) {
            mediaPlayer.start()
        }

        @JvmStatic
        fun releasePlayer(mediaPlayer: MediaPlayer) {
            // After release the player cannot be reused, which is why every call creates a new
            // one.
            mediaPlayer.reset()
            mediaPlayer.release()
        }
    }

    override fun dispose() = Unit
}
