/*
 * Runs a camera recording screen: it builds a camera capture and a recorder, starts and stops
 * clips, keeps one thumbnail bitmap per finished clip, and joins the clips into one video on a
 * background executor. Capture options (flash, mirror, zoom, the value in cameraIndex and the
 * maximum duration) live in state flows that scheduleActions combines into a toolbar list. Tapping
 * a toolbar item emits its index on indexEvents, which zoomItems turns into the matching option
 * row. createRecorder must run first: it sets cameraCapture and returns the recorder that the
 * other recording methods take, and toggleRecording alternates start and stop through
 * cameraStatus. Results leave through toast, messages (the joined video path) and hasFrames.
 */
package com.norvitix.android.ui.activity.video.capture.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import com.belritec.util.Log
import com.ss.android.ttvecamera.TECameraSettings
import com.ss.android.dalrivio.VEAudioEncodeSettings
import com.ss.android.dalrivio.VECameraCapture
import com.ss.android.dalrivio.VECameraSettings
import com.ss.android.dalrivio.VECameraSettings.CAMERA_FACING_ID
import com.ss.android.dalrivio.VECameraSettings.CAMERA_FLASH_MODE
import com.ss.android.dalrivio.VECameraSettings.CAMERA_TYPE
import com.ss.android.dalrivio.VEConfigCenter
import com.ss.android.dalrivio.VEDisplaySettings
import com.ss.android.dalrivio.VEFocusSettings
import com.ss.android.dalrivio.VEListener
import com.ss.android.dalrivio.VEPreviewSettings
import com.ss.android.dalrivio.VERecorder
import com.ss.android.dalrivio.DALRIVIO
import com.ss.android.dalrivio.VESize
import com.ss.android.dalrivio.VEUtils
import com.ss.android.dalrivio.VEVideoEncodeSettings
import com.ss.android.dalrivio.camera.ICameraCapture
import com.dalrivio.verecorder.record.demo.fragment.PreviewBottomFragment.CameraStatus
import unnamed.AppLogger
import unnamed.ExecutorHolder
import unnamed.CaptureOption
import unnamed.ControlItem
import unnamed.CaptureState
import unnamed.PreviewConfig
import unnamed.SharingPolicy
import unnamed.VideoCaptureConfig
import java.io.File
import java.nio.ByteBuffer
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.io.copyTo

/**
 * Holds the camera capture and the capture options; the recorder is owned by the caller and passed
 * into each method that records, stops or destroys.
 */
