/*
 * Sets up a reel's video once a TTVideoEngine is ready. It registers a playback-start listener,
 * passes the engine to the fragment, shows the texture view with tap handling, and then binds the
 * current photo's full video URL.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import android.view.TextureView
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.norvitix.android.network.models.PhotoModel
import com.ss.ttvideoengine.TTVideoEngine

import unnamed.ReelPreviewHost
import unnamed.ReelVideoPlayer
import unnamed.DebouncedClickListener

class VideoEngineCallback(
  private val player: ReelVideoPlayer,
  private val fragment: ReelFragment,
) : (TTVideoEngine) -> Unit {
  override fun invoke(param1: TTVideoEngine) {
    return setupPlayer(engine = param1)
  }

  fun setupPlayer(engine: TTVideoEngine) {
    // On playback start, this listener updates the fragment state and UI, then notifies the
    // hosting activity only if that activity implements ReelPreviewHost.
    player.setOnPlaybackStartListener {
      fragment.onPlaybackStart()
      fragment.updatePlaybackUi()
      val activity: FragmentActivity? = fragment.activity
      val bridgeContext: ReelPreviewHost? = activity as?
          ReelPreviewHost
      if (bridgeContext != null) {
        bridgeContext.onContentShown()
      }
    }
    fragment.setupEngine(engine = engine)
    val view: TextureView = fragment.binding!!.textureView
    view.visibility = View.VISIBLE
    // A double tap always sets playback to playing, while a single tap toggles it, so a double tap
    // never pauses.
    view.setOnClickListener(object : DebouncedClickListener() {
      override fun onDoubleClick() {
        fragment.playerController.setPlaying(true)
      }

      override fun onSingleClick() {
        fragment.playerController.togglePlayback()
      }
    })
    // The mute flag is false when the view model or its value is null; currentPhoto must be a
    // PhotoModel or the cast throws.
    val isMute: Boolean? = fragment.reelViewModel()?.enabledLive?.value
    // The fifth parameter of bindVideo is left at its default value.
    player.bindVideo(view, engine,
        (fragment.currentPhoto() as PhotoModel).videoUrls?.full, isMute ?: false)
  }
}
