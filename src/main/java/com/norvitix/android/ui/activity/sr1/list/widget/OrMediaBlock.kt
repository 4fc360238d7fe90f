/*
 * Shows one photo or video tile and, for videos allowed to auto-play, drives an inline video
 * engine. Both setMedia overloads, usually reached through the setMediaModel binding adapter,
 * build an OrMediaViewModel, push it into the inflated binding and then call refreshPlayer.
 * refreshPlayer reads the model back, releases any previous engine and asks the shared player
 * delegate for a new engine, which arrives asynchronously. Window attach and visibility callbacks
 * then play or pause whatever engine is current. The static helpers pick the image URI for
 * animated thumbnails and gate auto-play on the network type for POI sources.
 */
package com.norvitix.android.ui.activity.sr1.list.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.net.toUri
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.widget.NetworkImageView
import com.belritec.util.Log
import unnamed.AppUtil
import unnamed.OrMediaBlockBinding
import unnamed.CKHomeDelegate

class OrMediaBlock @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated once in init with attachToRoot true, so the layout's views are children of this
     * block.
     */
    private val binding: OrMediaBlockBinding
    private var viewModel: OrMediaViewModel? = null
    /**
     * Created lazily on the first auto-play refresh and reused for every later media change.
     */
    private var player: CKHomeDelegate? = null
    /**
     * Set only inside the createEngine callback, so it stays null until that callback runs and
     * play or pause calls before then do nothing.
     */
    private var videoEngine: com.ss.ttvideoengine.TTVideoEngine? = null

    init {
        binding = DataBindingUtil.inflate<OrMediaBlockBinding>(LayoutInflater.from(context), com.norvitix.android.R.layout.or_media_block, this, true)
    }

    /**
     * Only PoiSr1 and PoiSr2 change behaviour, through canAutoPlay; Def and null behave the same.
     */
    enum class From {
        Def,
        PoiSr1,
        PoiSr2,
    }

    fun setVideoIconMargin(margin: Int) {
        // Assumes the icon sits directly in a FrameLayout; the same margin is applied to all four
        // sides.
        val lp = this.binding.videoIcon.layoutParams as LayoutParams
        lp.setMargins(margin, margin, margin, margin)
    }

    /**
     * Does nothing when mediaModel is null, so the previous model and engine stay in place.
     */
    fun setMedia(mediaModel: PhotoModel?, showIndicator: Boolean, from: From?) {
        mediaModel?.let { media ->
            this.binding.setLifecycleOwner(AppUtil.findActivityFromView(this))
            // A media item counts as a video whenever its videoUrls object exists, even if that
            // object holds no usable URL.
            val isVideo = media.videoUrls != null
            val isAutoPlay = canAutoPlay(from, media.isAutoPlay)
            val icon = media.videoUrls?.icon ?: ""
            val thumbnailGif = if (media.videoUrls != null) {
                media.videoUrls?.getThumbnailGif() ?: ""
            } else {
                // For photos the GIF thumbnail and the static thumbnail resolve to the same URL,
                // for example both become url when urls is null.
                media.urls?.let { NetworkImageView.getUrlByType(it, NetworkImageView.ORImageType.Photo_SR1) } ?: media.url ?: ""
            }
            val thumbnail = if (media.videoUrls != null) {
                media.videoUrls?.getThumbnail() ?: ""
            } else {
                media.urls?.let { NetworkImageView.getUrlByType(it, NetworkImageView.ORImageType.Photo_SR1) } ?: media.url ?: ""
            }
            val autoPlayMethod = media.autoPlayMethod
            val vm = OrMediaViewModel(isVideo, isAutoPlay, icon, thumbnailGif, thumbnail, autoPlayMethod, showIndicator)
            this.viewModel = vm
            binding.setViewModel(vm)
            // Flushes the bindings right away so refreshPlayer and the views see the new model in
            // this frame.
            binding.executePendingBindings()

            refreshPlayer()
        }
    }

    /**
     * Takes raw values instead of a PhotoModel and passes them positionally into the same
     * view-model constructor; auto-play is still filtered through canAutoPlay.
     */
    fun setMedia(isVideo: Boolean, isAutoPlay: Boolean, videoUrl: String, photoUrl: String, urlPlaceHolder: String, autoPlayMethod: Int, showIndicator: Boolean, from: From?) {
        this.binding.setLifecycleOwner(AppUtil.findActivityFromView(this))
        val canAutoPlay = canAutoPlay(from, isAutoPlay)
        val vm = OrMediaViewModel(isVideo, canAutoPlay, videoUrl, photoUrl, urlPlaceHolder, autoPlayMethod, showIndicator)
        this.viewModel = vm
        binding.setViewModel(vm)
        binding.executePendingBindings()

        refreshPlayer()
    }

    // Releases the current engine and, for auto-playing videos, binds a new one to the texture view.
    private fun refreshPlayer() {
        // Releasing first keeps at most one engine tied to this block when the media changes.
        if (this.videoEngine != null) {
            this.videoEngine?.releaseAsync()
            this.videoEngine = null
        }

        // Reads the model back through LiveData, so a missing model yields not-video, an empty URL
        // and no auto-play.
        val isVideo = this.viewModel?.mediaModel?.value?.isVideo == true
        val videoUrl = this.viewModel?.mediaModel?.value?.videoUrl ?: ""
        val isAutoPlay = this.viewModel?.mediaModel?.value?.isAutoPlay ?: false
        // Hidden by default so photos and non-auto-play videos never show a stale video surface.
        this.binding.textureView.visibility = View.GONE

        if (isVideo && videoUrl.isNotEmpty() && isAutoPlay) {
            binding.textureView.visibility = View.VISIBLE
            // Throws if the texture view is not hosted in an activity.
            val activity = AppUtil.findActivityFromView(binding.textureView)!!
            val textureView = binding.textureView
            if (this.player == null) {
                this.player = CKHomeDelegate(activity)
            }
            // The engine is stored only when the callback fires, then bound to the texture view
            // with the captured URL.
            this.player?.createEngine { videoEngine -> run {
                this.videoEngine = videoEngine
                this.player?.bindPlayerToTextureView(textureView, this.videoEngine, videoUrl, true, true)
            } }
        }
    }

    /**
     * Android also calls this when an ancestor's visibility changes, so hiding a parent pauses
     * playback too.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        Log.d(TAG, "onVisibilityChanged visibility => $visibility")

        if (visibility == View.VISIBLE) {
            playVideo()
        } else {
            pauseVideo()
        }
    }

    /**
     * Resumes playback when a recycled block is attached again, provided an engine still exists.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.d(TAG, "onAttachedToWindow")

        playVideo()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d(TAG, "onDetachedFromWindow")

        pauseVideo()

        // Releasing on detach means a reattached block only plays again after setMedia or
        // refreshPlayer creates a new engine.
        this.videoEngine?.releaseAsync()
        this.videoEngine = null
    }

    private fun playVideo() {
        this.videoEngine?.play()
    }

    private fun pauseVideo() {
        this.videoEngine?.pause()
    }

    companion object {
        private const val TAG = "OrMediaBlock"

        const val MAX_MEDIA_COUNT = 8

        @JvmStatic
        @BindingAdapter(
            value = [
                "mediaModel",
                "mediaIsVideo",
                "mediaIsAutoPlay",
                "mediaVideoUrl",
                "mediaPhotoUrl",
                "mediaPlaceHolderUrl",
                "meidaAutoPlayMethod",
                "showIndicator",
                "from",
            ],
            requireAll = false,
        )
        /**
         * With requireAll false any subset of attributes triggers this; a non-null mediaModel wins
         * and the loose values are ignored.
         */
        fun setMediaModel(block: OrMediaBlock, mediaModel: PhotoModel?, mediaIsVideo: Boolean?, mediaIsAutoPlay: Boolean?, mediaVideoUrl: String?, mediaPhotoUrl: String?, mediaPlaceHolderUrl: String?, autoPlayMethod: Int?, showIndicator: Boolean?, from: From? = From.Def) {
            if (mediaModel != null) {
                block.setMedia(mediaModel, showIndicator ?: true, from)
            } else {
                // Missing values default to not-video, no auto-play, empty URLs, method 2 and a
                // visible indicator.
                block.setMedia(mediaIsVideo ?: false, mediaIsAutoPlay ?: false, mediaVideoUrl ?: "", mediaPhotoUrl ?: "", mediaPlaceHolderUrl ?: "", autoPlayMethod ?: 2, showIndicator
                    ?: true, from)
            }
        }

        @JvmStatic
        @BindingAdapter(
            value = [
                "animatedUrl",
                "animatedRid",
                "placeHolderUrl",
                "isAutoPlay",
                "thumbnailGifEnabled",
            ],
            requireAll = false,
        )
        fun setAnimatedProperties(view: SimpleDraweeView, animatedUrl: String?, animatedRid: Int?, placeHolderUrl: String?, isAutoPlay: Boolean?, thumbnailGifEnabled: Boolean?) {
            view.visibility = View.VISIBLE
            // Rebuilt on every call so each bind gets centre-crop scaling and a transparent
            // placeholder.
            view.hierarchy = GenericDraweeHierarchyBuilder(view.resources)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImage(ColorDrawable(Color.TRANSPARENT))
                .build()

            // A resource id always wins and is loaded through a res URI built from the id.
            val uri = if (animatedRid != null) {
                Uri.Builder().scheme("res").path(animatedRid.toString()).build()
            } else {
                // Null flags count as enabled, so the animated URL is used unless either flag is
                // explicitly false.
                if (!animatedUrl.isNullOrEmpty() && thumbnailGifEnabled != false && isAutoPlay != false) {
                    animatedUrl.toUri()
                } else if (!placeHolderUrl.isNullOrEmpty()) {
                    placeHolderUrl.toUri()
                }else if (!animatedUrl.isNullOrEmpty()) {
                    animatedUrl.toUri()
                } else {
                    Uri.EMPTY
                }
            }

            Log.d("logGif", "a/e($isAutoPlay/$thumbnailGifEnabled), uri($uri)")
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(thumbnailGifEnabled != false && isAutoPlay != false)
                .build()

            view.controller = controller
        }

        // For POI SR1/SR2, auto-play is only allowed on Wi-Fi without a VPN.
        @JvmStatic
        fun canAutoPlay(from: From?, isAutoPlay: Boolean): Boolean {
            val context = NorviTixApplication.getInstance(arrayOf(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
            // Any other source, including null, returns the caller's flag unchanged.
            return if (from == From.PoiSr1 || from == From.PoiSr2) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // Before API 23 the older NetworkInfo calls are used; no active network gives
                    // isWIFI false.
                    val isWIFI = connectivityManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
                    val isVPN = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN)?.isConnected == true
                    isWIFI && !isVPN && isAutoPlay
                } else {
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    val caps: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(network)

                    // A null capabilities result, such as with no active network, makes isWIFI
                    // false and so disables auto-play.
                    val isWIFI = caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                    val isVPN = caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
                    isWIFI && !isVPN && isAutoPlay
                }
            } else {
                isAutoPlay
            }
        }
    }
}
