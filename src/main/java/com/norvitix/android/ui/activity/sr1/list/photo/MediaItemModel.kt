/*
 * Drives one media item in a list by inflating a video or photo layout into a weakly held
 * container and, for video, creating a TTVideoEngine asynchronously and attaching it to the
 * layout's TextureView. Until bind() has run, binding and player are null, so the playback calls
 * do nothing. release() marks the model released so that a late engine callback frees its engine
 * instead of keeping it. startPlayback and stopPlayback queue play or pause on the view, swap the
 * indicator image, and report state through Callback only for the video layout.
 */
package com.norvitix.android.ui.activity.sr1.list.photo

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.widget.NetworkImageView
import com.belritec.util.Log
import com.ss.ttvideoengine.TTVideoEngine
import java.lang.ref.WeakReference
import unnamed.AppUtil
import unnamed.CommonUtils
import unnamed.MediaPlaybackController.MediaPlaybackHost
import unnamed.CKHomeDelegate
import unnamed.RawPhotoBinding
import unnamed.RawVideoBinding

/**
 * The container is held weakly, so bind does nothing once it has been collected; the autoPlay
 * argument only controls the rounded outline, while photo.isAutoPlay picks the layout and starts
 * playback.
 */
class MediaItemModel(
    private val containerRef: WeakReference<ViewGroup?>?,
    private val photo: PhotoModel?,
    private val listener: View.OnClickListener?,
    private val index: Int = 0,
    private val callback: Callback? = null,
    private val autoPlay: Boolean = true
) : ViewModel(), MediaPlaybackHost {

    /**
     * Receives true when the video view is set up or playback starts, and false on stop or
     * release.
     */
    interface Callback {
        fun onPlayStateChanged(isPlaying: Boolean)
    }

    // region UI member
    private var margin: Int? = null
    /**
     * Replaced on every bind; the engine callback compares its own binding with this one by
     * identity to detect that a newer bind took over.
     */
    private var binding: ViewDataBinding? = null

    private var percentDownloaded = 0f

    private val clickListener: View.OnClickListener? = listener
    // endregion

    fun thumbnailUrl(): String? {
        // Returns the video thumbnail whenever videoUrls exists, which may be null; otherwise the
        // Photo_SR1 URL from urls, then url, then an empty string.
        return if (photo?.videoUrls != null) {
            photo?.videoUrls?.thumbnail
        } else {
            photo?.urls?.let { NetworkImageView.getUrlByType(it, NetworkImageView.ORImageType.Photo_SR1) }
                ?: photo?.url ?: ""
        }
    }

    fun position(): Int {
        return index
    }

    fun getClickListener(): View.OnClickListener? {
        return clickListener
    }

    // region player
    private var player: TTVideoEngine? = null
    /**
     * Set by release and cleared by bind; an engine that arrives while it is true is freed at
     * once.
     */
    private var released = false
    /**
     * Set by startPlayback and cleared by stopPlayback, so a stop before a queued play runs
     * cancels that play.
     */
    private var playRequested = false

    override fun release() {
        // The flag is set first, so an engine still being created is discarded when its callback
        // fires.
        released = true
        stopPlayback()
        player?.releaseAsync()
        player = null

        binding?.root?.findViewById<TextureView?>(R.id.textureView)?.surfaceTextureListener = null

        // Reports false for either layout, even if nothing was playing.
        callback?.onPlayStateChanged(false)
    }

    override fun bind() {
        containerRef?.get()?.let { container ->
            photo ?: return
            // Cleared so a model that is bound again after release can accept a new engine.
            released = false

            val context = container.context
            val hasVideoUrl = photo.videoUrls != null
            val isAutoPlay = photo.isAutoPlay

            container.removeAllViews()
            val inflater = LayoutInflater.from(context)
            binding = DataBindingUtil.inflate(
                inflater,
                when {
                    // A video without isAutoPlay gets the photo layout, so setupVideoView does
                    // nothing for it.
                    hasVideoUrl && isAutoPlay -> R.layout.raw_video
                    else -> R.layout.raw_photo
                },
                null,
                false
            )
            // data binding variable id of the model
            binding?.setVariable(179, this)
            binding?.executePendingBindings()

            // The margin, in pixels, only reaches the video layout's card view and must be set
            // before bind.
            margin?.let {
                (((binding as? RawVideoBinding)?.cardView?.layoutParams) as? FrameLayout.LayoutParams)?.setMargins(it, it, it, it)
            }

            setupVideoView(binding)

            container.addView(binding?.root)
        }
    }

    private fun setupVideoView(binding: ViewDataBinding?) {
        if (binding is RawVideoBinding) {
            // Posted so the view is attached when its Activity is looked up.
            binding.textureView.post {
                // 1. resolve Activity context
                val activity = AppUtil.findActivityFromView(binding.textureView)

                // 2. pass surface holder
                if (activity?.isFinishing == false) {
                    val charged = CKHomeDelegate(activity)

                    charged.createEngine { engine ->
                        if (released || this@MediaItemModel.binding !== binding) {
                            engine.releaseAsync()
                            return@createEngine
                        }
                        this@MediaItemModel.player = engine

                        charged.bindPlayerToTextureView(
                            binding.textureView,
                            engine,
                            iconUrl(),
                            true,
                            photo?.isAutoPlay == true
                        )

                        when {
                            // Starts at once only for autoplay items; otherwise the engine is left
                            // paused.
                            photo?.isAutoPlay == true -> startPlayback()
                            else -> stopPlayback()
                        }

                    }
                }

                // 3. apply transformation
                if (autoPlay) {
                    // Clips the texture to a 16dp rounded rectangle inset by the view's padding.
                    binding.textureView.apply {
                        outlineProvider = object : ViewOutlineProvider() {
                            override fun getOutline(view: View, outline: Outline?) {
                                outline?.setRoundRect(
                                    view.paddingStart,
                                    view.paddingTop,
                                    view.width - view.paddingEnd,
                                    view.height - view.paddingBottom,
                                    CommonUtils.dpToPxFloat(binding.root.context, 16)
                                )
                            }
                        }
                        clipToOutline = true
                    }
                }
            }

            // Reported as soon as the post is queued, before any engine exists.
            callback?.onPlayStateChanged(true)
        }
    }

    // endregion

    fun iconUrl(): String? {
        return photo?.videoUrls?.icon
    }

    override fun startPlayback() {
        // When the player is missing or not playing, a play is queued and playRequested marks it
        // as wanted.
        if (player?.playbackState != TTVideoEngine.PLAYBACK_STATE_PLAYING) {
            Log.d("MediaItemModel", "state = ${player?.playbackState}")
            playRequested = true
            binding?.root?.post {
                if (playRequested) player?.play()
            }

            binding?.root?.context?.let {
                // The video layout shows the animated GIF; the photo layout shows a still frame of
                // the same drawable.
                when (val b = binding) {
                    is RawVideoBinding -> Glide.with(it).asGif().load(R.drawable.sound_movement_icon).into(b.imageView)
                    is RawPhotoBinding -> Glide.with(it).asBitmap().load(R.drawable.sound_movement_icon).into(b.imageView)
                }
            }

        }

        if (binding is RawVideoBinding) {
            callback?.onPlayStateChanged(true)
        }
    }

    override fun stopPlayback() {
        playRequested = false
        // The pause and icon swap happen only while playing, but playRequested is cleared in every
        // case.
        if (player?.playbackState == TTVideoEngine.PLAYBACK_STATE_PLAYING) {
            binding?.root?.post {
                player?.pause()
            }

            binding?.root?.context?.let {
                when (val b = binding) {
                    is RawVideoBinding -> Glide.with(it).asBitmap().load(R.drawable.sound_movement_icon).into(b.imageView)
                    is RawPhotoBinding -> Glide.with(it).asBitmap().load(R.drawable.sound_movement_icon).into(b.imageView)
                }
            }
        }


        // Only the video layout reports state changes.
        if (binding is RawVideoBinding) {
            callback?.onPlayStateChanged(false)
        }
    }

    fun setMargin(value: Int) {
        margin = value
    }
}
