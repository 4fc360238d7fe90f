/*
 * Drives the chroma-key panel: it finds and, when needed, downloads a chroma effect resource in
 * the background, attaches a chroma channel that uses it to the selected slot, and edits that
 * channel's color, intensity and shadow. The panel mode and the slider values are exposed as
 * LiveData, all written with postValue. The constructor starts a preload that applyChromaMatting
 * later joins, so the resource is usually ready when the first color is picked. show snapshots the
 * channel's starting values into the init fields and hide compares against them, so hide's message
 * only reflects edits made since the last show.
 */
package com.ss.ugc.android.editor.main.bottom.panel.chromakey

import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.ies.nle.editor_jni.NLEChromaChannel
import com.bytedance.ies.nle.editor_jni.NLEResTag
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.base.viewmodel.ScopeViewModel
import com.ss.ugc.android.editor.core.event.PanelEvent
import com.ss.ugc.android.editor.main.R
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AppLog
import unnamed.DataCallback2
import unnamed.EditorUtils
import unnamed.ResourceError
import unnamed.ResourceFetchCallback
import unnamed.EditorSdk
import unnamed.SeparatorUtils

class ChromaMattingViewModel constructor(activity: FragmentActivity) : ScopeViewModel(activity) {

    companion object {
        const val TAG = "ChromaMattingViewModel"
    }

    /**
     * IDENTITY is the mode posted by switchToIntensity.
     */
    enum class ChromaMode {
        NONE,
        COLOR_PICKER,
        IDENTITY,
        SHADOW,
    }


    /**
     * Written only through postValue, so observers get a new mode asynchronously rather than on
     * return.
     */
    val chromaMode = MutableLiveData<ChromaMode>()

    /**
     * Holds slider percentages: show posts the stored float times 100, truncated; the reset paths
     * post 0.
     */
    private val _intensityValue = MutableLiveData<Int>()

    val intensityValue : LiveData<Int> = _intensityValue

    private val _shadowValue = MutableLiveData<Int>()

    val shadowValue : LiveData<Int> = _shadowValue

    /**
     * Set once a preload succeeds; after that preloadChromaResource returns at once. Volatile so a
     * value written by one thread is seen by readers on another.
     */
    @Volatile
    private var chromaResCache: ResourceItem? = null
    /**
     * The latest preload coroutine, which applyChromaMatting joins before it falls back to loading
     * again.
     */
    private var preloadJob: Job? = null

    init {
        preloadChromaResource()
    }

    /**
     * Starts at most one preload at a time. A failure is only logged and leaves the cache null, so
     * a later call retries.
     */
    fun preloadChromaResource() {
        if (chromaResCache != null) return
        
        val job = preloadJob
        if (job?.isActive == true) return

        preloadJob = viewModelScope.launch {
            try {
                chromaResCache = loadChromaResource()
            } catch (e: Exception) {
                AppLog.error(TAG, "preloadChromaResource:", e)
            }
        }
    }

    /**
     * Snapshot of the first channel's values taken by show and compared in hide.
     */
    private var initColor = 0

    private var initIntensity = 0f

    private var initShadow = 0f

    /**
     * Set by switchToInit so hide can still show the message after all channels were removed.
     */
    private var hasResetAction = false

    /**
     * Adds a new chroma channel to the selected slot with the given color (black when null),
     * intensity 0 and shadow 0, pointing at the loaded resource. If the resource is null or
     * loading throws, nothing is added or committed.
     */
    private fun applyChromaMatting(color: Int? = null) {
        viewModelScope.launch {
            // the cache is read before waiting for the preload to finish
            val cached = chromaResCache
            val resourceItem = try {
                preloadJob?.join()
                // A null result from loadChromaResource ends the coroutine without a commit.
                cached ?: loadChromaResource() ?: return@launch
            } catch (e: Exception) {
                AppLog.error(TAG, "applyChromaMatting:", e)
                return@launch
            }

            nleEditorContext.getSelectedSlot()?.let { slot ->
                // An earlier apply may have added the channel while this one was waiting.
                if (slot.chromaChannels.isNotEmpty()) {
                    updateChromaMatting(color = color)
                    return@launch
                }
                val chromaChannel = NLEChromaChannel()
                val segment = NLESegmentChromaChannel()
                // A color Int with full alpha is negative, and toLong keeps the sign, so show can
                // round-trip it with toInt.
                segment.setColor((color ?: Color.parseColor("#000000")).toLong())
                segment.setIntensity(0f)
                segment.setShadow(0f)
                val resourceNode = NLEResourceNode()
                resourceNode.setResourceType(NLEResType.CHROMA)
                resourceNode.setResourceFile(resourceItem.path)
                resourceNode.setResourceId(resourceItem.resourceId)
                resourceNode.setResourceName(resourceItem.name)
                resourceNode.setResourceTag(NLEResTag.AMAZING)
                segment.setEffectSDKChroma(resourceNode)
                chromaChannel.setSegment(segment)
                slot.addChromaChannel(chromaChannel)
            }
            // Runs even when no slot is selected, in which case nothing has changed.
            EditorUtils.commit(nleEditorContext)
        }
    }

