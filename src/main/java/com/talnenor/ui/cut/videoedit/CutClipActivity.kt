/*
 * Hosts the editor where one picked media item is trimmed to a start time and cropped by gestures
 * before being returned to the caller. The item arrives as an intent extra and bindViews wires the
 * views. It also starts a PreviewPlayer whose state callback later runs the one-time preview
 * setup. Playback progress drives the frame strip and loops within the chosen range. Gesture and
 * strip callbacks update shared fields such as startOffset, hasChanged and isTrimChanged, which
 * copyForResult and the back-press check read. The result goes back under the same extra key it
 * came in with.
 */
package com.talnenor.ui.cut.videoedit

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ies.talnenor.util.MediaUtil
import com.talnenor.solution.player.BasePlayer
import com.talnenor.solution.player.PreviewPlayer
import com.talnenor.ui.R
import com.talnenor.ui.cut.videoedit.customview.CenterMaskView
import com.talnenor.ui.cut.videoedit.customview.SingleSelectFrameView
import com.talnenor.ui.cut.videoedit.customview.gesture.VideoEditorGestureLayout
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.ugc.cut_ui.MediaItem
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ClipGestureController
import unnamed.ConfirmDialog
import unnamed.DensityUtil
import unnamed.AppDispatchers
import unnamed.MediaMetaInfo
import unnamed.PreviewPlayerCallback
import unnamed.StatusBarUtil
import unnamed.TalneNorSolution
import unnamed.setDebouncedClickListener

class CutClipActivity : AppCompatActivity(), CoroutineScope {

    private val TAG = "cut.CutClipActivity"

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others; onDestroy
     * cancels the whole scope.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext = job + AppDispatchers.main()

    private lateinit var playButton: ImageView
    private lateinit var clipTimeText: TextView
    private lateinit var clipSurface: SurfaceView
    private lateinit var backButton: ImageView
    private lateinit var sureButton: TextView
    private lateinit var timeSelectView: SingleSelectFrameView
    private lateinit var bottomTitleText: TextView
    private lateinit var centerMaskView: CenterMaskView
    private lateinit var gestureLayout: VideoEditorGestureLayout
    private lateinit var timeClipLayout: ConstraintLayout
    private lateinit var editPictureTip: TextView
    private lateinit var controlPanel: SurfaceView
    /**
     * Created in initPlayer and released in onDestroy; every use is null-safe because creation may
     * return null.
     */
    var player: PreviewPlayer? = null
    private val previewController: ClipGestureController = ClipGestureController()
    /**
     * Updated only from player state callbacks (true for code 1005), and read by the gesture and
     * frame-strip listeners to restore playback.
     */
    private var isPlaying: Boolean = false
    /**
     * Set only when a pan or zoom has moved the frame; with isTrimChanged it decides whether back
     * press asks for confirmation.
     */
    private var hasChanged: Boolean = false
    private var isTrimChanged: Boolean = false
    private var mediaItem: MediaItem? = null
    /**
     * Start of the selected range in the source, in milliseconds, kept within source length minus
     * item duration by the strip listener.
     */
    private var startOffset: Int = 0
    private var surfaceSize = Point(0, 0)
    private var playerInitStarted: Boolean = false
    private var mediaSource: MediaMetaInfo? = null

    /**
     * Together these handlers make a gesture pause playback at its start. Afterwards a tap that
     * did not move the frame flips the prior play state, while a real pan or zoom restores it:
     * playing then dragged resumes, paused then dragged stays paused.
     */
    init {
        // State captured when a gesture starts, read again when it ends
        var wasPlaying = isPlaying
        var transformChanged = false
        previewController.setOnGestureStart {
            wasPlaying = isPlaying
            transformChanged = false
            refreshPlayButton()
        }
        previewController.setOnTransform { isTransformChanged, translateX,
                                            translateY, scale ->
            transformChanged = isTransformChanged || transformChanged
            if (transformChanged) {
                // 变化过
                hasChanged = true
            }
            applyClipTransform(translateX, translateY, scale)
        }
        previewController.setOnGestureEnd {
            if (wasPlaying) {
                if (transformChanged) {
                    hidePlayButton()
                } else {
                    refreshPlayButton()
                }
            } else {
                if (transformChanged) {
                    refreshPlayButton()
                } else {
                    hidePlayButton()
                }
            }
        }
    }

