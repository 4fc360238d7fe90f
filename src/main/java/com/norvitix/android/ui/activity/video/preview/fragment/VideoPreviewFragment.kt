/*
 * Previews one local video file, whose path comes from the EXTRA_PATH argument, on a rounded
 * TextureView through a TTVideoEngine, and then passes it on to the upload editor. onCreateView
 * inflates the binding, and initView builds the engine and click listeners. loadData then chooses
 * either the compact seek bar, driven by the play/pause button, or the reel seek bar. It also
 * installs the surface listener that gives the engine its Surface and file. The cancel button
 * emits into downloadRequests, whose debounced collector runs only while the fragment is STARTED,
 * checks the duration, opens the editor and finishes the host activity with RESULT_OK.
 */
package com.norvitix.android.ui.activity.video.preview.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoData
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem
import com.norvitix.android.ui.activity.uploadPhoto.UpLoadPhotoType
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoEditActivity
import com.norvitix.android.ui.enums.MediaPublishTypeEnum
import com.ss.ttvideoengine.TTVideoEngine
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import unnamed.CKHomeDelegate
import unnamed.DownloadingDialog
import unnamed.TimeFormatter
import unnamed.FragmentVideoPreviewBinding
import unnamed.SnackbarBuilder
import unnamed.PathResolver
import unnamed.UploadPhotoManager
import unnamed.BindingAdapters

/**
 * 视频预览Fragment - 视频播放预览
 */
@AndroidEntryPoint
class VideoPreviewFragment : NorviTixSuperFragment() {