    /**
     * Changes only the arguments that are non-null, on the slot's first chroma channel. With all
     * three null nothing happens. Without a slot or channel the setters are skipped but the commit
     * still runs.
     */
    fun updateChromaMatting(intensity: Float? = null, shadow: Float? = null, color: Int? = null) {
        if (intensity != null || shadow != null || color != null) {
            val channel = nleEditorContext.getSelectedSlot()?.let { slot ->
                slot.chromaChannels.firstOrNull()?.let { NLESegmentChromaChannel.dynamicCast(it.segment) }
            }

            intensity?.let { channel?.intensity = it }
            shadow?.let { channel?.shadow = it }
            color?.let { channel?.color = it.toLong() }

            // Only intensity or shadow changes refresh the separator state; a color change does
            // not.
            if ((intensity != null || shadow != null) && nleEditorContext.getSeparatorState()
                    .isEnabled()
            ) {
                SeparatorUtils.refresh(nleEditorContext.getSeparatorState())
            }

            EditorUtils.commit(nleEditorContext)
        }
    }

    /**
     * A nonzero color moves the mode to COLOR_PICKER, but only from null or NONE. The channel is
     * then updated if one exists, or created asynchronously if not.
     */
    fun addOrUpdateChromaColor(color: Int) {
        if (color != 0) {
            if (chromaMode.value == null || chromaMode.value == ChromaMode.NONE) {
                chromaMode.postValue(ChromaMode.COLOR_PICKER)
            }
        }

        if (hasChromaMatting())
            updateChromaMatting(color = color)
        else
            applyChromaMatting(color = color)
    }

    fun switchToColorPicker() {
        chromaMode.postValue(ChromaMode.COLOR_PICKER)
    }

    fun switchToIntensity() {
        chromaMode.postValue(ChromaMode.IDENTITY)
    }

    fun switchToShadow() {
        chromaMode.postValue(ChromaMode.SHADOW)
    }

    /**
     * Removes every chroma channel from the selected slot, commits, and zeroes both sliders.
     */
    fun switchToInit() {
        chromaMode.postValue(ChromaMode.NONE)

        nleEditorContext.getSelectedSlot()?.clearChromaChannel()
        EditorUtils.commit(nleEditorContext)
        hasResetAction = true

        _intensityValue.postValue(0)
        _shadowValue.postValue(0)
    }

    /**
     * Chooses the mode from whether a channel exists and records the first channel's values. With
     * no channel the snapshot stays 0, 0 and 0.
     */
    fun show() {
        EditorUtils.sendEvent(
            nleEditorContext, "panel_operation_event",
            PanelEvent(PanelEvent.Panel.CHROMA_MATTING, PanelEvent.State.OPEN), true
        )

        if (hasChromaMatting())
            chromaMode.postValue(ChromaMode.COLOR_PICKER)
        else
            chromaMode.postValue(ChromaMode.NONE)

        initColor = 0
        initIntensity = 0f
        initShadow = 0f

        val channel = nleEditorContext.getSelectedSlot()?.let { slot ->
            slot.chromaChannels.firstOrNull()?.let { NLESegmentChromaChannel.dynamicCast(it.segment) }
        }
        channel?.run {
            initColor = color.toInt()
            initIntensity = intensity
            initShadow = shadow
        }

        // For example, a stored intensity of 0.37 posts 37, and 0.999 posts 99 because toInt
        // truncates.
        _intensityValue.postValue((initIntensity * 100f).toInt())
        _shadowValue.postValue((initShadow * 100f).toInt())
    }


