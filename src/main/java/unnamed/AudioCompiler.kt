/*
 * Renders only the audio of an editing model into one background audio file and caches its path.
 * collectBgAudioPath checks BgAudioCache under md5Id. On a miss, buildBgAudioModel makes a copy of
 * the model that keeps just the audio tracks and adds a transparent image main track spanning the
 * full duration. compileAudioTracks then runs initEditor on that copy, adds every audio slot with
 * its volume, fade and speed settings, and compiles to a throwaway mp4 plus an mp3. editor and
 * asyncThread are shared state: initEditor sets them, and the compile callbacks or the empty-track
 * branch release them.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.HandlerThread
import android.text.TextUtils

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ugc.recorder.template.R
import com.ss.android.dalrivio.VEAudioEncodeSettings
import com.ss.android.dalrivio.VEEditor
import com.ss.android.dalrivio.VEListener
import com.ss.android.dalrivio.VEVideoEncodeSettings
import com.ss.android.dalrivio.clipparam.VEClipTimelineParam
import com.ss.android.dalrivio.filterparam.VEAudioFadeFilterParam
import com.ss.android.dalrivio.filterparam.VEAudioVolumeFilterParam

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * workSpace is recreated in init and receives the placeholder image and all compiled files; md5Id
 * is the key used to read and write BgAudioCache.
 */