    /**
     * bindViews only runs when the intent carries the item, so the lateinit views may stay unset;
     * onPause guards for that.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        StatusBarUtil.Companion.setColor(this@CutClipActivity, 0)
        setContentView(R.layout.activity_cut_clip)
        intent.getParcelableExtra<MediaItem>("arg_data_clip_media_item")
            ?.let { mediaItem ->
                mediaItem.source = mediaItem.mediaSrcPath
                bindViews(mediaItem)
            }
    }

    private fun bindViews(mediaItem: MediaItem) {
        playButton = findViewById(R.id.playIv)
        clipTimeText = findViewById(R.id.clipTimeTv)
        clipSurface = findViewById(R.id.clipSurface)
        backButton = findViewById(R.id.backBtn)
        sureButton = findViewById(R.id.sureBtn)
        timeSelectView = findViewById(R.id.timeSelectView)
        bottomTitleText = findViewById(R.id.bottomTitleTv)
        centerMaskView = findViewById(R.id.clipMask)
        gestureLayout = findViewById(R.id.editorGestureLayout)
        timeClipLayout = findViewById(R.id.timeClipLayout)
        editPictureTip = findViewById(R.id.editPictureTipTv)
        controlPanel = findViewById(R.id.controlPanel)

        this.mediaItem = mediaItem
        // Source metadata supplies the full source length for the strip, the clamp and the
        // looping; when it is null those steps are skipped or use 0.
        mediaSource = MediaUtil.getMediaInfo(
            this@CutClipActivity,
            mediaItem.source
        )
        startOffset = mediaItem.sourceStartTime.toInt()
        surfaceSize = initSurfaceSize(mediaItem)
        this.mediaItem?.let { item ->
            playButton.visibility = View.GONE
            initPlayer(item, mediaSource?.getDuration() ?: 0L, surfaceSize)
            backButton.setDebouncedClickListener { onBackPressed() }
            // Returns a copy carrying the chosen start time and crop, unlike back press, which
            // returns the item without them.
            sureButton.setDebouncedClickListener {
                this.mediaItem?.let { current ->
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra(
                                "arg_data_clip_media_item",
                                copyForResult(current)
                            )
                        }
                    )
                    finish()
                }
            }
            configureTimeClip(mediaItem)
            setTitle(mediaItem.type)
            // Shows the fixed clip length in seconds with one decimal, for example a duration of
            // 4200 ms gives 4.2.
            clipTimeText.text =
                resources.getString(
                    R.string.talnenor_edit_multi_video_time_select,
                    String.format(Locale.getDefault(), "%.1f", (item.duration.toFloat() / 1000))
                )
        }
        // Tapping the preview toggles: while playing it pauses and shows the button, otherwise it
        // resumes and hides it.
        clipSurface.setDebouncedClickListener {
            if (player?.playState() == BasePlayer.PlayState.PLAYING) {
                refreshPlayButton()
            } else {
                hidePlayButton()
            }
        }
    }


    /**
     * Passes the clip's surface size to the player; setup that needs a ready player waits for
     * state 1002 in onStateChanged.
     */
    private fun initPlayer(mediaItem: MediaItem, duration: Long, surfaceSize: Point) {
        playerInitStarted = false
        player = TalneNorSolution.createPreviewPlayer(clipSurface).apply {
            this?.setMediaItem(
                mediaItem, surfaceSize,
                object : PreviewPlayerCallback {
                    override fun onStateChanged(code: Int) {
                        // 1002: ready for the first setup, 1005: playing
                        if (code == 1002) {
                            // Launched in the activity scope so the setup runs in its context and
                            // stops if the activity is destroyed.
                            launch {
                                doInitPlayer()
                            }
                        } else {
                            isPlaying = code == 1005
                        }
                    }

                    override fun onError(code: Int, msg: String) {
                    }

                    override fun onProgress(position: Long) {
                        animateProgressChange(position, mediaItem.duration)
                    }

                    // Reports the full source length as the position, which at or past the range
                    // end makes animateProgressChange seek back to startOffset; without metadata
                    // it reports 0.
                    override fun onPlayEnd() {
                        mediaSource?.let {
                            animateProgressChange(it.getDuration(), mediaItem.duration)
                        } ?: animateProgressChange(0, mediaItem.duration)
                    }

                    override fun onPrepared() {
                    }
                })
        }
    }

    /**
     * The flag makes repeated ready states run the seek and preview setup only once per player.
     */
    private fun doInitPlayer() {
        if (playerInitStarted) {
            return
        }
        playerInitStarted = true
        mediaItem?.let {
            seekTo(it.sourceStartTime.toInt())
            configurePreview(mediaItem = it, surfaceSize = surfaceSize)
        }
    }