    /**
     * Runs on the IO dispatcher and returns the first item of the chroma category. It returns null
     * when the provider is missing, the category is null or empty, or the list is empty. Fetch
     * failures are thrown as the provider's exception, or as a RuntimeException when the provider
     * gives none.
     */
    private suspend fun loadChromaResource(): ResourceItem? = 
        withContext(Dispatchers.IO) {
            val resourceProvider = EditorSdk.instance.resourceProvider
            if (resourceProvider == null) {
                AppLog.error(
                    TAG,
                    "resourceProvider is null , chroma resource unavailable!",
                    null
                )
                return@withContext null
            }
            val category = resourceProvider.getResourceConfig().getChromaKey()
            if (category.isNullOrEmpty()) {
                AppLog.error(TAG, "chroma key is invalid,", null)
                return@withContext null
            }

            // Suspends until the list callback resumes the coroutine, turning the callback API
            // into a return value or an exception.
            val item = suspendCancellableCoroutine<ResourceItem?> { cont ->
                resourceProvider.fetchResourceList(category, false, object : DataCallback2<ResourceItem> {
                    override fun onStart() {}

                    override fun onSuccess(records: List<ResourceItem>) {
                        cont.resume(records.firstOrNull())
                    }

                    override fun onFailure(error: ResourceError, message: String?) {
                        val ex = error.getException()
                            ?: RuntimeException(message ?: "load chroma-resource failed!")
                        cont.resumeWithException(ex)
                    }
                })
            }

            if (item == null) return@withContext null

            // A ready resource keeps the path that came with the list; otherwise it is downloaded
            // and its file path replaces item.path.
            if (!resourceProvider.isResourceReady(item.resourceId)) {
                val filePath = suspendCancellableCoroutine<String> { cont ->
                    resourceProvider.fetchResource(item.resourceId, object : ResourceFetchCallback {
                        override fun onSuccess(resourceId: String, filePath: String) {
                            cont.resume(filePath)
                        }

                        override fun onFailure(resourceId: String, error: ResourceError) {
                            val ex = error.getException()
                                ?: RuntimeException("load chroma-resource failed! $resourceId")
                            cont.resumeWithException(ex)
                        }

                        override fun onProgress(resourceId: String, percent: Int, total: Long) {}
                    })
                }
                item.path = filePath
            }

            AppLog.info(
                TAG,
                "loadChromaResource: filePath:${item.path} resourceID:${item.resourceId}"
            )
            item
        }


    /**
     * True only when a slot is selected and it has at least one chroma channel.
     */
    private fun hasChromaMatting(): Boolean {
        val slot = nleEditorContext.getSelectedSlot()

        return slot?.chromaChannels?.isNotEmpty() == true
    }

    /**
     * Shows the message when the first channel's color, intensity or shadow differs from show's
     * snapshot, or when no channel remains after a reset. Floats are compared exactly. A segment
     * that fails the cast makes sameColor false, so the message shows.
     */
    fun hide() {
        EditorUtils.sendEvent(
            nleEditorContext,
            "panel_operation_event",
            PanelEvent(PanelEvent.Panel.CHROMA_MATTING, PanelEvent.State.CLOSE),
            true
        )

        val slot = nleEditorContext.getSelectedSlot()
        if (slot != null) {
            val chromaChannel = slot.chromaChannels.firstOrNull()
            if (chromaChannel != null) {
                val channel = NLESegmentChromaChannel.dynamicCast(chromaChannel.segment)
                val sameColor = channel != null && initColor == channel.color.toInt()
                val sameIntensity = initIntensity == channel?.intensity
                val sameShadow = initShadow == channel?.shadow

                if (sameColor.not() || sameIntensity.not() || sameShadow.not()) {
                    EditorUtils.showMessage(
                        nleEditorContext,
                        R.string.ck_chroma_keying
                    )
                }
            } else {
                if (hasResetAction)
                    EditorUtils.showMessage(
                        nleEditorContext,
                        R.string.ck_chroma_keying
                    )
            }
        }

        // Resets both sliders whatever the comparison found.
        _intensityValue.postValue(0)
        _shadowValue.postValue(0)
    }
}
