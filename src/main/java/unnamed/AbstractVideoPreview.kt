/*
 * Base class for a preview page that plays a video on a TextureView; subclasses supply how a URI
 * is bound and may override which views are looked up. onCreate clears the flags and looks up the
 * texture, thumbnail and loading views in the container. onDataRejected creates the player once,
 * prepares it looping on the given resource, and hands it a new Surface whenever the texture
 * becomes available. Lifecycle events, page selection, current-data changes and transition
 * progress route through setupViews to play and pauseVideoActual to pause. onDestroy reports a
 * VideoPlayed event if the player was prepared, then stops and releases the player and surface.
 */
package unnamed

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.creativex.mediaimport.R
import com.ss.android.ugc.tools.utils.UIUtils

abstract class AbstractVideoPreview<DATA, IMAGE_VIEW : View>(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    layout: PreviewLoader<DATA>? = null,
    parent: ViewGroup? = null,
    attachToRoot: Boolean = false,
    initial: List<PreviewPlugin<DATA>> = listOf(),
    viewProvider: ((menu: Boolean, viewType: DATA) -> Pair<View, Boolean>)? = null,
    configure: (ViewConfig.() -> Unit)? = null,
    private val playerFactory: () -> VideoPlayer
) : BaseMediaPreview<DATA>(
    context, lifecycleOwner, layout, parent, attachToRoot, viewProvider, initial
), MediaPreview<DATA> {
    /**
     * Built with the defaults, then the caller's configure block runs on it, so every later read
     * sees the caller's overrides.
     */
    protected val viewConfig = ViewConfig().also { configure?.invoke(it) }
    private val attachToRoot = attachToRoot
    protected lateinit var textureView: TextureView
    protected var surface: Surface? = null
    protected var thumbnailView: IMAGE_VIEW? = null
    private var loadingView: View? = null
    protected var player: VideoPlayer? = null
    /**
     * On resume, playback restarts only when the page is both selected and active; an unselected
     * page is paused instead. setLifecycleObserver replaces this object entirely, which drops this
     * behavior.
     */
    private var lifecycle: LifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            if (isPageSelected()) {
                if (isPageActive()) {
                    setupViews()
                }
            } else {
                pauseVideoActual()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            pauseVideoActual()
        }
    }

    // global status
    private var isDestroyed = false
    private var isUserPaused = false
    private var wasPlaying = false
    /**
     * Set once playback completes; the value is carried in the VideoPlayed event sent from
     * onDestroy.
     */
    private var resumeOnReady = false
    private var isPrepared = false
    /**
     * Set when setupViews runs before the player is prepared; onPrepared then calls setupViews
     * again and clears it, and pauseVideoActual also clears it so a pause cancels the deferred
     * start.
     */
    private var pendingResume = false


    protected abstract fun bindUri(uri: Uri)

    override fun setLifecycleObserver(lifecycleObserver: LifecycleObserver) {
        lifecycle = lifecycleObserver
    }

    override fun getLifecycleObserver() = lifecycle

    override fun onSelectedChanged(b: Boolean) {
        super.onSelectedChanged(b)
        if (b && isPageSelected()) {
            setupViews()
        } else {
            pauseVideoActual()
        }
    }

    override fun onCurrentDataChanged(v: DATA) {
        super.onCurrentDataChanged(v)
        // When the data is not the current item, stop takes the value of viewConfig.loop, so with
        // the default loop = true a prepared player is also rewound to 0.
        if (v == currentData()) {
            setupViews()
        } else {
            pauseVideoActual(viewConfig.loop)
        }
    }

    override fun onCreate() {
        // Flags are cleared before the base class runs, and views are looked up only after
        // super.onCreate, so containerView is read after the base setup.
        resetFlags()
        super.onCreate()
        bindViews()
    }

    private fun bindViews() {
        if (viewConfig.keepScreenOn) {
            containerView.keepScreenOn = true
        }
        attachListenerToContainer()
        bindThumbnailView()
        bindLoadingView()
    }

    private fun attachListenerToContainer() {
        textureView = findTextureView(containerView)
    }

    private fun bindThumbnailView() {
        thumbnailView = findThumbnailView(containerView)
    }

    private fun bindLoadingView() {
        loadingView = findLoadingView(containerView)
    }

    override fun onDataLoading(v: DATA) {
        super.onDataLoading(v)
        // Texture and thumbnail stay hidden while data loads; onDataRejected shows the texture
        // again.
        ViewUtils.setVisibleOrGone(textureView, false)
        thumbnailView?.let { ViewUtils.setVisibleOrGone(it, false) }
    }

    override fun onDataMissing(v: DATA, preview: Uri) {
        super.onDataMissing(v, preview)
        bindUri(getUri(v))
    }

    override fun onDataRejected(v: DATA, resource: Uri) {
        super.onDataRejected(v, resource)
        ViewUtils.setVisibleOrGone(textureView, true)
        if (!isUserPaused) {
            loadingView?.let { ViewUtils.setVisibleOrGone(it, true) }
        }
        // Only the first call creates and prepares a player; later calls only update view
        // visibility.
        if (player != null) {
            return
        }
        player = playerFactory()
        bindUri(resource)
        onVideoBound(v)
        preparePlayer(resource)
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                val player = player ?: return
                // Releases any earlier Surface before wrapping the new SurfaceTexture, so at most
                // one Surface is held.
                this@AbstractVideoPreview.surface?.release()
                val surface = Surface(surfaceTexture)
                this@AbstractVideoPreview.surface = surface
                player.setSurface(surface)
            }

            override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, i: Int, i1: Int) {

            }

            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {

            }
        }
    }

    protected open fun preparePlayer(source: Uri) {
        player?.also {
            it.setLooping(true)
            it.setSource(source)
            it.setListener(object : VideoPlayerListener.Adapter {
                override fun onPrepared(player: VideoPlayer) {
                    isPrepared = true
                    // A player that finishes preparing while its page is not selected is paused at
                    // once.
                    if (!isPageSelected()) {
                        player.pause()
                    }
                    updateViewSize(player.getVideoWidth(), player.getVideoHeight())
                    // Completes a start that setupViews requested before preparation.
                    if (pendingResume) {
                        setupViews()
                        pendingResume = false
                    }
                }

                override fun onRenderStart() {
                    isUserPaused = true
                    thumbnailView?.let { view -> ViewUtils.setVisibleOrGone(view, false) }
                    loadingView?.let { view -> ViewUtils.setVisibleOrGone(view, false) }
                }

                override fun onCompletion() {
                    super.onCompletion()
                    resumeOnReady = true
                }
            })
        }
    }

    /**
     * Fits the video to the screen width, or to the screen height if the fitted height would not
     * fit. Example: a 1080x2340 screen and a 1920x1080 video give h = 607.5, so 1080x607; a
     * 1080x1920 screen and a 720x1600 video give h = 2400 >= 1920, so width 864 and height 1920.
     */
    open fun updateViewSize(videoWidth: Int, videoHeight: Int) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            return
        }
        var screenH = UIUtils.getScreenHeight(context)
        var screenW = UIUtils.getScreenWidth(context)
        // 宽请充满
        val h = screenW.toFloat() * videoHeight.toFloat() / videoWidth.toFloat()
        // 高超出了，需要宽匹配高
        if (h >= screenH.toFloat()) {
            screenW = (screenH.toFloat() * videoWidth.toFloat() / videoHeight.toFloat()).toInt()
        } else {
            screenH = h.toInt()
        }
        // The layout params are only reassigned when the size differs, so an unchanged size
        // triggers no new layout request.
        textureView.layoutParams?.also {
            if (it.width != screenW || it.height != screenH) {
                it.width = screenW
                it.height = screenH
                textureView.layoutParams = it
            }
        }
    }

    protected fun setupViews() {
        if (isDestroyed) {
            return
        }
        // The start is still attempted below; pendingResume lets onPrepared call this again once
        // preparation ends.
        if (!isPrepared) {
            pendingResume = true
        }
        player?.also {
            if (!it.isPlaying()) {
                it.start()
            }
        }
    }

    protected fun pauseVideoActual(stop: Boolean = false) {
        if (isDestroyed) {
            return
        }
        pendingResume = false
        player?.also {
            if (it.isPlaying()) {
                it.pause()
            }
            // The rewind is done only on a prepared player and only when stop is requested.
            if (it.isPrepared() && stop) {
                it.seekTo(0)
            }
        }
    }

    override fun createTransitionListener(): TransitionListener {
        val listener = super.createTransitionListener()
        return object : TransitionListener by listener {
            // wasPlaying records the last action taken here: once playing, only progress below 1
            // pauses; once paused, only progress exactly 1 resumes. For example, progress 0.3
            // while wasPlaying is false returns without any action.
            override fun onProgress(v: Float) {
                listener.onProgress(v)
                if (wasPlaying) {
                    if (v == 1f) {
                        return
                    }
                } else if (v != 1f) {
                    return
                }
                // Without a player there is nothing to pause or start, and wasPlaying stays
                // unchanged.
                if (player == null) {
                    return
                }
                if (v < 1f) {
                    pauseVideoActual()
                    wasPlaying = false
                } else if (v == 1f) {
                    setupViews()
                    wasPlaying = true
                }
            }
        }
    }

    override fun placeholder(): Placeholder? {
        return viewConfig.placeholder ?: super.placeholder()
    }

    override fun interactionHandler(): InteractionHandler {
        return viewConfig.interactions
    }

    override fun isAutoPlay() = viewConfig.autoPlay

    /**
     * Uses the attachToRoot value kept from the constructor.
     */
    override fun defaultProgressiveContainer(parent: ViewGroup): ViewGroup {
        return LayoutInflater.from(context).inflate(
            R.layout.tools_media_import_preview_video_root_view, parent, attachToRoot
        ) as ViewGroup
    }

    protected open fun findTextureView(root: ViewGroup): TextureView {
        return root.findViewById(R.id.video_texture)
    }

    protected open fun findThumbnailView(root: ViewGroup): IMAGE_VIEW {
        return root.findViewById(R.id.iv_video_thumbnail)
    }

    protected open fun findLoadingView(root: ViewGroup): View {
        return root.findViewById(R.id.video_loading)
    }

    /**
     * isPrepared and resumeOnReady are not reset here.
     */
    protected fun resetFlags() {
        isDestroyed = false
        isUserPaused = false
        wasPlaying = false
        pendingResume = false
    }

    override fun onDestroy() {
        // Makes repeated onDestroy calls do nothing after the first.
        if (isDestroyed) {
            return
        }
        isDestroyed = true
        if (isPrepared) {
            currentData()?.also {
                // Falls back to 0 when there is no player.
                val duration = player?.getCurrentPosition() ?: 0
                val result = PreviewEvent.VideoPlayed(it, duration, resumeOnReady)
                eventSubject().onNext(result)
            }
        }
        // The event is sent before the base teardown, and the player and surface are released
        // after it.
        super.onDestroy()
        player?.stop()
        player?.release()
        surface?.release()
    }

    /**
     * Options applied by the constructor's configure block; loop is also used as the rewind flag
     * when the current data changes away from this page.
     */
    class ViewConfig(
        var autoPlay: Boolean = true,
        var loop: Boolean = true,
        var keepScreenOn: Boolean = true,
        var placeholder: Placeholder? = null,
        var interactions: InteractionHandler = DefaultInteractionHandler()
    )
}
