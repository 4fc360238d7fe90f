/*
 * Drives a video capture screen built on a VERecorder. It creates the recorder through an
 * activity-scoped VideoCaptureViewModel, binds the capture, close, next and album buttons, and
 * reacts to view model state through collectors launched on the lifecycle scope. A capture tap can
 * first run a countdown dialog, then switches the UI into or out of recording mode and toggles
 * recording in the view model. Embedded in HomeActivity, the recorder is built lazily once the
 * page is visible and permissions are granted. Standalone, it is built in initView, and closing or
 * a successful preview finishes the activity.
 */
package com.norvitix.android.ui.activity.video.capture.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitix.android.R
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.home.HomeActivity
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity
import com.norvitix.android.ui.activity.video.capture.viewmodel.VideoCaptureViewModel
import com.dalrivio.verecorder.record.preview.function.FeatureView
import com.belritec.util.Log
import com.ss.android.dalrivio.VEInfo
import com.ss.android.dalrivio.VERecorder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.CaptureItemAdapter
import unnamed.ControlItem
import unnamed.DialogUtils
import unnamed.FragmentVideoCaptureBinding
import unnamed.CountdownDialog
import unnamed.PermissionHelper
import unnamed.PreviewConfig
import unnamed.DateTextUtils
import unnamed.TimeFormatter
import unnamed.VideoCaptureFeaturePopupDialog
import unnamed.UploadPhotoManager
import unnamed.VideoCaptureConfig
import unnamed.VideoCapturePromptDialog
import unnamed.runWithPermissions

