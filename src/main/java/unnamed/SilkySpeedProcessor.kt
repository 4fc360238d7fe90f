/*
 * Re-encodes video clips that an earlier gameplay step has tagged with the SILKY_SPEED type and a
 * processed flag. exportSilkySpeedVideos walks the enabled video tracks and matches each tagged
 * slot to a mutable video MediaItem by material id. It then rebuilds the slot's origin slot
 * against that item's source file and places it in the shared compileModel. exportVideo encodes
 * that model to a timestamped MP4 and, on success, swaps the item's source for the output path.
 * The editor, the lazily built exporter, compileModel and the volatile cancelled flag are shared
 * by every export, so runs on one instance must not overlap.
 */
package unnamed

import com.bytedance.ies.talnenor.cut_android.TemplateFilesManager
import com.bytedance.ies.talnenor.util.GamePlayType
import com.bytedance.ies.nle.editor_jni.INLEListenerCompile
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.nle.editor_jni.NLEVideoEncodeSettings
import com.bytedance.ies.nle.editor_jni.PairIntInt
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.ugc.cut_ui.MediaItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class SilkySpeedProcessor {
    val logTag = "GamePlay_SilkySpeed"
    /**
     * Written by cancel(), possibly from another thread, and read inside the IO loops; it is reset
     * to false at the start of every export run.
     */
    @Volatile
    var cancelled: Boolean = false

    /**
     * The output directory is the runtime root dir, then the gameplay directory name, then the
     * lowercased SILKY_SPEED type name.
     */
    private val outputDir = TalneNorRuntime.Companion.getConfig().getRootDir() +
            "/${TemplateFilesManager.Directory.GAME_PLAY.dirName}/${GamePlayType.SILKY_SPEED.name.lowercase()}"

    /**
     * Holds the one-track model that is built for each slot before it is compiled; it is cleared
     * at the start of a run and again in exportVideo.
     */
    var compileModel = NLEModel()
    private val editor = NLEEditor()
    /**
     * The exporter is created on first use, from either cancel() or the first export, and is bound
     * to the same editor that commits compileModel.
     */
    private val exporter by lazy { ExportController.Companion.create(outputDir, null, editor) }

    init {
        val t = File(outputDir)
        if (!t.exists()) {
            t.mkdirs()
        }
    }

    /**
     * After the flag is set, the remaining track and slot iterations return at once, and any
     * compile already running is cancelled.
     */
    fun cancel() {
        LogUtil.w(logTag, "gameplay_silky_speed cancel so cancelCompile")
        cancelled = true
        exporter.exporterApi.cancelCompile()
    }

    /**
     * The file name has one-second resolution, so two exports started in the same second get the
     * same path.
     */
    fun newOutputPath(): String {
        val format = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val t = File(outputDir)
        if (!t.exists()) {
            t.mkdirs()
        }
        return "${t.absolutePath}/${format.format(Date())}.mp4"
    }

    /**
     * 1、遍历model中的视频轨道，找到多段slot
     * 2、遍历多段slot，寻找gameplay_silky_speed处理出来的
     * 3、找到原视频以material id
     * 4、过滤出素材已经被处理
     * 5、寻找原slot
     * 6、执行路径替换
     * 7、加入独立model进行导出
     * 8、导出完成放入独立MediaItem
     */
    suspend fun exportSilkySpeedVideos(model: NLEModel, mediaItems: ArrayList<MediaItem>): ArrayList<MediaItem> {
        // The same mediaItems list is updated in place and returned.
        return withContext(Dispatchers.IO) {
            LogUtil.d(logTag, "gameplay_silky_speed run")
            cancelled = false
            compileModel.clearTrack()
            model.tracks.filter { it.enable && it.trackType == NLETrackType.VIDEO }.forEach { track ->
                if (cancelled) {
                    LogUtil.w(logTag, "gameplay_silky_speed cancel so return forEach 1")
                    // return@forEach only ends this track's iteration, so after a cancel each
                    // remaining track is still visited and returns at once.
                    return@forEach
                }
                track.slots.filter { slot ->
                    slot.getExtra("processor_game_play_type") == GamePlayType.SILKY_SPEED.name && EditorUtils.getProcessedFlag(slot.mainSegment) == "true"
                }.forEach slotFilter@{ slot ->
                    if (cancelled) {
                        LogUtil.w(logTag, "gameplay_silky_speed cancel so return forEach 2")
                        return@slotFilter
                    }
                    // Only the first matching item is used. A later slot with the same material id
                    // finds that item again, and by then its source is the previously exported
                    // path.
                    val itemIndex = mediaItems.indexOfFirst { it.isVideo && it.isMutable && it.materialId == EditorUtils.getMaterialId(slot.mainSegment) }
                    if (itemIndex == -1) { // no matching mutable video item
                        return@slotFilter
                    }
                    val needExportPath = mediaItems[itemIndex].source
                    LogUtil.d(logTag, "find need export silky speed video materialId: ${mediaItems[itemIndex].materialId} path: $needExportPath")
                    // 找到原slot
                    val originSlot = findOriginSlot(model, slot) ?: return@slotFilter

                    // 替换路径，并设置自动补帧资源
                    val clonedSlot = NLETrackSlot()
                    originSlot.cloneToNode(clonedSlot, true)
                    // Only the main segment and the auto-fill-frame data are carried over from the
                    // clone into a fresh slot.
                    val slotNew = NLETrackSlot()
                    slotNew.mainSegment = clonedSlot.mainSegment
                    slotNew.autoFillFrame = clonedSlot.autoFillFrame
                    // When the segment is not a video segment, the cast yields null and the path
                    // is left as it is.
                    NLESegmentVideo.dynamicCast(slotNew.mainSegment)?.let {
                        it.getAVFile().resourceFile = needExportPath
                    }
                    // The auto-fill-frame resource is attached only when the slot already has an
                    // auto-fill-frame segment.
                    slotNew.autoFillFrame.segment?.apply segment@{
                        NLEResourceNode().apply resourceNode@{
                            this.resourceFile = "/auto_fill_frame"
                            this@resourceNode.resourceType = NLEResType.AUTO_FILL_FRAME
                        }.let {
                            this@segment.setEffectSDKAutoFillFrame(it)
                        }
                    }

                    LogUtil.d(logTag, "create compileModel. for compile silky speed video")
                    compileModel.addTrack(
                        NLETrack().apply {
                            this.layer = 1
                            EditorUtils.copyMeta(this, "video")
                            setExtraTrackType(NLETrackType.VIDEO)
                            setMainTrack(true)
                            this.addSlot(slotNew)
                        },
                    )
                    // The model is committed to the editor before it is handed to the exporter as
                    // the data source.
                    editor.model = compileModel
                    editor.commit()
                    exporter.setDataSource(compileModel)
                    // An empty result means the export failed and the item is kept; otherwise it
                    // is replaced by a copy that points at the exported file.
                    withContext(Dispatchers.IO) { exportVideo(mediaItems[itemIndex].source) }.takeIf { it.isNotEmpty() }?.let { exportedPath ->
                        mediaItems[itemIndex] = mediaItems[itemIndex].copy(source = exportedPath)
                    }
                }
            }
            mediaItems
        }
    }

    private fun findOriginSlot(model: NLEModel, slot: NLETrackSlot): NLETrackSlot? {
        val originSlotId = slot.getExtra("origin_slot")
        // Origin slots are searched only in the first track that carries the processor_origin
        // extra, matched by uuid against the slot's origin_slot extra.
        return model.tracks.firstOrNull { track -> track.hasExtra("processor_origin") }?.slots?.firstOrNull { it.uuid == originSlotId }
    }

    private suspend fun exportVideo(filePath: String): String {
        // The callback-based compile is bridged into a suspend call that resumes with the output
        // path, or with an empty string on error.
        return suspendCancellableCoroutine { cont ->
            LogUtil.d(logTag, "gameplay_silky_speed start export video, filePath: $filePath")
            compileModel.clearTrack()
            val outputFilePath = newOutputPath()
            val info = EditorUtils.getVideoInfo(TalneNorRuntime.Companion.getAppContext(), filePath)
            val width: Int
            val height: Int
            val originVideoMaxHeight = 960
            // For rotations of 90 or 270 the dimensions are swapped to give display orientation: a
            // 1920x1080 stream with rotation 90 becomes width 1080 and height 1920.
            if (info.rotation % 180 == 90) {
                width = info.height
                height = info.width
            } else {
                width = info.width
                height = info.height
            }
            val (outputWidth, outputHeight) = fitSize(width, height, originVideoMaxHeight)

            val settings = NLEVideoEncodeSettings().apply settings@{
                this.fps = 30
                this.gopSize = 35
                this.setOutputSize(PairIntInt(outputWidth, outputHeight))
                this.resizeMode = 4
                this.setIsSupportHWEncoder(true)
            }

            // Cancelling the coroutine also cancels the native compile.
            cont.invokeOnCancellation {
                exporter.exporterApi.cancelCompile()
            }
            exporter.exporterApi.compile(
                outputFilePath,
                settings,
                object : INLEListenerCompile {
                    override fun onCompileProgress(progress: Float) {
                        LogUtil.d(logTag, "gameplay_silky_speed export progress. path: $filePath, $progress")
                    }

                    override fun onCompileError(error: Int, ext: Int, extraValue: Float, message: String?) {
                        LogUtil.e(logTag, "gameplay_silky_speed export fail. path: $filePath, error: $error, ext: $ext")
                        // The isActive checks stop a second callback from resuming the
                        // continuation twice.
                        if (cont.isActive) {
                            cont.resume("")
                        }
                    }

                    override fun onCompileDone() {
                        LogUtil.w(logTag, "gameplay_silky_speed export success. path: $filePath, outputFilePath: $outputFilePath, outputFilePath is exit ${File(outputFilePath).exists()}")
                        if (cont.isActive) {
                            cont.resume(outputFilePath)
                        }
                    }
                },
            )
        }
    }

    /**
     * When the shorter side exceeds expectMinSize, both sides are scaled so the shorter side
     * equals it, keeping the aspect ratio and truncating the result. For example, 1080x1920 with
     * 960 gives height 1920/1080*960 = 1706.67, truncated to 1706, and width 960. Equal sides take
     * the else branch, so 1200x1200 becomes 960x960. Inputs at or below the limit are returned
     * unchanged.
     */
    fun fitSize(
        width: Int,
        height: Int,
        expectMinSize: Int,
    ): Pair<Int, Int> {
        var width = width
        var height = height
        val minSize = min(width, height)
        if (minSize > expectMinSize) {
            if (width < height) {
                height = (height.toFloat() / width * expectMinSize).toInt()
                width = expectMinSize
            } else {
                width = (width.toFloat() / height * expectMinSize).toInt()
                height = expectMinSize
            }
        }
        return width to height
    }
}