    /**
     * Progress is measured from the range start: with startOffset 2000 and duration 5000, position
     * 4500 draws 0.5, and position 7000 seeks back to 2000.
     */
    private fun animateProgressChange(position: Long, duration: Long) {
        launch {
            timeSelectView.updateProgressLine((position - startOffset).toFloat() / duration)
            // Loop back to the start of the selected range
            if (position >= startOffset + duration) {
                seekTo(startOffset)
            }
        }
    }

    private fun setTitle(type: String?) {
        val titleResId: Int = when (type) {
            "photo" -> {
                R.string.talnenor_edit_title_picture_cut
            }
            else -> {
                R.string.talnenor_edit_title_video_cut
            }
        }
        bottomTitleText.setText(titleResId)
    }


    /**
     * Does nothing without source metadata. With align_canvas the crop mask and gestures are
     * hidden, so the controller is never set up and its crop is not used.
     */
    private fun configurePreview(mediaItem: MediaItem, surfaceSize: Point) {
        mediaSource?.let {
            previewController.setSurfaceSize(surfaceSize)
            LogUtil.d(TAG, "mediaItem.alignMode=${mediaItem.alignMode}")
            if (mediaItem.alignMode == "align_canvas") {
                centerMaskView.visibility = View.GONE
                gestureLayout.visibility = View.GONE
            } else {
                centerMaskView.visibility = View.VISIBLE
                gestureLayout.visibility = View.VISIBLE
                // Photos get a larger vertical mask padding than videos; the fitted mask's second
                // and third values configure the gesture controller.
                val maskViewPadding = if (mediaItem.type == "video") {
                    Point(32, 24)
                } else {
                    Point(32, 108)
                }
                val triple = centerMaskView.fitMask(
                    mediaItem.clipWidth,
                    mediaItem.clipHeight,
                    maskViewPadding.x,
                    maskViewPadding.y
                )
                this.previewController.setup(
                    mediaItem.alignMode,
                    triple.second,
                    triple.third,
                    mediaItem.crop,
                    it
                )
                gestureLayout.setOnGestureListener(this.previewController.getGestureListener())
            }
        }
    }