class VideoCaptureViewModel @Inject constructor(application: Application, handle: SavedStateHandle) :
    AndroidViewModel(application) {

    companion object Constants {
        const val TAG = "VideoCapture"
        const val INITIAL_COUNT = 8
    }

    /**
     * Last total in milliseconds given to checkRecordTime; toggleRecording refuses to start once
     * it reaches maxRecordMillis, and onRecordSuccess resets it to 0 when a clip ends at or past
     * the limit.
     */
    private var recordTime: Long = 0
    /**
     * Filled in cameraOpenSuccess; while it is null, adjustExposure uses 0 for both min and max
     * and so always sets compensation 0.
     */
    private var exposureInfo: TECameraSettings.ExposureCompensationInfo? = null
    internal var cameraCapture: VECameraCapture? = null
    /**
     * Both are set only on the refactor-recorder path of createRecorder, so that onDestroy can
     * unregister the surface callback.
     */
    private var previewCallbackHolder: SurfaceHolder? = null
    private var previewCallback: SurfaceHolder.Callback? = null
    private val app: Application = getApplication()

    /**
     * May be null; every use compares with true or falls back to false, so a missing config turns
     * each optional feature off.
     */
    private val previewConfig = handle.get<PreviewConfig>("EXTRA_PREVIEW_CONFIG")

    private val captureState = MutableStateFlow<CaptureState>(VideoCaptureConfig.defaultState())
    val config: StateFlow<CaptureState> = captureState.asStateFlow()

    /**
     * Only STOP and Recording are used here; the value picks the start or stop branch of
     * toggleRecording.
     */
    private var cameraStatus: CameraStatus = CameraStatus.STOP
    private val toastFlow = MutableSharedFlow<String>()
    val toast: SharedFlow<String> = toastFlow.asSharedFlow()

    /**
     * One bitmap per finished clip, appended by captureFrame; while non-empty, scheduleActions
     * leaves out the duration item.
     */
    private val frames = MutableStateFlow<List<Bitmap>>(emptyList())

    /**
     * Set after each successful clip and cleared only after a successful join.
     */
    private var needsConcat = true
    private val messageFlow = MutableSharedFlow<String>()
    val messages: SharedFlow<String> = messageFlow.asSharedFlow()

    private val flashOn = MutableStateFlow(false)
    private val mirrorEnabled = MutableStateFlow(false)
    /**
     * Holds the data value of a zoom option, not a list position; setZoom clamps it to the first
     * and last option.
     */
    private val zoomIndex = MutableStateFlow(VideoCaptureConfig.zoomOptions.first().data)
    internal val zoomEvents = MutableSharedFlow<Int>()
    val zoomEventsShared: SharedFlow<Int> = zoomEvents.asSharedFlow()
    private val cameraIndex = MutableStateFlow(VideoCaptureConfig.timerOptions.first().data)
    val cameraIndexState: StateFlow<Int> = cameraIndex.asStateFlow()
    private val maxDurationSec = MutableStateFlow(VideoCaptureConfig.durationOptions.first().data)
    val maxDurationState: StateFlow<Int> = maxDurationSec.asStateFlow()

    /**
     * Builds the option row for a toolbar index: 2 gives the timer options bound to cameraIndex, 3
     * the zoom options, 4 the duration options bound to maxDurationSec, any other index an empty
     * list. An item counts as selected when its data equals the current value and then shows
     * imgSeleted.
     */
    private fun zoomControls(index: Int): List<ControlItem> {
        return when (index) {
            2 -> cameraControls(VideoCaptureConfig.timerOptions, cameraIndex)
            3 -> VideoCaptureConfig.zoomOptions.map { setting ->
                val selected = zoomIndex.value == setting.data
                // Unlike the other rows, a zoom item applies the zoom on the camera at once
                // through setZoom and then reports the value on zoomEvents.
                ControlItem(if (selected) setting.imgSeleted else setting.imgNormal, setting.categoryId, selected) {
                    setZoom(setting.data)
                    viewModelScope.launch { zoomEvents.emit(setting.data) }
                }
            }
            4 -> cameraControls(VideoCaptureConfig.durationOptions, maxDurationSec)
            else -> emptyList()
        }
    }

    internal val indexEvents = MutableSharedFlow<Int>()
    /**
     * Each emitted index is paired with a row built at that moment, so the selected marks reflect
     * the state at emission; with replay 0 a collector that subscribes late gets no earlier row.
     */
    val zoomItems: SharedFlow<Pair<Int, List<ControlItem>>> = indexEvents.mapLatest { it to zoomControls(it) }
        .shareIn(viewModelScope, SharingPolicy.defaultStarted(), 0)

    val hasFrames: StateFlow<Boolean> = frames.map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingPolicy.defaultStarted(), false)

    /**
     * Tapping an item only emits its data into the given state, which makes scheduleActions
     * rebuild its icons.
     */
    private fun cameraControls(settings: List<CaptureOption>, state: MutableStateFlow<Int>): List<ControlItem> {
        return settings.map { setting ->
            val selected = state.value == setting.data
            ControlItem(if (selected) setting.imgSeleted else setting.imgNormal, setting.categoryId, selected) {
                viewModelScope.launch { state.emit(setting.data) }
            }
        }
    }

    /**
     * Recomputed whenever any of the six flows changes; values arrive in the listed order, so
     * index 0 is flash, 2 zoom, 3 cameraIndex, 4 duration and 5 frames, while mirrorEnabled at
     * index 1 only triggers a rebuild. The second ControlItem argument is the toolbar index that
     * zoomControls understands.
     */
    val scheduleActions: StateFlow<List<ControlItem>> = combine<Any, List<ControlItem>>(
        flashOn, mirrorEnabled, zoomIndex, cameraIndex, maxDurationSec, frames
    ) { values ->
        val flash = values[0] as Boolean
        val zoom = values[2] as Int
        val camera = values[3] as Int
        val duration = values[4] as Int
        @Suppress("UNCHECKED_CAST")
        val bitmaps = values[5] as List<Bitmap>
        val items = mutableListOf(
            ControlItem(if (flash) R.drawable.video_capture_feature_flash_on else R.drawable.video_capture_feature_flash_off, 0) {
                flashOn.update { !it }
            },
            ControlItem(R.drawable.video_capture_feature_camera, 1) {
                // Zoom is reset to the first option before switching, then the flash value
                // captured in this combine run is reapplied and mirrorEnabled flips.
                setZoom(VideoCaptureConfig.zoomOptions.first().data)
                cameraCapture?.switchCamera()
                cameraCapture?.switchFlashMode(
                    if (flash) CAMERA_FLASH_MODE.CAMERA_FLASH_ON else CAMERA_FLASH_MODE.CAMERA_FLASH_OFF
                )
                mirrorEnabled.update { !it }
            },
            ControlItem(VideoCaptureConfig.timerOptions.firstOrNull { it.data == camera }?.imgNormal ?: 0, 2) {
                viewModelScope.launch { indexEvents.emit(2) }
            },
            ControlItem(VideoCaptureConfig.zoomOptions.firstOrNull { it.data == zoom }?.imgNormal ?: 0, 3) {
                viewModelScope.launch { indexEvents.emit(3) }
            }
        )
        // 时长只能在未录制任何片段时切换
        if (bitmaps.isEmpty()) {
            items.add(ControlItem(VideoCaptureConfig.durationOptions.firstOrNull { it.data == duration }?.imgNormal ?: 0, 4) {
                // Toggles between 30 and 60 seconds: 30 becomes 60, 60 becomes 30, and any other
                // value becomes 30.
                maxDurationSec.update { if (duration == 30) 60 else 30 }
            })
        }
        items
    }.stateIn(viewModelScope, SharingPolicy.defaultStarted(), emptyList())

    fun isRecording(): Boolean {
        return cameraStatus == CameraStatus.Recording
    }

    /**
     * Stores the total and reports whether the limit is reached; with maxDurationSec 30, a total
     * of 30000 returns true and the next start in toggleRecording is refused with a toast.
     */
    fun checkRecordTime(total: Long): Boolean {
        recordTime = total
        return total >= maxRecordMillis()
    }

    fun maxRecordMillis(): Int = maxDurationSec.value * 1000

    fun openCamera() {
        cameraCapture?.open()
    }

    fun onPause(recorder: VERecorder) {
        // An ongoing recording is stopped through toggleRecording first, so the clip is finished
        // before the camera closes.
        if (cameraStatus == CameraStatus.Recording) {
            Log.d(TAG, "onPause")
            toggleRecording(recorder)
        }
        cameraCapture?.close()
    }

    fun onDestroy(recorder: VERecorder) {
        // The surface callback is removed before the camera is destroyed, so surface events no
        // longer open or close it afterwards.
        previewCallback?.let { previewCallbackHolder?.removeCallback(it) }
        previewCallback = null
        cameraCapture?.destroy()
        recorder.onDestroy()
    }

    fun resetState() {
        flashOn.value = false
        mirrorEnabled.value = false
        zoomIndex.value = VideoCaptureConfig.zoomOptions.first().data
        cameraIndex.value = VideoCaptureConfig.timerOptions.first().data
        maxDurationSec.value = VideoCaptureConfig.durationOptions.first().data
    }

    /**
     * Also destroys the camera and recorder, so createRecorder must run again before the next
     * recording.
     */
    fun clearFrames(recorder: VERecorder) {
        frames.value = emptyList()
        onDestroy(recorder)
    }

    /**
     * From STOP it checks the time limit, sets torch mode when flashOn is set and starts through
     * startRecording; cameraStatus becomes Recording only inside that action. From Recording it
     * returns the flash to on or off, turns audio off, stops and calls onRecordSuccess, inside the
     * stop callback when the refactor recorder is enabled and directly otherwise.
     */
    fun toggleRecording(recorder: VERecorder) {
        if (cameraStatus == CameraStatus.STOP) {
            if (recordTime >= maxRecordMillis()) {
                Log.d(TAG, "run record duration--------recordTime$recordTime")
                viewModelScope.launch { toastFlow.emit(app.getString(R.string.ck_tips_reached_recording_time)) }
                return
            }
            cameraCapture?.switchFlashMode(
                if (flashOn.value) CAMERA_FLASH_MODE.CAMERA_FLASH_TORCH else CAMERA_FLASH_MODE.CAMERA_FLASH_OFF
            )
            startRecording(recorder) {
                if (previewConfig?.enableAudioRecorder == true) {
                    recorder.enableAudioRecorder(true)
                }
                recorder.startRecord(1.0f)
                cameraStatus = CameraStatus.Recording
            }
        } else {
            cameraCapture?.switchFlashMode(
                if (flashOn.value) CAMERA_FLASH_MODE.CAMERA_FLASH_ON else CAMERA_FLASH_MODE.CAMERA_FLASH_OFF
            )
            Log.d(TAG, "totalDuration:${recorder.endFrameTime}")
            if (previewConfig?.enableAudioRecorder == true) {
                recorder.enableAudioRecorder(false)
            }
            if (previewConfig?.enableRefactorRecorder == true) {
                recorder.stopRecord {
                    onRecordSuccess(recorder)
                }
            } else {
                recorder.stopRecord()
                onRecordSuccess(recorder)
            }
            // Set at once, even when onRecordSuccess still waits in the stop callback.
            cameraStatus = CameraStatus.STOP
            val items = recorder.recordedVideoPaths
            if (items.isNullOrEmpty()) {
                Log.e(TAG, "recorder.getRecordedVideoPaths() is empty", null)
            }
        }
    }

    /**
     * Called from RecorderListener.onNativeInit after a successful init; the ratio comes from the
     * default state and the output size from the current config.
     */
    internal fun setPreview(recorder: VERecorder) {
        recorder.setDisplaySettings(VEDisplaySettings.Builder().setDisplayRatio(
            VideoCaptureConfig.defaultState().displayRatio).build())
        recorder.changeVideoOutputSize(config.value.width, config.value.height)
    }

    /**
     * With stopPrePlay set, action runs in the stopPrePlay callback, and a non-zero returned
     * status runs it at once instead; without the flag it runs directly.
     */
    private fun startRecording(recorder: VERecorder, action: () -> Unit) {
        if (previewConfig?.stopPrePlay == true) {
            val status = recorder.stopPrePlay { _ ->
                action()
            }
            if (status != 0) {
                action()
            }
        } else {
            action()
        }
    }

    /**
     * Requests a single frame at time 0 of the newest clip, the last recorded path, and hands its
     * pixels to captureFrame as that clip's thumbnail.
     */
    private fun onRecordSuccess(recorder: VERecorder) {
        val paths = recorder.recordedVideoPaths
        if (paths.isNullOrEmpty() == false) {
            VEUtils.getVideoFrames2(paths[paths.size - 1], intArrayOf(0),
                0,
                0,
                false) { buffer, width, height, _ ->
                captureFrame(buffer, width, height)
            }

            // Clearing recordTime once a clip reaches the limit lets toggleRecording start again.
            if (recorder.endFrameTime >= maxRecordMillis()) {
                recordTime = 0
            }
            needsConcat = true
        } else {
            Log.e(TAG, "onRecordSuccess RecordedVideoPaths is empty!", null)
        }
    }

    /**
     * The buffer is read from position 0 as ARGB_8888, so it must hold width*height*4 bytes, for
     * example 3,686,400 bytes for 720x1280. A new list is built instead of mutating the old one,
     * so the StateFlow sees a different value and emits it.
     */
    private fun captureFrame(buffer: ByteBuffer, width: Int, height: Int): Boolean {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(buffer.position(0))
        frames.value = buildList {
            addAll(frames.value)
            add(bitmap)
        }
        return true
    }

    /**
     * 复制录制片段并在后台拼接
     */
    fun concatRecordings(recorder: VERecorder) {
        // Stays empty, so concatVideos always enters its join branch.
        var concatPath = ""
        val recordPaths = recorder.recordedVideoPaths
        val concatVideos = ArrayList<String>()
        // One timestamp is shared by all copies of a call: a clip at /a/0.mp4 is copied to
        // /a/0.mp4_T_v.mp4, where T is that timestamp.
        val timeStamp = System.currentTimeMillis()
        for (recordPath in recordPaths) {
            var newName = "${recordPath}_${timeStamp}_v.mp4"
            Log.d(TAG, "slot path newName:${newName}")
            concatVideos.add(newName)
            // Copies run on the calling thread; with the default overwrite of false, copyTo throws
            // if the target file already exists.
            File(recordPath).copyTo(File(newName))
        }

        //开始合成
        Log.d(TAG, "start contactVideos")
        // The join runs on the shared executor, off the calling thread, and its result reaches
        // messages through viewModelScope.
        ExecutorHolder.getInstance().execute {
            concatVideos(concatPath, concatVideos)
        }
    }

    private fun concatVideos(concatPath: String, concatVideos: List<String>) {
        var concatPath1 = concatPath
        // If there are two or more clips, they are joined into a new file under the dalrivio
        // directory, and a failed join emits an empty path. A single clip is emitted as-is. No
        // clips means nothing is emitted.
        if (needsConcat || concatPath1.isNullOrEmpty()) {
            if (concatVideos.size >= 2) {
                concatPath1 = app.getExternalFilesDir("dalrivio")?.absolutePath + File.separator +
                        System.currentTimeMillis() + "_v.mp4"
                // A result of 0 counts as success and clears needsConcat; any other result empties
                // the path.
                val res: Int = VEUtils.concatVideo(concatVideos.toTypedArray(), concatPath1)
                Log.d(TAG, "contactVideos res: $res, concatVideos: ${concatVideos.size}, concatPath: $concatPath1")
                if (res != 0) {
                    concatPath1 = ""
                } else {
                    needsConcat = false
                }
            } else {
                if (concatVideos.isEmpty()) {
                    AppLogger.error(
                        TAG, "concatVideos none videos$concatVideos", null)
                    return
                }
                concatPath1 = concatVideos[0]
            }
        }
        Log.e(TAG, "concatVideos finish concatPath: $concatPath1", null)
        viewModelScope.launch {
            messageFlow.emit(concatPath1)
        }
    }

    /**
     * Maps i as a percentage onto the min..max range: with min -4, max 4 and i 75, exposure is
     * 0.75*8 - 4 = 2.0. toInt truncates toward zero, so -2.5 becomes -2.
     */
    fun adjustExposure(i: Int) {
        val ratio = i * 1.0f / 100f
        try {
            val exposure: Float = ratio * ((exposureInfo?.max ?: 0) - (exposureInfo?.min ?: 0)) + (exposureInfo?.min ?: 0)
            Log.d(TAG, "exposure：$exposure  ${exposure.toInt()}")
            cameraCapture?.setExposureCompensation(exposure.toInt())
        } catch (e: Exception) {
            Log.d(TAG, "adjust exposure Exception：${e.message}")
        }
    }

    fun focusAt(settings: VEFocusSettings): Boolean {
        // True only when a camera capture exists and focusAtPoint returns 0.
        return cameraCapture?.focusAtPoint(settings) == 0
    }

    /**
     * Values are clamped to the first and last zoom option data, and the camera gets (value - 1) *
     * 10, so a value of 3 inside the range calls startZoom(20f). first and last throw on an empty
     * zoomOptions list.
     */
    fun setZoom(i: Int) {
        val range = VideoCaptureConfig.zoomOptions.map { it.data }
        if (i >= range.last()) {
            zoomIndex.value = range.last()
            cameraCapture?.startZoom((range.last() - 1) * 10f)
        } else if (i <= range.first()) {
            zoomIndex.value = range.first()
            cameraCapture?.startZoom((range.first() - 1) * 10f)
        } else {
            zoomIndex.value = i
            cameraCapture?.startZoom((i - 1) * 10f)
        }
    }

    /**
     * Order matters: process-wide flags are set, the settings are built, the camera capture is
     * created, given listeners and opened, and only then is the recorder built and initialised
     * with it. Returns null after a toast when the work directory cannot be used or init returns
     * non-zero.
     */
    fun createRecorder(surfaceView: SurfaceView): VERecorder? {
        if (previewConfig?.enableGl3 == true) {
            DALRIVIO.enableGLES3(true)
        }

        // DALRIVIO flags are process-wide and are set before the recorder is constructed.
        DALRIVIO.enableNewRecorder(true)
        DALRIVIO.enableRefactorRecorder(previewConfig?.enableRefactorRecorder ?: false)
        DALRIVIO.enableAudioCapture(previewConfig?.enableRefactorRecorder ?: false)
        val cameraSettings = VECameraSettings.Builder()
            .setCameraType(CAMERA_TYPE.TYPE1)
            .setCameraFacing(CAMERA_FACING_ID.FACING_BACK)
            .setPreviewSize(
                VideoCaptureConfig.resolution[0],
                VideoCaptureConfig.resolution[1])
            .build()
        val videoEncodeSettings = VEVideoEncodeSettings.Builder(1)
            .setVideoRes(
                VideoCaptureConfig.resolution[0],
                VideoCaptureConfig.resolution[1])
            .setSupportHwEnc(true)
            .enableRecordingMp4(true)
            .build()
        // The config value is pushed to native before the recorder is built.
        VEConfigCenter.getInstance().updateValue("ve_enable_amazing_unit_unify", true)
        VEConfigCenter.getInstance().syncConfigToNative()

        val audioEncodeSettings = VEAudioEncodeSettings.Builder().Build()
        val previewSettings = VEPreviewSettings.Builder()
            .setRenderSize(
                VESize(
                    VideoCaptureConfig.resolution[0],
                    VideoCaptureConfig.resolution[1])
            )
            .blockRenderExit(true)
            .enableCheckStatusWhenStopPreview(true)
            .apply {
                // These options are applied only when a preview config exists; otherwise the
                // builder defaults stay.
                previewConfig?.let {
                    setRecordContentType(it.readMicros())
                    enable3buffer(it.enable3buffer)
                    enableEffectRT(it.enableEffectRT)
                    enableFollowShotIndependentThread(it.enableFollowShotIndependentThread)
                }
            }
            .build()

        // The camera is created, given its listeners and opened before the recorder exists. The
        // recorder is then initialised with this camera capture.
        cameraCapture = VECameraCapture()
        cameraCapture?.init(app, cameraSettings)
        setCameraStateListener()
        setZoomListeners()
        this.cameraCapture?.open()

        val workPlace = app.getExternalFilesDir("dalrivio")
        // Accepts an existing directory or one that mkdirs can create.
        if (workPlace != null && (workPlace.exists() && workPlace.isDirectory || workPlace.mkdirs())) {
            val basePath = workPlace.absolutePath
            // On the refactor path the recorder gets no surface view; the callback below drives
            // the preview: it opens the camera and starts preview on create, changes the surface
            // on a new surface or size, and closes and stops on destroy.
            val recorder = if (previewConfig?.enableRefactorRecorder == true) {
                VERecorder(basePath, app).apply {
                    this@VideoCaptureViewModel.previewCallbackHolder = surfaceView.holder
                    surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
                        private var surface: Surface? = null
                        private var surfaceWidth: Int = 0
                        private var surfaceHeight: Int = 0

                        override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                            cameraCapture?.open()
                            surface = surfaceHolder.surface
                            surfaceWidth = surfaceView.width
                            surfaceHeight = surfaceView.height
                            startPreview(surface)
                        }

                        override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
                            // surfaceCreated records the view size, so a following surfaceChanged
                            // with the same surface and size does not call changeSurface again.
                            if (surfaceHolder.surface != surface ||
                                width != surfaceWidth ||
                                height != surfaceHeight) {
                                changeSurface(surfaceHolder.surface)
                                surface = surfaceHolder.surface
                                surfaceWidth = width
                                surfaceHeight = height
                            }
                        }

                        override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                            cameraCapture?.close()
                            stopPreview(true)
                        }
                    }.also { this@VideoCaptureViewModel.previewCallback = it })
                }
            } else {
                VERecorder(basePath, app, surfaceView)
            }

            // The listener is attached before init; its onNativeInit applies setPreview when ret
            // is 0.
            recorder.setRecorderStateListener(RecorderListener(recorder, this))

            recorder.enableEffectAmazing(true)

            // A null cameraCapture passes through the nullable cast as null.
            val res = recorder.init(cameraCapture as ICameraCapture?,
                videoEncodeSettings,
                audioEncodeSettings,
                previewSettings)
            if (res != 0) {
                viewModelScope.launch { toastFlow.emit("recorder init failed") }
                return null
            }
            recorder.enableRecordingMp4(true) //录制完是否封装mp4
            return recorder
        } else {
            viewModelScope.launch { toastFlow.emit("create workplace dir failed") }
            return null
        }

    }

    /**
     * Only cameraOpenSuccess changes state, storing the exposure range for adjustExposure; onError
     * logs and the other callbacks do nothing.
     */
    private fun setCameraStateListener() {
        cameraCapture?.setCameraStateListener(object : VEListener.VECameraStateExtListener {
            override fun cameraOpenSuccess() {
                exposureInfo = cameraCapture?.cameraECInfo
            }

            override fun cameraOpenFailed(i: Int) {
            }

            override fun onError(ret: Int, msg: String) {
                Log.d(TAG, "onError: ret:$ret msg:$msg")
            }

            override fun onInfo(type: Int, result: Int, msg: String) {
            }
        })
    }

    /**
     * The listeners are registered before the ability queries are issued.
     */
    private fun setZoomListeners() {
        cameraCapture?.setZoomListener(ZoomListener())
        cameraCapture?.setShaderZoomListener { step ->
            logShaderStep(step)
        }
        cameraCapture?.queryShaderZoomAbility()
        cameraCapture?.queryZoomAbility()
    }

    private fun logShaderStep(f: Float) {
        Log.d(TAG, "getShaderStep: step:$f")
    }

    /**
     * 监听录制器是否创建成功，后续操作在成功回调中执行
     */
    private class RecorderListener(private val recorder: VERecorder, private val model: VideoCaptureViewModel) :
        VEListener.VERecorderStateListener {

        override fun onNativeInit(ret: Int, msg: String?) {
            if (ret == 0) {
                model.setPreview(recorder)
            }
        }

        override fun onHardEncoderInit(success: Boolean) {
        }
    }

    /**
     * Ignores zoom change and support reports and declines smooth zoom.
     */
    private class ZoomListener : VERecorder.VECameraZoomListener {

        override fun onChange(cameraType: Int, zoomValue: Float, stopped: Boolean) {
        }

        override fun onZoomSupport(
            cameraType: Int,
            supportZoom: Boolean,
            supportSmooth: Boolean,
            maxZoom: Float,
            ratios: List<Int>?
        ) {
        }

        override fun enableSmooth(): Boolean = false
    }

}