    /**
     * Engine shared by the seek bars, the surface listener and the play/pause button. It is null
     * before initView and after onDestroy, so every use goes through a safe call.
     */
    private var player: TTVideoEngine? = null
    /**
     * Current play or pause icon animation. The play/pause button ignores taps while it runs, and
     * each new animation cancels the previous one first.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Wraps the TextureView's current SurfaceTexture. It is released and replaced on each new
     * texture, and released and cleared when the texture is destroyed.
     */
    private var videoSurface: Surface? = null
    private lateinit var binding: FragmentVideoPreviewBinding
    /**
     * Read on first access. When it is absent the engine is never given a URL, so nothing plays.
     */
    private val extraPath: String? by lazy { arguments?.getString("EXTRA_PATH") }
    /**
     * Set by resolvePath each time a progress dialog is shown. openUploadEditor prefers it over
     * extraPath.
     */
    private var resolvedPath: String? = null

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_video_preview
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoPreviewBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        rootView = binding.root
        // initView needs binding to be assigned already, because it touches playIcon and the
        // buttons.
        initView()
        return binding.root
    }

    override fun initView() {
        // Releases any engine left from an earlier view, so recreating the view does not leave two
        // engines alive.
        player?.releaseAsync()
        player = TTVideoEngine(context, 0).apply {
            setLooping(false)
        }
        binding.playIcon.isSelected = true
        setupClickListeners()
    }

    override fun loadData() {
        // With EXTRA_HIDE_NEXT_ACTION only the close button remains, with a different close icon,
        // and the upload and cancel buttons are hidden.
        if (arguments?.getBoolean("EXTRA_HIDE_NEXT_ACTION", false) == true) {
            binding.closeButton.setImageResource(R.drawable.common_close_w)
            binding.uploadButton.visibility = View.GONE
            binding.cancelButton.visibility = View.GONE
        }

        // EXTRA_DISPLAY_SEEKBAR picks the reel seek bar and hides the play/pause button. Otherwise
        // the compact seek bar is shown with a duration label, which starts at formatTime(0) and
        // follows the bar's position callback.
        if (arguments?.getBoolean("EXTRA_DISPLAY_SEEKBAR", false) == true) {
            binding.playPauseButton.visibility = View.GONE
            binding.reelSeekBar.visibility = View.VISIBLE
            // Must come after initView, because it binds the engine created there; with a null
            // player the bar gets null.
            binding.reelSeekBar.init(player)
            context?.let { ctx ->
                ContextCompat.getDrawable(ctx, R.drawable.seekbar_thumb)?.let {
                    binding.reelSeekBar.setSeekbarThumb(it)
                }
                ContextCompat.getDrawable(ctx, R.drawable.seek_bar_maximize)?.let {
                    binding.reelSeekBar.setSeekbarBackground(it)
                }
            }
        } else {
            binding.durationText.text = TimeFormatter.formatTime(0)
            binding.seekBar.visibility = View.VISIBLE
            binding.seekBar.init(player, true) { currentPosition ->
                binding.durationText.text = TimeFormatter.formatTime(currentPosition.toInt())
            }
            // Starts minimized, which is the playing layout. showPauseAnimation expands the bar
            // and showPlayAnimation minimizes it again.
            minimizeSeekBar()
        }

        with(BindingAdapters) {
            // 16dp converted to pixels for the current density, for example 48px at a density of
            // 3.
            binding.textureView.setRoundCorner(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    resources.displayMetrics
                )
            )
        }

        player?.setDisplayMode(binding.textureView, 0)

        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            // Playback is wired only once a texture exists. The old Surface is released, the
            // engine gets the new one and then the file's absolute path, and onPlay is called on
            // whichever seek bar is visible, checking the compact one first.
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                videoSurface?.release()
                videoSurface = Surface(surface)
                player?.setSurface(videoSurface)
                extraPath?.let { path ->
                    val file = File(path)
                    player?.setLocalURL(file.absolutePath)
                    if (binding.seekBar.visibility == View.VISIBLE) {
                        binding.seekBar.onPlay()
                    } else if (binding.reelSeekBar.visibility == View.VISIBLE) {
                        binding.reelSeekBar.onPlay()
                    }
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            // Detaches the Surface from the engine before releasing it. Returning true tells the
            // TextureView that it may release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                player?.setSurface(null)
                videoSurface?.release()
                videoSurface = null
                return true
            }
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }

        // repeatOnLifecycle cancels the collector when the fragment drops below STARTED and
        // restarts it on return. The shared flow has no replay, so requests emitted while stopped
        // are lost.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // debounce(200) keeps only the last of several taps less than 200 ms apart.
                    // collectLatest cancels an unfinished run, including its one-second delay,
                    // when a newer request arrives.
                    downloadRequests
                        .debounce(200)
                        .collectLatest {
                            // A videoDuration under 3 on the compact seek bar only shows a
                            // message. No dialog opens and the activity stays.
                            if (binding.seekBar.videoDuration < 3) {
                                SnackbarBuilder.showMessage(
                                    binding.root,
                                    getString(R.string.video_upload_min_duration),
                                    null
                                )
                                return@collectLatest
                            }
                            // Shows a non-cancelable dialog and waits one second. It then starts
                            // the editor and closes the host activity with RESULT_OK.
                            showDownloadingDialog(false)
                            delay(1000)
                            openUploadEditor()
                            activity?.setResult(android.app.Activity.RESULT_OK)
                            activity?.finish()
                        }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The engine is created in initView() during onCreateView, and the last one is released
        // here in onDestroy.
        player?.releaseAsync()
        // Cleared so that later safe calls on player do nothing.
        player = null
    }

    // ==================== Data ====================

    private val downloadRequests = MutableSharedFlow<Boolean>()

    // ==================== SeekBar Logic ====================

    private fun expandSeekBar() {
        // Paused layout: hides the overlay, shows the duration text, and sets bar height 5 with a
        // thumb. minimizeSeekBar reverses each step, with height 2 and no thumb.
        binding.overlay.visibility = View.GONE
        binding.durationText.visibility = View.VISIBLE
        binding.seekBar.setSeekbarHeight(5)
        context?.let { ctx ->
            ContextCompat.getDrawable(ctx, R.drawable.seekbar_thumb)?.let {
                binding.seekBar.setSeekbarThumb(it)
            }
            ContextCompat.getDrawable(ctx, R.drawable.seek_bar_maximize)?.let {
                binding.seekBar.setSeekbarBackground(it)
            }
        }
    }

    private fun minimizeSeekBar() {
        // Playing layout. The overlay shown here has an empty click listener, so it takes taps
        // itself.
        binding.overlay.visibility = View.VISIBLE
        binding.durationText.visibility = View.GONE
        binding.seekBar.setSeekbarHeight(2)
        context?.let { ctx ->
            ContextCompat.getDrawable(ctx, R.drawable.seekbar_no_thumb)?.let {
                binding.seekBar.setSeekbarThumb(it)
            }
            ContextCompat.getDrawable(ctx, R.drawable.seek_bar_minimize)?.let {
                binding.seekBar.setSeekbarBackground(it)
            }
        }
    }

    /**
     * Scales the play icon from 1 to 1.5 over 300 ms, then back to 1 over the next 300 ms. It then
     * fades from 1 to 0 between 600 and 900 ms, so the whole set runs 900 ms, and the seek bar is
     * minimized when it starts.
     */
    private fun showPlayAnimation() {
        // Cancelling first stops two sets from driving the same icon properties at once.
        animatorSet?.cancel()
        binding.playIcon.setImageResource(R.drawable.video_capture_play)
        binding.playIcon.alpha = 1f

        val scaleXIn = ObjectAnimator.ofFloat(binding.playIcon, "scaleX", 1f, 1.5f).apply { duration = 300 }
        val scaleYIn = ObjectAnimator.ofFloat(binding.playIcon, "scaleY", 1f, 1.5f).apply { duration = 300 }
        val scaleXOut = ObjectAnimator.ofFloat(binding.playIcon, "scaleX", 1.5f, 1f).apply { startDelay = 300; duration = 300 }
        val scaleYOut = ObjectAnimator.ofFloat(binding.playIcon, "scaleY", 1.5f, 1f).apply { startDelay = 300; duration = 300 }
        val alphaOut = ObjectAnimator.ofFloat(binding.playIcon, "alpha", 1f, 0f).apply { startDelay = 600; duration = 300 }

        animatorSet = AnimatorSet().apply {
            playTogether(scaleXIn, scaleYIn, scaleXOut, scaleYOut, alphaOut)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) { minimizeSeekBar() }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * Uses the same 900 ms timing as showPlayAnimation, but shows the pause image and expands the
     * seek bar at the start.
     */
    private fun showPauseAnimation() {
        animatorSet?.cancel()
        binding.playIcon.setImageResource(R.drawable.video_capture_pause)
        binding.playIcon.alpha = 1f

        val scaleXIn = ObjectAnimator.ofFloat(binding.playIcon, "scaleX", 1f, 1.5f).apply { duration = 300 }
        val scaleYIn = ObjectAnimator.ofFloat(binding.playIcon, "scaleY", 1f, 1.5f).apply { duration = 300 }
        val scaleXOut = ObjectAnimator.ofFloat(binding.playIcon, "scaleX", 1.5f, 1f).apply { startDelay = 300; duration = 300 }
        val scaleYOut = ObjectAnimator.ofFloat(binding.playIcon, "scaleY", 1.5f, 1f).apply { startDelay = 300; duration = 300 }
        val alphaOut = ObjectAnimator.ofFloat(binding.playIcon, "alpha", 1f, 0f).apply { startDelay = 600; duration = 300 }

        animatorSet = AnimatorSet().apply {
            playTogether(scaleXIn, scaleYIn, scaleXOut, scaleYOut, alphaOut)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) { expandSeekBar() }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    // ==================== 点击事件 ====================

    private fun setupClickListeners() {
        // An empty listener still makes the overlay clickable, so taps on it are consumed instead
        // of reaching views beneath it.
        binding.overlay.setOnClickListener { }

        binding.playPauseButton.setOnClickListener { view ->
            if (animatorSet == null || !animatorSet!!.isRunning) {
                // isSelected on the button marks the paused state. A tap while selected resumes
                // and clears it, otherwise the tap pauses and sets it. The button starts
                // unselected, so the first tap pauses.
                if (view.isSelected) {
                    binding.seekBar.onPlay()
                    player?.start()
                    showPlayAnimation()
                    view.isSelected = false
                } else {
                    binding.seekBar.onPause()
                    player?.pause()
                    showPauseAnimation()
                    view.isSelected = true
                }
            }
        }

        binding.closeButton.setOnClickListener {
            activity?.finish()
        }

        // Runs showDownloadingDialog(true) from the callback given to requestPermissionsAfterAuth.
        // That only shows a cancelable dialog and resolves the path. The editor opens only through
        // downloadRequests.
        binding.uploadButton.setOnClickListener {
            // Does nothing when the fragment is detached from its activity.
            val activity = activity ?: return@setOnClickListener
            CKHomeDelegate(activity).requestPermissionsAfterAuth(true) {
                showDownloadingDialog(true)
            }
        }

        binding.cancelButton.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            CKHomeDelegate(activity).requestPermissionsAfterAuth(true) {
                // emit runs in a coroutine because it is a suspending call. With no collector
                // active, for example while stopped, the request is dropped.
                lifecycleScope.launch {
                    downloadRequests.emit(true)
                }
            }
        }
    }

    // ==================== Dialog ====================

    private fun resolvePath() {
        val resolver = PathResolver
        // openUploadEditor falls back to extraPath when this result is null.
        resolvedPath = resolver.resolveLocalPath(binding.root.context, extraPath)
    }

    private fun showDownloadingDialog(
        isCancelable: Boolean,
        simulatePublishDuration: Long = 1000,
    ) {
        val dialog = DownloadingDialog(binding.root.context)
        dialog.show()
        // Runs synchronously before the collector's one-second delay, so resolvedPath is already
        // set when openUploadEditor reads it.
        resolvePath()
        // Runs progress in lifecycleScope for simulatePublishDuration milliseconds, which is 1000
        // by default.
        dialog.startProgress(
            lifecycleScope,
            isCancelable,
            simulatePublishDuration,
        )
    }

    // ==================== Upload ====================

    private fun openUploadEditor() {
        val intent = Intent(activity, UploadPhotoEditActivity::class.java)
        val photo = PhotoData()
        // Returns without starting anything when both paths are null. The collector still finishes
        // the activity afterwards.
        val galleryPath = resolvedPath ?: extraPath ?: return
        photo.uri = Uri.parse(galleryPath)
        photo.filename = galleryPath
        photo.mediaTypeId = UpLoadPhotoType.Food.ordinal
        val photoItem = PhotoItem(activity, activity?.contentResolver, 0, galleryPath)
        photo.publishTypeId = MediaPublishTypeEnum.Restaurant.value
        photoItem.setMediaType(PhotoItem.MediaType.VIDEO.value)
        photoItem.setPhotoData(photo)
        photoItem.setUploadable(true)
        // The item is added to the manager's shared list and set as its current index. The whole
        // list is then passed to initPhotoData on the host activity.
        UploadPhotoManager.getInstance().photoItems.add(photoItem)
        UploadPhotoManager.getInstance().setPhotoIndex(photoItem)
        norviTixSuperActivity?.initPhotoData(
            UploadPhotoManager.getInstance().photoItems,
            ""
        )
        // Takes the photo-list branch when EXTRA_IS_FROM_SR2 is true, or when arguments are null,
        // since null != false. A missing key reads as false and takes the general-entry branch.
        if (arguments?.getBoolean("EXTRA_IS_FROM_SR2") != false) {
            // maxPhotoCount defaults to 12 when the key is absent. With null arguments the extra
            // is null.
            intent.putExtra(
                "maxPhotoCount",
                arguments?.getInt("maxPhotoCount", 12) as Serializable?
            )
            intent.putExtra("isFromPhotoList", true)
        } else {
            UploadPhotoManager.getInstance().setFlag(false)
            intent.putExtra("generalEntry", true)
            intent.putExtra("check_media_data_modified", true)
        }
        startActivity(intent)
    }

    companion object {
        const val PREVIEW_CONSTANT = 8

        @JvmStatic
        fun newInstance(bundle: Bundle?): VideoPreviewFragment {
            val fragment = VideoPreviewFragment()
            // Every EXTRA_ flag and the path are read from these arguments. A null bundle leaves
            // no path, so nothing plays.
            fragment.arguments = bundle
            return fragment
        }
    }
}
