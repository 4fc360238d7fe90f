/*
 * getInstance lazily creates one shared PlayerManager. That manager builds its ExoPlayer on the
 * first getPlayer call, using a progressive media source over a default data source. release frees
 * the player and clears the field, so a later getPlayer builds a new one.
 */
package unnamed

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

/**
 * Holds a single lazily created ExoPlayer instance.
 */
class PlayerManager {
    private var player: ExoPlayer? = null

    fun getPlayer(context: Context): ExoPlayer? {
        // Only the first call's context is used; later contexts are ignored until release.
        if (player == null) {
            createPlayer(context)
        }
        return player
    }

    fun release() {
        player?.release()
        player = null
    }

    /** Pauses the shared player if one was created; nothing is created here. */
    fun pause() {
        player?.pause()
    }

    private fun createPlayer(context: Context) {
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val mediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)

        player = ExoPlayer.Builder(context)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
    }

    companion object {
        private var instance: PlayerManager? = null

        @JvmStatic
        fun getInstance(): PlayerManager? {
            if (instance == null) {
                instance = PlayerManager()
            }
            return instance
        }
    }
}
