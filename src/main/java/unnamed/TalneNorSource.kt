/*
 * Runs a two-stage media job on the IO dispatcher. A MediaPreparer produces prepared media items,
 * text items and an NLEModel, then VideoComposer processes the user's picked items, and
 * GamePlayRunner is applied to a cloned result model. startCompose reuses preparedMediaItems when
 * an earlier prepareSource call succeeded; otherwise it calls prepareSource itself and suspends
 * until the preparer reports. Only the first prepare success stores the lists and two deep clones
 * of the model. Progress goes to a ComposeCallback as one integer weighted across the stages, and
 * cancellation or missing data is reported through onError with codes 10002 or 10001.
 */
package unnamed

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.TextItem
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implements CoroutineScope with Dispatchers.IO as its whole context, so each launch in
 * startCompose runs on the IO pool.
 */
class TalneNorSource(
    private val context: Context,
    private val composer: SourceComposer,
    val prepareState: PrepareState,
) : CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    /**
     * Set only inside prepareSource's onSuccess, and its being non-null is what stops later
     * successes from overwriting the stored results.
     */
    var nleModel: NLEModel? = null
        private set
    /**
     * When non-null, startCompose uses this list directly and skips the prepare stage.
     */
    var preparedMediaItems: List<MediaItem>? = null
        private set
    var textItems: List<TextItem>? = null
        private set
    /**
     * Written by cancelCompose on the caller's thread and read by the IO coroutine and by the
     * composer listener, hence volatile; each startCompose call resets it first.
     */
    @Volatile
    private var cancelCompress = false // 默认值是false
    /**
     * A second deep clone, separate from nleModel, that startCompose passes to
     * GamePlayRunner.applyGamePlay, so whatever that call does to it leaves nleModel as prepared.
     */
    var resultModel: NLEModel? = null
        private set

    // Share of the overall progress taken by the prepare step and by the compose step
    private val prepareWeight = 0.2
    /**
     * Worked example: a finished prepare dispatches 100 * 0.2 = 20; compose progress 50 adds (0.6
     * * 50) = 30, giving 50. Since no other share is dispatched here, reported progress tops out
     * at 80.
     */
    private val composeWeight = 0.6

    /**
     * Chosen once, on first access, from prepareState.progress(): 0 picks FastMediaPreparer, any
     * other value DefaultMediaPreparer. release and cancelCompose also touch it, so calling them
     * first creates it too.
     */
    val preparer: MediaPreparer by lazy {
        if (prepareState.progress() == 0) {
            FastMediaPreparer(context, prepareState, composer)
        } else {
            DefaultMediaPreparer(context, prepareState, composer)
        }
    }

    private var callback: ValueCallback? = null
    /**
     * Wraps the model from prepareState as a URL-type source; release hands its value to the
     * ValueCallback.
     */
    var cutSource: CutSource = CutSource(prepareState.nleModel(), CutSourceType.URL)
        private set

    fun setCallback(callback: ValueCallback) {
        this.callback = callback
    }

    /**
     * Releases the preparer, then passes cutSource.value to the callback if one was set; with no
     * callback only the release happens.
     */
    fun release() {
        LogUtil.i("TalneNorSource", "releaseObject")
        preparer.release()
        callback?.onValue(cutSource.value)
    }

    fun processModel(
        pickedMaterials: List<MediaItem>?,
        textMaterials: List<TextItem>?,
        sourceModel: NLEModel
    ): NLEModel {
        return preparer.process(pickedMaterials, textMaterials, sourceModel)
    }

    /**
     * pickMediaItemList is changed in place: entries are replaced by copies carrying prepared
     * settings and, later, composed paths, and the same list is what onComplete receives.
     */
    fun startCompose(
        pickMediaItemList: ArrayList<MediaItem>, callback: ComposeCallback
    ) {
        LogUtil.i("CUT_PREPARE", "start composeSource $pickMediaItemList")
        cancelCompress = false
        launch {

            // Without cached items, the coroutine suspends here until the prepare listener resumes
            // it with the video list or cancels it.
            val prepareMediaItemList = preparedMediaItems
                ?: suspendCancellableCoroutine<List<MediaItem>?> { continuation ->
                    prepareSource(listener = object : PrepareListener {
                        override fun onSuccess(
                            videoSourceMediaItemList: ArrayList<MediaItem>?,
                            audioSourceMediaItemList: ArrayList<TextItem>?,
                            nleModel: NLEModel
                        ) {
                            LogUtil.d("CUT_PREPARE", "composeSource prepareSource success")
                            dispatchProgress(callback, (100 * prepareWeight).toInt())
                            LogUtil.i("CUT_PREPARE", "composeSource prepareSource CancellableContinuation isActive: ${continuation.isActive}, mediaItemList size: ${videoSourceMediaItemList?.size}")
                            // Resumes only while the continuation is still active, so a preparer
                            // reporting after the wait has ended does not resume it a second time.
                            if (continuation.isActive) {
                                continuation.resume(videoSourceMediaItemList)
                            }
                        }

                        override fun onProgress(process: Float) {
                            dispatchProgress(callback, (prepareWeight * process).toInt())
                        }

                        override fun onError(code: Int, reason: String?) {
                            LogUtil.e(
                                "CUT_PREPARE", "compress prepare fail code: $code, message: $reason"
                            )
                            callback.onError(code, "compress prepare fail: $reason")
                            // The error is reported to the callback first; cancelling then ends
                            // the launched coroutine, so none of the later stages or callbacks
                            // run.
                            continuation.cancel()
                        }
                    })
                }
            LogUtil.d(
                "CUT_PREPARE",
                "get prepareMediaItem finish, prepareMediaItem $prepareMediaItemList"
            )
            val videoSourceMediaItemList = prepareMediaItemList
            // Reached when the preparer reported success with a null video list.
            if (videoSourceMediaItemList == null) {
                callback.onError(10001, "prepareMediaItem is null")
                return@launch
            }

            // Only mutable picked items are updated, from the prepared item with the same
            // materialId; non-mutable items and items with no match stay as picked.
            pickMediaItemList.forEachIndexed { index, mediaItem ->
                if (mediaItem.isMutable) {
                    val transformMediaItem = videoSourceMediaItemList.firstOrNull {
                        it.materialId == mediaItem.materialId
                    }

                    transformMediaItem ?: return@forEachIndexed

                    // Align-video items keep the user's own crop; all others take the crop from
                    // preparation.
                    val cropInfo = if (transformMediaItem.isAlignVideo) {
                        mediaItem.crop
                    } else {
                        transformMediaItem.crop
                    }

                    pickMediaItemList[index] = mediaItem.copy(
                        targetStartTime = transformMediaItem.targetStartTime,

                        alignMode = transformMediaItem.alignMode,

                        isSubVideo = transformMediaItem.isSubVideo,

                        isReverse = transformMediaItem.isReverse,

                        gamePlayAlgorithm = transformMediaItem.gamePlayAlgorithm,

                        clipWidth = transformMediaItem.clipWidth,
                        clipHeight = transformMediaItem.clipHeight,
                        duration = transformMediaItem.duration,
                        volume = transformMediaItem.volume,
                        relation_video_group = transformMediaItem.relation_video_group,
                        cropScale = transformMediaItem.cropScale, crop = cropInfo
                    )
                }
            }
            LogUtil.i("CUT_PREPARE", "fill pickMediaItems finish")
            // The flag is checked after filling, after composing and after game play; each check
            // reports 10002 and returns without onComplete.
            if (cancelCompress) {
                LogUtil.w(
                    "CUT_PREPARE", "cancelCompress is true so return"
                )
                callback.onError(10002, "compress cancel")
                return@launch
            }
            val mediaItemList =
                composeMedia(pickMediaItemList, videoSourceMediaItemList, callback)

            LogUtil.i("CUT_PREPARE", "compress resize and reverse finish ")
            if (cancelCompress) {
                LogUtil.w(
                    "CUT_PREPARE", "cancelCompress is true so return"
                )
                callback.onError(10002, "compress cancel")
                return@launch
            }
            // Game play runs only when prepareSource stored a result model.
            val model = resultModel
            if (model != null) {
                GamePlayRunner().applyGamePlay(model, mediaItemList)
            }
            if (cancelCompress) {
                LogUtil.w(
                    "CUT_PREPARE",
                    "runGamePlay finish, cancelCompress is true so return"
                )
                callback.onError(10002, "compress cancel")
                return@launch
            }
            callback.onComplete(mediaItemList)
        }
    }

    /**
     * Sets the flag, then cancels the preparer and the shared composer. A running startCompose
     * stops at its next flag check or through the composer's progress or cancel callbacks.
     */
    fun cancelCompose() {
        LogUtil.i("TalneNorSource", "cancelCompose")
        cancelCompress = true
        preparer.cancel()
        VideoComposer.instance.cancel()
    }

    /**
     * Can be called on its own before startCompose; its first success fills the caches that
     * startCompose then reuses.
     */
    fun prepareSource(listener: PrepareListener) {
        LogUtil.i("TalneNorSource", "prepareSource start")
        preparer.prepare(object : MediaPreparerCallback {
            override fun onProgress(process: Float) {
                listener.onProgress(process)
            }

            override fun onError(code: Int, reason: String?) {
                LogUtil.e("TalneNorSource", "prepareSource prepare onError")
                listener.onError(code, reason)
            }

            override fun onSuccess(
                videoSourceMediaItemList: ArrayList<MediaItem>,
                audioSourceMediaItemList: ArrayList<TextItem>,
                nleModel: NLEModel
            ) {
                LogUtil.i("TalneNorSource", "prepareSource prepare onSuccess")
                if (this@TalneNorSource.nleModel == null) {
                    preparedMediaItems = videoSourceMediaItemList
                    textItems = audioSourceMediaItemList
                    // Two separate deep clones are kept, one as nleModel and one as resultModel,
                    // so changes to the result do not reach the stored model.
                    this@TalneNorSource.nleModel = NLEModel.dynamicCast(nleModel.deepClone())
                    resultModel = NLEModel.dynamicCast(nleModel.deepClone())
                }
                // The listener receives the preparer's own model, not either clone, and is called
                // on every success, even when the cache was already filled.
                listener.onSuccess(
                    videoSourceMediaItemList, audioSourceMediaItemList, nleModel
                )
            }
        })
    }

    private fun dispatchProgress(callback: ComposeCallback, progress: Int) {
        callback.onProgress(progress)
    }

    private suspend fun composeMedia(
        pickMediaItemList: ArrayList<MediaItem>,
        prepareMediaItemList: List<MediaItem>?,
        callback: ComposeCallback
    ): ArrayList<MediaItem> {
        // One flag per picked item, in the same order, taken from the prepared item with the same
        // materialId; it is false when there is no match or no list. Example: picked [A, B] with A
        // prepared as reversed gives [true, false].
        val reverses = mutableListOf<Boolean>()
        pickMediaItemList.forEach {
            val reverse = prepareMediaItemList?.firstOrNull { item ->
                item.materialId == it.materialId
            }?.isReverse ?: false
            reverses.add(reverse)
        }
        UrgentDataSender.sender.send(context)
        return suspendCancellableCoroutine { continuation ->

            LogUtil.i("CUT_PREPARE", "compose")
            // Built in the order of pickMediaItemList, so input i, reverses[i] and
            // pickMediaItemList[i] all refer to the same item.
            val composeInputs = ArrayList<ComposeInput>(pickMediaItemList.size)
            for (mediaItem in pickMediaItemList) {
                composeInputs.add(ComposeInputMapper.map(mediaItem))
            }
            VideoComposer.instance.compose(context, reverses, composeInputs, object : VideoComposer.Listener {
                @Volatile
                private var cancelReported = false

                override fun onProgress(progress: Int) {
                    // After a cancel, progress is not forwarded and 10002 is reported once instead.
                    if (cancelCompress) {
                        LogUtil.w(
                            "CUT_PREPARE", "compress progress, cancelCompress is true so return"
                        )
                        if (!cancelReported) {
                            cancelReported = true
                            callback.onError(10002, "compress cancel")
                        }
                        return
                    }
                    // Example: compose progress 40 gives 20 + (0.6 * 40) = 20 + 24 = 44.
                    val prepareProcess = (100 * prepareWeight).toInt()
                    val preProcess = (composeWeight * progress).toInt()
                    dispatchProgress(callback, prepareProcess + preProcess)
                }

                override fun onSuccess(results: List<ComposeInput>) {
                    LogUtil.d("CUT_PREPARE", "compose success")
                    // Result i is paired with picked item i by position: a successful result
                    // replaces that item's mediaSrcPath, and a failed one leaves the item as it
                    // was.
                    for (index in results.indices) {
                        val compose = results[index]
                        if (compose.isSuccess) {
                            pickMediaItemList[index] = pickMediaItemList[index].copy(
                                mediaSrcPath = compose.path,
                                type = pickMediaItemList[index].type
                            )
                        } else {
                            LogUtil.i(
                                "CUT_PREPARE",
                                "onSucceed : skip : ${pickMediaItemList[index].materialId}"
                            )
                        }
                    }
                    continuation.resume(pickMediaItemList)
                }

                // A compose failure is not passed to the ComposeCallback; the coroutine resumes
                // with the list as it stands, so startCompose goes on to game play and onComplete.
                override fun onError(error: ComposeError) {
                    LogUtil.e("CUT_PREPARE", "compose fail ${error.message}")
                    continuation.resume(pickMediaItemList)
                }

                // Reports 10002 unless onProgress already did, then cancels the continuation,
                // which ends startCompose's coroutine.
                override fun onCancel() {
                    LogUtil.e("CUT_PREPARE", "compose onCancel")
                    if (!cancelReported) {
                        cancelReported = true
                        callback.onError(10002, "compose cancel")
                    }
                    continuation.cancel()
                }
            })
        }
    }

    /**
     * Receives cutSource.value when release is called.
     */
    interface ValueCallback {
        fun onValue(path: String)
    }
}