@AndroidEntryPoint
class VideoCaptureFragment : Hilt_VideoCaptureFragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            config: PreviewConfig?,
            nextActionWithSave: Boolean = false,
            isFromHome: Boolean = false,
            isFromSr2: Boolean = false
        ) = VideoCaptureFragment().apply {
            // A null config leaves the preview key out of the bundle; the three flags are always
            // written and default to false.
            val args = Bundle()
            config?.let { args.putParcelable("EXTRA_PREVIEW_CONFIG", it) }
            args.putBoolean("EXTRA_NEXT_ACTION_WITH_SAVE", nextActionWithSave)
            args.putBoolean("EXTRA_IS_FROM_HOME", isFromHome)
            args.putBoolean("EXTRA_IS_FROM_SR2", isFromSr2)
            arguments = args
        }
    }

    /**
     * Null until initRecorder succeeds. Many methods return early while it is null, and
     * shouldReloadWhenVisible uses it to decide whether to rebuild.
     */
    internal var recorder: VERecorder? = null
    internal lateinit var binding: FragmentVideoCaptureBinding

    /**
     * Scoped to the host activity, so any other requester in that activity receives the same view
     * model instance.
     */
    internal val viewModel: VideoCaptureViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(VideoCaptureViewModel::class.java) }
    }
    private val timelineView: VideoCaptureFeaturePopupDialog? by lazy {
        activity?.let { VideoCaptureFeaturePopupDialog(it) }
    }
    /**
     * Null when the fragment has no arguments. Most checks compare with true, so null takes the
     * standalone branch there, but initView compares with false and sends null down the home
     * branch.
     */
    internal val isFromHome: Boolean? by lazy {
        arguments?.getBoolean("EXTRA_IS_FROM_HOME", false)
    }

    /**
     * Kept so onPause can cancel and dismiss a countdown that is still showing when the activity
     * finishes.
     */
    internal var loadingDialog: CountdownDialog? = null
    /**
     * Cancelled by setRecordingMode whenever recording starts or stops.
     */
    private var recordingClipJob: Job? = null
    /**
     * setupListeners runs again on every visibility change; this flag stops each call from adding
     * another pair of state collectors.
     */
    private var stateCollectorsStarted = false

    // The first resume / visibility callback after creation is skipped
    private var skipNextResume = true
    /**
     * Receives true from updateToolbar when the home page becomes visible to a non-guest user who
     * already has permissions.
     */
    internal val homeEntryFlow = MutableSharedFlow<Boolean>()

    private val uploadPhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            // Any result other than OK replays a close tap, so the close logic decides between
            // leaving and prompting about existing clips.
            binding.closeButton.performClick()
        }
    }

    internal val previewResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // On OK, the home variant resets state, restarts preview and returns to the pager's
            // second page. The standalone variant releases the recorder and finishes with OK.
            // Other results change nothing.
            if (isFromHome == true) {
                viewModel?.resetState()
                resetRecordingUi()
                lifecycleScope.launch { startPreviewDelayed() }
                (activity as? HomeActivity)?.showSecondPage()
                UploadPhotoManager.getInstance().reset()
            } else {
                recorder?.let { viewModel?.onDestroy(it) }
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    // Continues only when no requested permission was denied
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val denied = results.isNotEmpty() && results.values.any { !it }
            if (denied) return@registerForActivityResult
            lifecycleScope.launch { EmitTrueTask(this@VideoCaptureFragment).invoke() }
        }

    /**
     * If creation fails, the standalone screen finishes its activity, while the home variant stays
     * open with a null recorder so onResume can try again.
     */
    internal fun initRecorder() {
        recorder = viewModel?.createRecorder(binding.surfaceView)
        if (recorder == null) {
            Log.w("VideoCapture", "record init fail!")
            recorder?.let { viewModel?.onDestroy(it) }
            if (isFromHome != true) activity?.finish()
        }
        // The first info argument carries the event type
        recorder?.setOnInfoListener { what, _, _, _ ->
            if (what == VEInfo.TE_RECORD_INFO_RECORDING_CLIP_TIMESTAMP) {
                // Each clip-timestamp event starts a new job and overwrites the reference, so only
                // the latest job can be cancelled by setRecordingMode.
                recordingClipJob = lifecycleScope.launch { MainThreadKeyframeTask(this@VideoCaptureFragment).invoke() }
            }
        }
    }

    internal fun resetRecordingUi() {
        // Without a recorder nothing is reset. Otherwise recorded frames are cleared and a fresh
        // recorder is built before the idle layout is restored.
        viewModel?.clearFrames(recorder ?: return)
        initRecorder()
        binding.albumGroup.visibility = View.VISIBLE
        binding.nextButton.visibility = View.GONE
        binding.captureButton.clear()
        binding.captureButton.isEnabled = true
    }

    internal fun setupClipList() {
        // Item animations are off for the clip list; the adapter is fed by a collector bound to
        // the CREATED state.
        binding.clipRecyclerView.itemAnimator = null
        val adapter = CaptureItemAdapter()
        binding.clipRecyclerView.adapter = adapter
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectCaptureItems(adapter)
            }
        }
    }

    /**
     * Looks for the laid-out clip row whose tag equals pair.first and opens the feature popup with
     * pair.second at that row's height; if no such row is attached, nothing is shown.
     */
    internal fun updateClipHighlight(pair: Pair<Int, List<ControlItem>>) {
        val layoutManager = binding.clipRecyclerView.layoutManager as? LinearLayoutManager
        var targetView: View? = null
        if (layoutManager != null) {
            val itemCount = layoutManager.childCount
            for (i in 0..itemCount) {
                val child = layoutManager.getChildAt(i)
                if (child != null && child.tag == pair.first) {
                    targetView = child
                    break
                }
            }
        }
        targetView?.let { view ->
            val y = if (isFromHome == true) {
                view.y + binding.clipRecyclerView.y - DateTextUtils.getStatusBarHeight(activity)
            } else {
                view.y + binding.clipRecyclerView.y
            }
            timelineView?.showAt(pair.second, 0, y.toInt())
        }
    }

    /**
     * The duration captured at tap time is passed through unchanged when the countdown ends, so
     * remaining time is based on the clip length before the countdown.
     */
    private fun showLoading(countdownSeconds: Int, duration: Long) {
        val ctx = context ?: return
        val dialog = CountdownDialog(ctx)
        loadingDialog = dialog
        dialog.show()
        dialog.startCountdown(countdownSeconds)
        dialog.setFinishListener { updateRecordProgress(duration) }
    }

    private fun updateRecordProgress(duration: Long) {
        (activity as? HomeActivity)?.setPagerScrollable(false)
        // The button receives the remaining time, maximum minus recorded. For example, 15000 ms
        // max and 4000 ms recorded gives 11000. When no maximum is available, the first duration
        // option is taken as seconds and multiplied by 1000.
        binding.captureButton.toggleIsActive(
            (viewModel?.maxRecordMillis()?.toLong() ?: (VideoCaptureConfig.durationOptions.first().data * 1000).toLong()) - duration
        )
        // Evaluated before toggling: when not yet recording, the UI enters recording mode; when
        // recording, it returns to idle.
        setRecordingMode(viewModel?.isRecording() == false)
        viewModel?.toggleRecording(recorder ?: return)
    }

    /**
     * Recording hides close, album, next and the clip list and shows the timer. Stopping restores
     * close, next and clips but leaves the album group hidden until resetRecordingUi.
     */
    private fun setRecordingMode(isStart: Boolean) {
        recordingClipJob?.cancel()
        if (isStart) {
            binding.closeButton.visibility = View.INVISIBLE
            binding.recordTimeText.visibility = View.VISIBLE
            binding.albumGroup.visibility = View.INVISIBLE
            binding.nextButton.visibility = View.GONE
            binding.clipRecyclerView.visibility = View.GONE
        } else {
            binding.closeButton.visibility = View.VISIBLE
            binding.recordTimeText.visibility = View.GONE
            binding.nextButton.visibility = View.VISIBLE
            binding.clipRecyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Close and album handlers are always bound; next, capture, zoom and focus handlers and the
     * collectors need a recorder and are skipped while it is null.
     */
    internal fun setupListeners() {
        binding.closeButton.setOnClickListener {
            val hasClips = viewModel?.hasFrames?.value == true
            val isRecording = viewModel?.isRecording() == true
            // With no clips and no recording, close leaves at once. Otherwise an active recording
            // is stopped through a capture click, and a prompt dialog offers the next step.
            if (!hasClips && !isRecording) {
                if (isFromHome == true) {
                    viewModel?.resetState()
                    (activity as? HomeActivity)?.showSecondPage()
                } else {
                    recorder?.let { viewModel?.onDestroy(it) }
                    activity?.finish()
                }
            } else {
                if (viewModel?.isRecording() == true) {
                    binding.captureButton.performClick()
                }
                val ctx = context ?: return@setOnClickListener
                VideoCapturePromptDialog.show(
                    ctx,
                    FragmentStateAction(this@VideoCaptureFragment),
                    PreviewStartAction(this@VideoCaptureFragment)
                )
            }
        }

        binding.albumButton.clickListener = View.OnClickListener {
            val act = activity ?: return@OnClickListener
            // Without album permission, an alert is shown instead of the picker.
            if (PermissionHelper(act).hasPermissions()) {
                lifecycleScope.launch { openUploadPhotoList() }
            } else {
                activity?.let { PermissionHelper.showPermissionDeniedAlert(it, getString(R.string.alert_photo_album_no_access_right), false) }
            }
        }

        if (recorder == null) return

        binding.nextButton.setOnClickListener {
            showLoadingView(View.VISIBLE)
            // The loading view appears before the recorder check, so with no recorder the click
            // only shows loading.
            viewModel?.concatRecordings(recorder ?: return@setOnClickListener)
        }

        binding.captureButton.setOnClickListener {
            // Uses -1 when there is no recorder.
            val currentDuration = recorder?.endFrameTime ?: -1L
            // When checkRecordTime reports true, the tap does nothing.
            if (viewModel?.checkRecordTime(currentDuration) == true) {
                return@setOnClickListener
            }

            // The countdown length comes from cameraIndexState, falling back to the first timer
            // option. It applies only when starting, so stopping is never delayed.
            val countdown = viewModel?.cameraIndexState?.value
                ?: VideoCaptureConfig.timerOptions.first().data

            if (countdown > 0 && viewModel?.isRecording() == false) {
                showLoading(countdown, currentDuration)
            } else {
                updateRecordProgress(currentDuration)
            }
        }

        binding.featureOverlay.setOnZoomListener(
            object : FeatureView.OnZoomListener {
                override fun onZoom(scale: Float) {
                    viewModel?.setZoom(scale.toInt())
                }
            }
        )

        binding.featureOverlay.setOnFocusEnable(FocusEnableAlways())

        if (stateCollectorsStarted) return
        stateCollectorsStarted = true

        // One collector runs while CREATED; the other runs only while STARTED and pauses when the
        // fragment stops.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeRecordState(this@VideoCaptureFragment)
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeStartedState(this@VideoCaptureFragment)
            }
        }
    }

    /**
     * Shows the current clip length. Once checkRecordTime reports true during recording, it stops
     * and disables the capture button and leaves recording mode without a countdown.
     */
    internal fun updateRecordTime() {
        val duration = recorder?.endFrameTime ?: -1L
        binding.recordTimeText.text = TimeFormatter.formatTime(duration.toInt())
        if (viewModel?.checkRecordTime(duration) == true && viewModel?.isRecording() == true) {
            binding.captureButton.stop()
            binding.captureButton.isEnabled = false
            viewModel?.toggleRecording(recorder ?: return)
            setRecordingMode(false)
        }
    }

    private fun openUploadPhotoList() {
        val intent = Intent(context, UploadPhotoListActivity::class.java)
        intent.putExtra("canSelectVideo", true)

        // Opened as a general entry from home, or when UploadPhotoManager has no restaurant set.
        val isGeneralEntry = isFromHome == true || UploadPhotoManager.getInstance().getRestaurant() == null
        intent.putExtra("generalEntry", isGeneralEntry)
        intent.putExtra("generalEntryHideOthers", isGeneralEntry)
        intent.putExtra("onlySelectVideo", true)
        intent.putExtra("FINISH_IF_TAKE_VIDEO", true)
        intent.putExtra("no_exit", true)

        uploadPhotoLauncher.launch(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoCaptureBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun initView() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeCaptureState(this@VideoCaptureFragment)
            }
        }
        // Here both null and true take the home path: capture stays disabled and the recorder
        // waits for onResume or a visibility change.
        if (isFromHome != false) {
            binding.captureButton.isEnabled = false
            binding.root.setPadding(0, DateTextUtils.getStatusBarHeight(activity), 0, 0)
        } else {
            initRecorder()
            setupClipList()
            setupListeners()
        }
    }

    override fun onResume() {
        super.onResume()
        if (skipNextResume) {
            skipNextResume = false
        } else {
            // A missing recorder is created only after permissions are granted. The null check is
            // repeated inside because another path may have built one before the callback runs.
            if (userVisibleHint) {
                if (recorder == null) {
                    val act = activity ?: return
                    PermissionHelper(act).runWithPermissions {
                        if (recorder == null) {
                            initRecorder()
                            setupClipList()
                            setupListeners()
                            recorder?.startPreview(binding.surfaceView.holder.surface ?: return@runWithPermissions)
                            binding.captureButton.isEnabled = true
                        }
                    }
                }
                viewModel?.openCamera()
            }
        }

        // Only standalone screens read onlySelectVideo from the arguments; home always passes
        // false.
        val onlySelectVideo = isFromHome != true && arguments?.getBoolean("onlySelectVideo", false) == true
        binding.albumButton.onlySelectVideo = onlySelectVideo
        binding.albumButton.reload()
    }

    override fun onPause() {
        super.onPause()
        // Stopping through a capture click keeps the UI and view model in step before the recorder
        // is paused.
        if (viewModel?.isRecording() == true) {
            if (binding.captureButton.isActive) {
                binding.captureButton.performClick()
            }
        }
        viewModel?.onPause(recorder ?: return)
        // Only a finishing activity cancels the countdown and releases the recorder; a null
        // recorder ends onPause before this point.
        if (activity?.isFinishing == true) {
            loadingDialog?.cancelCountdown()
            loadingDialog?.dismiss()
            viewModel?.onDestroy(recorder ?: return)
        }
    }

    override fun updateToolbar(toolbar: Toolbar, isVisibleToUser: Boolean) {
        super.updateToolbar(toolbar, isVisibleToUser)
        if (isVisibleToUser) {
            if (!skipNextResume) {
                // Guests and users without permissions get no emission, but the camera is still
                // opened.
                if (isFromHome == true && !AuthStore.getIsGuest()) {
                    val act = activity ?: return
                    if (PermissionHelper(act).hasPermissions()) {
                        lifecycleScope.launch { homeEntryFlow.emit(true) }
                    }
                }
                viewModel?.openCamera()
            } else {
                skipNextResume = false
            }
        } else {
            // Hiding mirrors onPause: an active recording is stopped, then the recorder is paused.
            if (viewModel?.isRecording() == true) {
                if (binding.captureButton.isActive) {
                    binding.captureButton.performClick()
                }
            }
            viewModel?.onPause(recorder ?: return)
        }
    }

    override fun onVisibilityChanged(isHidden: Boolean) {
        // Listeners are rebound on every change while the flag keeps collectors single.
        // Permissions are requested when shown, or whenever no recorder exists yet.
        setupListeners()
        if (shouldReloadWhenVisible() || !isHidden) {
            val permissionHelper = PermissionHelper(activity ?: return)
            permissionHelper.requestPermissions(onResult = CaptureSwitchListener(permissionHelper, this))
        }
    }

    override fun shouldReloadWhenVisible(): Boolean {
        return recorder == null
    }

    fun clickCloseButton() {
        // Does nothing unless isActive() is true; any exception from the click is swallowed.
        if (isActive()) {
            try {
                binding.closeButton?.callOnClick()
            } catch (ignored: Exception) {
            }
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_video_capture
    }

    override fun loadData() {
    }
}