    /**
     * Photos get a tip instead of the time strip and keep their start time; for videos the strip
     * needs source metadata.
     */
    private fun configureTimeClip(mediaItem: MediaItem) {
        if (mediaItem.type == "photo") {
            timeClipLayout.visibility = View.GONE
            editPictureTip.visibility = View.VISIBLE
        } else {
            timeClipLayout.visibility = View.VISIBLE
            editPictureTip.visibility = View.GONE
            val source = mediaSource ?: return
            timeSelectView.bind(
                mediaItem,
                source.getDuration(),
                object : SingleSelectFrameView.OnFrameScrollListener {
                    // Scroll end records the play state and arms isDrag, so only the next position
                    // change after a scroll seeks the player.
                    var isDrag = false
                    var isPlaying = true
                    override fun onScrollEnd() {
                        isPlaying = this@CutClipActivity.isPlaying
                        isDrag = true
                    }

                    override fun onStartTimeChanged(offset: Int) {
                        player?.seekPreview(offset)
                        // Clamps so the range fits in the source: with source 10000, duration 3000
                        // and offset 8000, startOffset becomes 7000.
                        if (offset + mediaItem.duration > source.getDuration()) {
                            startOffset = (source.getDuration() - mediaItem.duration).toInt()
                        } else {
                            startOffset = offset
                        }
                        // Only this callback marks the trim as changed, not onPositionChanged.
                        isTrimChanged = true
                    }

                    override fun onPositionChanged(offset: Int) {
                        if (!isDrag) return
                        isDrag = false
                        seekTo(offset, isPlaying)
                        if (offset + mediaItem.duration > source.getDuration()) {
                            startOffset = (source.getDuration() - mediaItem.duration).toInt()
                        } else {
                            startOffset = offset
                        }
                    }
                }
            )

            // Waits for the first layout with a real width, then scrolls the strip to the saved
            // start once and removes itself. For example start 2000 with duration 8000 gives 0.25.
            timeSelectView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (timeSelectView.width == 0) {
                        return
                    }
                    val duration =
                        player?.duration()?.toFloat() ?: source.getDuration().toFloat()
                    timeSelectView.scrollToProgress(mediaItem.sourceStartTime / duration)
                    timeSelectView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Starts from the display size, removes 10 dp of width and, from the height, the 30 dp top
     * margin plus the control panel height for video or 100 dp for photos. It writes the resulting
     * height into the surface's layout params.
     */
    private fun initSurfaceSize(mediaItem: MediaItem): Point {
        val areaOfLayPosition = Point()
        windowManager.defaultDisplay.getSize(areaOfLayPosition)
        LogUtil.d(
            TAG,
            "initSurfaceSize Display.x=" + areaOfLayPosition.x + ", Display.y=" + areaOfLayPosition.y
        )
        LogUtil.d(
            TAG,
            "initSurfaceSize mediaItem.width=" + mediaItem.width + ", mediaItem.height=" + mediaItem.height
        )
        val controlPanelHeight =
            (controlPanel.layoutParams as ConstraintLayout.LayoutParams).height
        val marginLayoutParams = clipSurface.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.topMargin = DensityUtil.dpToPx(30f)
        areaOfLayPosition.x -= DensityUtil.dpToPx(10f)
        if (mediaItem.type == "photo") {
            areaOfLayPosition.y =
                areaOfLayPosition.y - marginLayoutParams.topMargin - DensityUtil.dpToPx(70f + 30f)
        } else {
            areaOfLayPosition.y = areaOfLayPosition.y - marginLayoutParams.topMargin - controlPanelHeight
        }
        LogUtil.d(
            TAG,
            "initSurfaceSize surfaceSize.x=" + areaOfLayPosition.x + ", surfaceSize.y=" + areaOfLayPosition.y
        )
        marginLayoutParams.height = areaOfLayPosition.y
        return areaOfLayPosition
    }

    /**
     * The chosen offset is applied only to videos, and the controller's crop only in align_video
     * mode; other fields are copied as they stand.
     */
    private fun copyForResult(mediaItem: MediaItem): MediaItem {
        val mediaCopy = mediaItem.copy(
            sourceStartTime = if (mediaItem.type == "video") {
                startOffset.toLong()
            } else {
                mediaItem.sourceStartTime
            }, crop = if (mediaItem.alignMode == "align_video") {
                previewController.getCrop()
            } else {
                mediaItem.crop
            }
        )
        return mediaCopy
    }

    /**
     * A seek that plays also hides the play button so the UI matches playback.
     */
    private fun seekTo(offset: Int, shouldPlay: Boolean = true) {
        player?.seekTo(offset, shouldPlay)
        if (shouldPlay) {
            playButton.visibility = View.GONE
        }
    }

    /**
     * Pauses the player; the play button is shown only for videos.
     */
    private fun refreshPlayButton() {
        with(player) {
            this?.pause()
        }
        if (mediaItem?.type == "video") {
            playButton.visibility = View.VISIBLE
        } else {
            playButton.visibility = View.GONE
        }
    }

    /**
     * Resumes playback and hides the button for every media type.
     */
    private fun hidePlayButton() {
        player?.play()
        if (mediaItem?.type == "video") {
        }
        playButton.visibility = View.GONE
    }

    /**
     * Only translation and scale vary; refreshFrame redraws the frame, so the change is visible
     * even while paused.
     */
    private fun applyClipTransform(translateX: Float, translateY: Float, scale: Float) {
        player?.setCanvasTransform(
            1f, translateX, 0f, translateY, scale, false, ""
        )
        player?.let {
            it.refreshFrame()
        }
    }

    /**
     * Without a crop or trim change it leaves at once; otherwise the user must confirm abandoning
     * the edits.
     */
    override fun onBackPressed() {
        if (!hasChangesToSave()) {
            finishWithResult()
        } else {
            showAbandonDialog()
        }
    }

    private fun showAbandonDialog() {
        val alertDialog = ConfirmDialog.Builder(this@CutClipActivity)
            .setListener(object : ConfirmDialog.Listener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    finishWithResult()
                }
            }).setTitle(getString(R.string.talnenor_edit_abandon_edit)).create()
        alertDialog.show()
    }

    /**
     * Returns the item without the chosen start or crop, still under the RESULT_OK code.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("arg_data_clip_media_item", mediaItem)
        })
        finish()
    }

    private fun hasChangesToSave(): Boolean {
        return hasChanged || isTrimChanged
    }

    /**
     * Leaving the screen pauses playback and shows the play button for videos.
     */
    override fun onPause() {
        if (::playButton.isInitialized) {
            refreshPlayButton()
        }
        super.onPause()
    }

    /**
     * The player is released before the scope is cancelled.
     */
    override fun onDestroy() {
        player?.release()
        coroutineContext.cancel()
        super.onDestroy()
    }
}