class AudioCompiler(
    val context: Context,
    private val workSpace: String,
    private val nleModel: NLEModel,
    private val md5Id: String
) {
    /**
     * Set by initEditor and used by every editor?. call in compileAudioTracks, so those calls do
     * nothing until initEditor has run.
     */
    var editor: VEEditor? = null
    /**
     * Its looper receives the editor's messages; it is quit wherever the editor is destroyed.
     */
    var asyncThread: HandlerThread? = null

    /**
     * The cache is fetched with the application context rather than the context passed in.
     */
    val bgCache: BgAudioCache by lazy {
        BgAudioCache.getInstance(context.applicationContext)
    }
    companion object {
        /**
         * Serves as the success code in the result pair, as the start time passed to init2, and as
         * the threshold in the main-track slot-count check.
         */
        const val NO_FLAGS = 0
        /**
         * Result code that compileAudioTracks pairs with a null path when compilation fails.
         */
        const val FAILURE_CODE = -1
        const val LOG_TAG = "AudioCompiler_TAG"
        /**
         * The placeholder image is written once per workspace and reused while the file exists.
         */
        const val HOLDER_IMAGE_NAME = "image_holder.png"
    }

    /**
     * Picks the hardware or software video encoder branch in encodeSettings.
     */
    private var hwEncode: Boolean = false
    private val job = Job()
    /**
     * Every coroutine launched by collectBgAudioPath is a child of job through this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * mkdirs makes sure the workspace directory exists before the holder image and output files
     * are written into it.
     */
    init {
        val dir = File(workSpace)
        if (dir.exists()) {
            dir.delete()
        }
        dir.mkdirs()
    }

    /**
     * Suspends until the continuation is resumed with the cached path, a newly compiled path, or
     * an empty string on any failure; force = true skips the cache lookup.
     */
    suspend fun collectBgAudioPath(force: Boolean = false): String = suspendCoroutine { continuation ->
        scope.launch(Dispatchers.Default) {
            withContext(Dispatchers.IO) {
                LogUtil.d("AudioCompiler: collect bg uuid = $md5Id")
                val cachePath = bgCache.getCachePath(md5Id)
                LogUtil.d("AudioCompiler: collect bg cachePath = $cachePath")

                // A cache hit needs a non-empty path, an existing file and force = false; for
                // example, a cached path whose file was deleted falls through to a full recompile.
                if (!TextUtils.isEmpty(cachePath) && File(cachePath).exists() && !force) {
                    continuation.resume(cachePath!!)
                    // Returning right after resume keeps the continuation from being resumed a
                    // second time below.
                    return@withContext
                }

                // 构造" 视频文件资源合成的纯音频词典"
                var virtualModel: NLEModel = buildBgAudioModel()
                // 合成纯音频文件资源
                val deferred = async {
                    // Timing covers the whole editor setup and compile, not just encoding.
                    val time = System.currentTimeMillis()

                    val result = compileAudioTracks(virtualModel)
                    val duration = System.currentTimeMillis() - time
                    LogUtil.d("collect bg audio time = $duration ms")
                    return@async result
                }

                val result = deferred.await()
                val audioPath = result?.second
                // A null result (no audio tracks), a non-zero code or a blank path all surface to
                // the caller as "".
                if (result == null || result.first != NO_FLAGS || audioPath.isNullOrBlank()) {
                    continuation.resume("")
                } else {
                    // Only successful compiles are cached, so a failed attempt is retried on the
                    // next call.
                    bgCache.putCachePath(md5Id, audioPath)
                    continuation.resume(audioPath)
                }
            }
        }
    }

    /**
     * The deep clone keeps the model's own settings, but its tracks are cleared and only the
     * source model's audio tracks are added back.
     */
    private fun buildBgAudioModel(): NLEModel {
        // maxTargetEnd becomes the end of the placeholder slot, so the rendered timeline covers
        // the whole model.
        val fullTimeDuration = nleModel.maxTargetEnd
        LogUtil.d("model full time duraion= $fullTimeDuration")

        // If the cast yields null, the ?. calls are skipped and the !! at the return throws.
        val model = NLEModel.dynamicCast(nleModel.deepClone())
        model?.clearTrack()
        nleModel.tracks.filter {
            it.trackType == NLETrackType.AUDIO
        }.forEach {
            model?.addTrack(it)
        }

        // A transparent image spanning the whole duration serves as the main video track
        val holderImageTrack = NLETrack()
        // Marking it as the main track lets initEditor pick this track's first slot as the
        // editor's video input.
        holderImageTrack.mainTrack = true

        val holderImageFile = holderImageFile()
        val holderImageAvFile = NLEResourceAV().apply {
            setResourceType(NLEResType.IMAGE)
            setResourceFile(holderImageFile.absolutePath)
        }

        val holderImageSlot = NLETrackSlot()
        val segmentVideo = NLESegmentVideo()
        segmentVideo.setAVFile(holderImageAvFile)

        holderImageSlot.setStartTime(0L)
        // The placeholder runs from 0 to fullTimeDuration, for example 0 to 15000 for a model
        // whose maxTargetEnd is 15000.
        holderImageSlot.setEndTime(fullTimeDuration)

        holderImageSlot.mainSegment = segmentVideo
        holderImageSlot.setStartTime(0L)
        holderImageSlot.setEndTime(fullTimeDuration)

        holderImageTrack.addSlot(holderImageSlot)
        model?.addTrack(holderImageTrack)

        return model!!
    }

    /**
     * Decodes the drawable only when the file is missing; the cast requires the resource to load
     * as a BitmapDrawable.
     */
    private fun holderImageFile(): File {
        val pictureFile = File(workSpace, HOLDER_IMAGE_NAME)
        if (!pictureFile.exists()) {
            val drawable = context.getResources().getDrawable(
                R.drawable.transparent_holder
            )
            BitmapSaver.saveToFile(drawable as BitmapDrawable, pictureFile.absolutePath)
        }
        return pictureFile
    }

    /**
     * Returns null when the model has no audio tracks, Pair(NO_FLAGS, path) after a successful
     * compile, and Pair(FAILURE_CODE, null) on a compile error or a failed resume.
     */
    private suspend fun compileAudioTracks(audioModel: NLEModel): Pair<Int, String?>? {
        // Must come first, because the loop below only reaches the editor through the editor field
        // that this sets.
        initEditor(audioModel)

        val audioTracks = audioModel.tracks.filter {
            it.trackType == NLETrackType.AUDIO
        }

        // Slots are visited in sorted order; a slot is skipped when its segment is not audio or
        // has no resource file.
        audioTracks.forEach { track ->
            track.getSortedSlots().forEach { slot ->
                val audio = NLESegmentAudio.dynamicCast(slot.mainSegment) ?: return@forEach
                val filePath = audio.getAVFile()?.resourceFile ?: return@forEach
                // The source range timeClipStart to timeClipEnd is placed on the timeline from
                // slot.startTime to slot.endTime, all converted by TimeUtil.toIntTime.
                val addAudioTrackId = editor?.addAudioTrack(
                    filePath,
                    TimeUtil.toIntTime(audio.timeClipStart),
                    TimeUtil.toIntTime(audio.timeClipEnd),
                    TimeUtil.toIntTime(slot.startTime),
                    TimeUtil.toIntTime(slot.endTime),
                    false
                )
                // The id is null only when editor is null, in which case this slot's filters are
                // skipped.
                if (addAudioTrackId == null) {
                    return@forEach
                }
                val volumeFilterParam = VEAudioVolumeFilterParam()
                volumeFilterParam.volume = audio.volume
                editor?.addTrackFilter(
                    1,
                    addAudioTrackId,
                    volumeFilterParam,
                    0,
                    -1
                )

                // Fade lengths go through the same TimeUtil.toIntTime conversion as the clip
                // times.
                val fadeFilterParam = VEAudioFadeFilterParam()
                fadeFilterParam.fadeInLength =
                    TimeUtil.toIntTime(audio.fadeInLength)
                fadeFilterParam.fadeOutLength =
                    TimeUtil.toIntTime(audio.fadeOutLength)
                val fadeFilterId = editor?.addTrackFilter(
                    1,
                    addAudioTrackId,
                    fadeFilterParam,
                    0,
                    -1
                )
                // The fade parameters are pushed again using the filter id returned by
                // addTrackFilter.
                editor?.updateTrackClipFilter(0, fadeFilterId!!, fadeFilterParam)

                val clipsTimelineParam = VEClipTimelineParam()
                // The constant speed is used when there are no curve points.
                clipsTimelineParam.speed = audio.absSpeed

                // The !! throws if the segment has no curve point list; an empty list keeps the
                // constant speed.
                val points = audio.seqCurveSpeedPoints!!
                if (points.isNotEmpty()) {
                    val pointXList = FloatArray(points.size)
                    val pointYList = FloatArray(points.size)
                    points.forEachIndexed { index, point ->
                        pointXList[index] = point.x
                        pointYList[index] = point.y
                    }
                    clipsTimelineParam.trimIn =
                        TimeUtil.toIntTime(audio.timeClipStart)
                    clipsTimelineParam.trimOut =
                        TimeUtil.toIntTime(audio.timeClipEnd)
                    // The constant speed is scaled by the curve's average, for example absSpeed 2
                    // × curveAveSpeed 1.5 = 3.0, and the points are passed alongside it.
                    clipsTimelineParam.speed = audio.absSpeed * audio.curveAveSpeed
                    clipsTimelineParam.curveSpeedPointX = pointXList
                    clipsTimelineParam.curveSpeedPointY = pointYList
                }

                editor?.updateClipsTimelineParam(1, intArrayOf(0),
                    arrayOf(clipsTimelineParam)
                )
            }
        }

        // The editor has already been initialised when this returns null, so it is released first.
        if (audioTracks.isEmpty()) {
            editor?.destroy()
            asyncThread?.quitSafely()
            // collectBgAudioPath turns this null into an empty path.
            return null
        }

        // Both names share a millisecond timestamp pattern but differ in extension, so they never
        // collide.
        val audioFilePath =
            File(workSpace, "record_bg_${System.currentTimeMillis()}.mp3").absolutePath
        val tempVideoPath =
            File(workSpace, "record_bg_${System.currentTimeMillis()}.mp4").absolutePath
        val (videoSettings, audioSettings) = encodeSettings()
        // Bridges the editor's compile listener callbacks into the suspend function.
        return suspendCoroutine { continuation ->
            editor?.compile(
                tempVideoPath, audioFilePath,
                videoSettings, audioSettings, object : VEListener.VEEditorCompileListener {
                    // The editor and thread are released and the temporary mp4 deleted before the
                    // caller is resumed with the mp3 path.
                    override fun onCompileDone() {
                        editor?.destroy()
                        asyncThread?.quitSafely()
                        LogUtil.d("onCompileDone   audioPath = $audioFilePath")
                        File(tempVideoPath).delete()
                        try {
                            if (continuation.context.isActive) {
                                continuation.resume(Pair(NO_FLAGS, audioFilePath))
                            }
                        } catch (e: Throwable) { // 崩溃保护
                            // The inner try swallows the IllegalStateException that a second
                            // resume of the same continuation throws.
                            try {
                                continuation.resume(Pair(FAILURE_CODE, null))
                            } catch (ignored: Throwable) {
                            }
                        }
                    }

                    override fun onCompileProgress(progress: Float) {
                        // Progress is only logged.
                        LogUtil.d("onCompileProgress  $progress =   $progress")
                    }

                    override fun onCompileError(
                        errType: Int,
                        errCode: Int,
                        inf1: Float,
                        inf2: String?
                    ) {
                        LogUtil.d("onCompileProgress  $errType  $inf2")
                        // The editor is destroyed before the failure result is delivered, and the
                        // thread is quit after it.
                        editor?.destroy()
                        continuation.resume(Pair(FAILURE_CODE, null))
                        asyncThread?.quitSafely()
                    }
                }
            )
        }
    }

    /**
     * Both branches request a 16x16 video at 1 fps, and compileAudioTracks deletes that video once
     * compilation is done; audio uses the builder's defaults.
     */
    private fun encodeSettings(): Pair<VEVideoEncodeSettings, VEAudioEncodeSettings> {
        val builder: VEVideoEncodeSettings.Builder
        if (hwEncode) {
            builder = VEVideoEncodeSettings.Builder(2)
                .setHwEnc(true)
                .setFps(1)
                .setGopSize(35)
                .setBps(400000)
                .setResizeMode(4)
            builder.setVideoRes(16, 16)
        } else {
            builder = VEVideoEncodeSettings.Builder(2)
                .setHwEnc(false)
                .setFps(1)
                .setGopSize(35)
                .setSWCRF(15)
                .setEnableRemuxVideo(false)
                .setResizeMode(4)
            builder.setVideoRes(16, 16)
        }
        val audioSettings = VEAudioEncodeSettings.Builder()
            .Build()
        return Pair(builder.build(), audioSettings)
    }

    /**
     * Runs once per compileAudioTracks call and starts a new HandlerThread each time; the duration
     * comes from the original model, not from the nleModel parameter.
     */
    private fun initEditor(nleModel: NLEModel): Int? {
        val availableTime = this.nleModel.maxTargetEnd
        val mEditor = VEEditor(workSpace, EditorSettings.instance.editorParam())
        asyncThread = HandlerThread("nle-ve-async").apply {
            start()
        }
        // The thread was started just above, which is what makes its looper available here.
        mEditor.setMessageHandlerLooper(asyncThread!!.looper!!)
        val videoPaths: MutableList<String> = mutableListOf()
        val videoTracks = nleModel.tracks.filter {
            it.mainTrack
        }

        val mainTrack = videoTracks.firstOrNull()
        // Only the first slot of the first main track is used; for the model from
        // buildBgAudioModel, this is the placeholder image path.
        if (null != mainTrack && mainTrack.slots.size > NO_FLAGS) {
            videoPaths.clear()
            videoPaths.add(
                NLESegmentVideo.dynamicCast(
                    mainTrack.slots[0].mainSegment
                ).avFile.resourceFile
            )
        }

        val ratio: VEEditor.VIDEO_RATIO = VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL

        editor = mEditor
        // init2 receives that single path with an in-point of 0 and an out-point of the full
        // duration, or null paths when there is no main slot.
        return mEditor.init2(
            if (videoPaths.isEmpty()) null else videoPaths.toTypedArray(),
            intArrayOf(NO_FLAGS),
            intArrayOf(TimeUtil.toIntTime(availableTime)),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            ratio
        )
    }
}
