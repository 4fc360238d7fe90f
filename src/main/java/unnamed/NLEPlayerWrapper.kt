/*
 * Wraps an editing engine's player behind the INLEPlayer interface. Playback calls go under this
 * object's lock to a player taken lazily from the media session. Registering a listener creates
 * one message tracker and one engine callback, which sends each numeric engine event to the stored
 * listeners. Seek completions are matched to pending seek listeners by timestamp and delivered
 * through the handler. Keyframe refreshes are decoded with Gson and written back onto the slot or
 * its masks, filters or chroma channels, and each value is also stored as a transient extra
 * string.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.INLEListenerAsyncReleaseEngineUnitResource
import com.bytedance.ies.nle.editor_jni.INLEListenerCommon
import com.bytedance.ies.nle.editor_jni.INLEListenerFirstFrame
import com.bytedance.ies.nle.editor_jni.INLEListenerGetImage
import com.bytedance.ies.nle.editor_jni.INLEListenerKeyframe
import com.bytedance.ies.nle.editor_jni.INLEListenerPlayerStatus
import com.bytedance.ies.nle.editor_jni.INLEListenerSeek
import com.bytedance.ies.nle.editor_jni.INLEListenerVideoOutput
import com.bytedance.ies.nle.editor_jni.INLEPlayer
import com.bytedance.ies.nle.editor_jni.KeyframeType
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEChromaChannel
import com.bytedance.ies.nle.editor_jni.NLEError
import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.bytedance.ies.nle.editor_jni.NLEKeyFrameTransientExtrakey
import com.bytedance.ies.nle.editor_jni.NLEListenerGetImageWrapper
import com.bytedance.ies.nle.editor_jni.NLEMask
import com.bytedance.ies.nle.editor_jni.NLEMediaRuntimeController
import com.bytedance.ies.nle.editor_jni.NLEPlayer
import com.bytedance.ies.nle.editor_jni.NLEPlayerState
import com.bytedance.ies.nle.editor_jni.NLESeekFlag
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLESetRangeMode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecFloat
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

/**
 * Playback, seek, release and duration calls lock on this instance. setPlayRange, state,
 * getCurrentPosition, refreshCurrentFrame, the dump methods and the listener setters do not take
 * the lock.
 */
class NLEPlayerWrapper : BasePlayerWrapper(), INLEPlayer {
    /**
     * Replaced on every seekWithFrame call, so only the wrapper from the latest seek stays
     * referenced here.
     */
    private var imageListenerWrapper: NLEListenerGetImageWrapper? = null
    private var playerStatusListener: INLEListenerPlayerStatus? = null
    /**
     * Created once by ensureMessageTracker and registered with the player as a message listener.
     * The engine callback is attached to it, so engine events reach this class only after the
     * tracker exists.
     */
    private var mediaMessageTracker: MediaMessageTracker? = null
    private var engineCallback: NLEEngineCallback? = null

    /**
     * Set by releaseEngineUnitResourceAsync and cleared after the engine reports success (4144) or
     * failure (4145), so each stored listener hears at most one result.
     */
    private var asyncReleaseListener: INLEListenerAsyncReleaseEngineUnitResource? = null
    private var firstFrameListener: INLEListenerFirstFrame? = null
    private var errorListener: INLEListenerCommon? = null
    private var videoOutputListener: INLEListenerVideoOutput? = null
    private var keyframeListener: INLEListenerKeyframe? = null
    /**
     * Pending seek listeners, keyed by the requested timestamp. A second seek to the same
     * timestamp replaces the earlier listener. An entry is removed when a matching seek-finished
     * event arrives or when issuing the seek fails.
     */
    private val seekListeners = ConcurrentHashMap<Long, INLEListenerSeek>()
    /**
     * A copy-on-write list, so the engine callback can iterate it while listeners are added or
     * removed on other threads.
     */
    private val infoListeners = CopyOnWriteArrayList<INLEListenerCommon>()

    /**
     * Resolved on first use through mediaSession() from the base class, so no player call should
     * happen before the session is available.
     */
    private val player: NLEPlayer by lazy { mediaSession().playerApi }
    private val mediaRuntimeController: NLEMediaRuntimeController by lazy { mediaSession().mediaRuntimeApi }

    private val gson: Gson by lazy { Gson() }

    override fun prepare(): Int = synchronized(this) {
        player.prepare()
    }

    /**
     * The status listener is told about play right after the engine call, whatever result code it
     * returned; pause and stop behave the same way.
     */
    override fun play(): Int = synchronized(this) {
        player.play().also { playerStatusListener?.onPlay() }
    }

    override fun seekTime(timeStamp: Long, seekFlag: NLESeekFlag): Int = synchronized(this) {
        player.seekTime(timeStamp, seekFlag)
    }

    /**
     * A null listener makes the wrapper return 0 for every frame. Any exception thrown by the
     * listener is logged and turned into 0, so it never propagates back into the engine's
     * callback.
     */
    override fun seekWithFrame(timeStamp: Long, listener: INLEListenerGetImage?): Int = synchronized(this) {
        imageListenerWrapper = object : NLEListenerGetImageWrapper() {
            override fun onGetImageDataCalled(
                bmpData: ByteArray?,
                pts: Int,
                width: Int,
                height: Int,
                score: Float
            ): Int {
                return runCatching {
                    listener?.onGetImageData(bmpData, pts, width, height, score) ?: 0
                }.getOrElse { e ->
                    PlayerLogger.getLoggerListener()?.onLog(
                        LogLevel.LEVEL_ERROR,
                        "NLEVEPublic2: onGetImageDataCalled exception! errorMsg: ${e.message} stack: ${e.toStackTraceString()}"
                    )
                    0
                }
            }

        }
        player.seekWithFrame(timeStamp, imageListenerWrapper)
    }

    /**
     * Builds the callback only once. It is attached to the tracker only when the callback is first
     * created, so every caller runs ensureMessageTracker before this. Otherwise the callback would
     * be created with no tracker to receive it and would never get events.
     */
    private fun ensureEngineCallback() = synchronized(this) {
        if (engineCallback == null) {
            engineCallback = object : NLEEngineCallback {
                override fun onEngineEvent(code: Int, arg: Int, value: Float, text: String?) {
                    when (code) {
                        // seek finished
                        4101 -> {
                            // The ConcurrentHashMap iterator tolerates removal during the loop.
                            // Every pending entry within 1 of value × 1000 is completed. For
                            // example, value 1500.0 gives 1,500,000, which matches keys 1,500,000
                            // and 1,500,001 but not 1,500,002.
                            seekListeners.iterator().forEach { (timeStamp, listener) ->
                                if (abs(timeStamp - 1000 * value) <= 1f) {
                                    seekListeners.remove(timeStamp)
                                    // onSeekDone is posted to the handler instead of being called
                                    // on the engine's callback thread, and it always reports 0.
                                    getHandler().post {
                                        listener.onSeekDone(0)
                                    }
                                }
                            }
                        }

                        // first frame rendered
                        4097 -> {
                            firstFrameListener?.onRendered()
                        }

                        // frame refreshed
                        4133 -> {
                            videoOutputListener?.let {
                                getHandler().post {
                                    // The field is read again inside the posted block, so a
                                    // listener cleared before the block runs, for example by
                                    // destroy, is not called.
                                    videoOutputListener?.onRefresh(arg, value.toLong().toTime())
                                }
                            }

                        }

                        // async release of engine unit resource succeeded
                        4144 -> {
                            // Cleared after notifying, so a repeated success or error event for
                            // the same release is dropped.
                            asyncReleaseListener?.onReleaseEngineUnitResourceSuccess()
                            asyncReleaseListener = null
                        }

                        // async release of engine unit resource failed
                        4145 -> {
                            asyncReleaseListener?.onReleaseEngineUnitResourceError(arg)
                            asyncReleaseListener = null
                        }
                    }
                    // Every engine event, including the codes handled above and any unlisted code,
                    // is also passed to all info listeners. A null text becomes an empty string
                    // for them.
                    infoListeners.forEach {
                        it.onCallback(code, arg, value, text.orEmpty())
                    }
                }

                // Error events go only to the single error listener and never to the info
                // listeners.
                override fun onErrorEvent(code: Int, arg: Int, value: Float, text: String) {
                    errorListener?.onCallback(code, arg, value, text)
                }

                override fun onKeyframeEvent(parentId: String?, time: Long, json: String?, keyframeType: KeyframeType?) {
                    keyframeListener?.onKeyFrameProcess(parentId, time, json, keyframeType)
                }

            }.also {
                mediaMessageTracker?.setCallback(it)
            }
        }
    }

    /**
     * The listener is stored before the seek is issued, so a finish event that arrives quickly can
     * still find it. If the seek returns anything other than SUCCESS, the entry is removed and
     * that listener is never called. The inner seekTime call locks this monitor again, which is
     * allowed because JVM monitors are reentrant.
     */
    override fun seekTime(timeStamp: Long, seekFlag: NLESeekFlag, listener: INLEListenerSeek?): Int = synchronized(this) {
        listener?.let {
            ensureMessageTracker()
            seekListeners[timeStamp] = it
            ensureEngineCallback()
        }
        val veResult = seekTime(timeStamp, seekFlag)
        if (veResult != NLEError.SUCCESS.swigValue()) {
            PlayerLogger.getLoggerListener()?.onLog(
                LogLevel.LEVEL_WARNING,
                "NLEVEPublic2: seekTime $timeStamp failed! veResult: $veResult"
            )
            seekListeners.remove(timeStamp)
        }
        veResult
    }

    /**
     * Passed straight to the player without taking the lock.
     */
    override fun setPlayRange(startTime: Long, endTime: Long) = player.setPlayRange(startTime, endTime)

    override fun setPlayRange(startTime: Long, endTime: Long, mode: NLESetRangeMode) = player.setPlayRange(startTime, endTime, mode)

    override fun setPlayerStatusListener(l: INLEListenerPlayerStatus?) {
        playerStatusListener = l
    }

    override fun pause(): Int = synchronized(this) {
        player.pause().also {
            playerStatusListener?.onPause()
        }
    }

    override fun stop(): Int = synchronized(this) {
        player.stop().also {
            playerStatusListener?.onStop()
        }
    }

    /**
     * Stops playback before releasing the engine, and returns 0 whatever those two calls report.
     */
    override fun recycleEngine(): Int = synchronized(this) {
        player.stop()
        player.releaseEngine()
        0
    }

    /**
     * Registers the tracker with the player only when it is first created, so repeated calls never
     * add it twice.
     */
    private fun ensureMessageTracker() {
        if (mediaMessageTracker == null) {
            mediaMessageTracker = MediaMessageTracker().also {
                player.addMessageListener(it)
            }
        }
    }

    /**
     * A null listener is ignored, so passing null leaves the previous keyframe listener in place.
     * The same holds for the other single-listener setters below, except setPlayerStatusListener.
     */
    override fun addKeyframeListener(l: INLEListenerKeyframe?) {
        l?.let {
            ensureMessageTracker()
            keyframeListener = l
            ensureEngineCallback()
        }
    }

    /**
     * Returns without doing anything when the track or slot is null. In each branch the event's
     * parentId must equal the id the runtime reports for the slot's UUID, or for one of its masks,
     * filters or chroma channels. Events that match none are ignored.
     */
    override fun refreshAllKeyframeInfo(
        parentId: String?,
        time: Long,
        json: String?,
        curTrack: NLETrack?,
        curSlot: NLETrackSlot?,
        keyframeType: KeyframeType?
    ) {
        if (curTrack == null || curSlot == null) {
            return
        }
        PlayerLogger.getLoggerListener()?.onLog(
            LogLevel.LEVEL_DEBUG,
            "NLEVEPublic2: mediaRuntimeApi refreshAllKeyframeInfo time=$time,parentId=$parentId,json=$json,keyframeType=$keyframeType"
        )
        when (keyframeType) {
            KeyframeType.VideoKeyframe -> {
                if (mediaRuntimeController.findVEParentIdByNLESlotUUID(curSlot.uuid) != parentId) {
                    return
                }
                applyVideoKeyframe(json, curSlot)
            }

            // Only the first mask whose UUID maps to parentId is updated. Having no masks, or no
            // matching mask, ends the refresh.
            KeyframeType.MaskKeyframe   -> {
                val nleMasks = curSlot.masks
                val nleMask = nleMasks?.firstOrNull {
                    mediaRuntimeController.findVEParentIdByNLESlotUUID(it.uuid) == parentId
                } ?: return
                applyMaskKeyframe(json, nleMask, curSlot)
            }

            KeyframeType.TextKeyframe   -> {
                if (mediaRuntimeController.findVEParentIdByNLESlotUUID(curSlot.uuid) != parentId) {
                    return
                }
                applyTextKeyframe(json, curSlot)
            }

            KeyframeType.StickerKeyframe   -> {
                if (mediaRuntimeController.findVEParentIdByNLESlotUUID(curSlot.uuid) != parentId) {
                    return
                }
                applyTransformKeyframe(json, curSlot)
            }

            KeyframeType.FilterKeyframe   -> {
                val list = curSlot.filters ?: return
                val nleFilter = list.firstOrNull {
                    mediaRuntimeController.findVEParentIdByNLESlotUUID(it.uuid) == parentId
                } ?: return
                applyFilterKeyframe(nleFilter, json)
            }

            // Only the chroma branch catches exceptions, and it ignores them silently. Parse or
            // lookup errors in the other branches reach the caller.
            KeyframeType.ChromaKeyframe -> {
                try {
                    val list = curSlot.chromaChannels ?: return
                    val nleChromaChannel = list.firstOrNull {
                        mediaRuntimeController.findVEParentIdByNLESlotUUID(it.uuid) == parentId
                    } ?: return
                    applyChromaKeyframe(nleChromaChannel, json)
                } catch (e: Exception) {

                }
            }

            else -> {

            }
        }
    }

    /**
     * A shadowColor of -1 leaves the segment's colour unchanged, while intensity and shadow are
     * always overwritten. The transient extras are read back from the segment after assignment, so
     * they hold the values actually stored.
     */
    private fun applyChromaKeyframe(nleChromaChannel: NLEChromaChannel, json: String?) {
        gson.fromJson(json, ChromaChannelProperty::class.java).run {
            nleChromaChannel.segment.intensity = intensity.value
            nleChromaChannel.segment.shadow = shadow.value
            if (shadowColor.value != -1L) {
                nleChromaChannel.segment.color = shadowColor.value
            }

            nleChromaChannel.setTransientExtra(NLEKeyFrameTransientExtrakey.getChromaChannelIntensity(), "${nleChromaChannel.segment.intensity}")
            nleChromaChannel.setTransientExtra(NLEKeyFrameTransientExtrakey.getChromaChannelShadow(), "${nleChromaChannel.segment.shadow}")
        }
    }

    private fun applyFilterKeyframe(nleFilter: NLEFilter, json: String?) {
        gson.fromJson(json, FilterProperty::class.java).run {
            nleFilter.segment.intensity = intensity.value.toFloat()
            nleFilter.setTransientExtra(NLEKeyFrameTransientExtrakey.getFilterIntensity(), "${nleFilter.segment.intensity}")

        }
    }

    /**
     * Position elements 0 and 1 become x and y. Only the first scale element is used, so a sticker
     * is treated as scaling uniformly.
     */
    private fun applyTransformKeyframe(json: String?, curSlot: NLETrackSlot) {
        val stickerProperty = gson.fromJson(json, SlotTransformProperty::class.java)
        curSlot.transformX = stickerProperty.position.vector[0].toFloat()
        curSlot.transformY = stickerProperty.position.vector[1].toFloat()
        curSlot.scale = stickerProperty.scale.vector[0].toFloat()
        curSlot.rotation = stickerProperty.rotation.value.toFloat()

        curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getSlotX(), "${curSlot.transformX}")
        curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getSlotY(), "${curSlot.transformY}")
        curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getSlotScale(), "${curSlot.scale}")
        curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getSlotRotation(), "${curSlot.rotation}")
    }

    private fun applyTextKeyframe(json: String?, curSlot: NLETrackSlot) {
        val label = gson.fromJson(json, TextStickerProperty::class.java)
        curSlot.transformX = label.position.vector[0].toFloat()
        curSlot.transformY = label.position.vector[1].toFloat()
        curSlot.scale = label.scale.vector[0].toFloat()
        curSlot.rotation = label.rotation.value.toFloat()

        curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getSlotX(), "${curSlot.transformX}")
        curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getSlotY(), "${curSlot.transformY}")
        curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getSlotScale(), "${curSlot.scale}")
        curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getSlotRotation(), "${curSlot.rotation}")

        // The style fields are applied only when the main segment casts to a text sticker. Any
        // other segment type keeps only the transform written above.
        val nleSegmentTextSticker = NLESegmentTextSticker.dynamicCast(curSlot.mainSegment)
        if (nleSegmentTextSticker != null) {
            nleSegmentTextSticker.style.setBackgroundColorVector(VecFloat(label.backgroundColor.vector))
            nleSegmentTextSticker.style.setTextColorVector(VecFloat(label.textColor.vector))
            nleSegmentTextSticker.style.setOutlineColorVector(VecFloat(label.outlineColor.vector))
            nleSegmentTextSticker.style.outlineWidth = label.outlineWidth.value.toFloat()
            nleSegmentTextSticker.style.setShadowColorVector(VecFloat(label.shadowColor.vector))
            nleSegmentTextSticker.style.shadowOffsetX = label.shadowOffset.vector[0].toFloat()
            nleSegmentTextSticker.style.shadowOffsetY = label.shadowOffset.vector[1].toFloat()
            nleSegmentTextSticker.style.shadowSmoothing = label.shadowSmoothing.value.toFloat()
            curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getTextBackgroundColor(), "${nleSegmentTextSticker.style.backgroundColor}")
            curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getTextColor(), "${nleSegmentTextSticker.style.textColor}")
            curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getTextOutlineColor(), "${nleSegmentTextSticker.style.outlineColor}")
            curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getTextOutlineWidth(), "${nleSegmentTextSticker.style.outlineWidth}")
            curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getTextShadowColor(), "${nleSegmentTextSticker.style.shadowColor}")
            curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getTextShadowOffsetX(), "${nleSegmentTextSticker.style.shadowOffsetX}")
            curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getTextShadowOffsetY(), "${nleSegmentTextSticker.style.shadowOffsetY}")
            curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getTextShadowSmoothing(), "${nleSegmentTextSticker.style.shadowSmoothing}")
        }
    }

    private fun applyMaskKeyframe(json: String?, nleMask: NLEMask, curSlot: NLETrackSlot) {
        val maskProperty = gson.fromJson(json, MaskProperty::class.java)
        // When the mask has no segment, nothing is applied, including the transient extras.
        nleMask.segment?.apply {
            width = maskProperty.width.value
            height = maskProperty.height.value
            centerX = maskProperty.centerX.value
            centerY = maskProperty.centerY.value
            rotation = maskProperty.rotation.value
            feather = maskProperty.feather.value
            roundCorner = maskProperty.roundCorner.value

            // Inside apply, width, height and the other names refer to the mask segment's
            // properties, not to maskProperty.
            curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getMaskWidth(), "$width")
            curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getMaskHeight(), "$height")
            curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getMaskCenterX(), "$centerX")
            curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getMaskCenterY(), "$centerY")
            curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getMaskRotation(), "$rotation")
            curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getMaskfeather(), "$feather")
            curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getMaskRoundCorner(), "$roundCorner")
        }
    }

    private fun applyVideoKeyframe(json: String?, curSlot: NLETrackSlot) {
        val videoProperty = gson.fromJson(json, VideoProperty::class.java)
        // The engine's position is halved and its rotation negated before storing. For example,
        // vector [0.4, -0.6] with rotation 30 gives transformX 0.2, transformY -0.3 and rotation
        // -30.
        curSlot.transformX = videoProperty.transform.vector[0].toFloat() / 2
        curSlot.transformY = videoProperty.transform.vector[1].toFloat() / 2
        curSlot.scale = videoProperty.scale.value.toFloat()
        curSlot.rotation = -videoProperty.rotation.value.toFloat()
        // Alpha is written only when the main segment is a video segment. Otherwise it is left
        // untouched.
        NLESegmentVideo.dynamicCast(curSlot.mainSegment)?.apply {
            alpha = videoProperty.alpha.value.toFloat()
        }

        curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getSlotX(), "${curSlot.transformX}")
        curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getSlotY(), "${curSlot.transformY}")
        curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getSlotScale(), "${curSlot.scale}")
        curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getSlotRotation(), "${curSlot.rotation}")
        // The alpha extra is given null when the main segment is not a video segment.
        curSlot.setTransientExtra(NLEKeyFrameTransientExtrakey.getSlotAlpha(), NLESegmentVideo.dynamicCast(curSlot.mainSegment)?.alpha?.toString())
    }

    override fun setFirstFrameListener(l: INLEListenerFirstFrame?) {
        l?.let {
            ensureMessageTracker()
            firstFrameListener = it
            ensureEngineCallback()
        }
    }

    /**
     * Unlike the single-listener setters, this adds to a list, so several info listeners can be
     * active and each one is called for every event.
     */
    override fun addOnInfoListener(l: INLEListenerCommon?) {
        l?.let {
            ensureMessageTracker()
            infoListeners.add(it)
            ensureEngineCallback()
        }
    }

    /**
     * Removing a listener that was never added, or passing null, changes nothing.
     */
    override fun removeOnInfoListener(l: INLEListenerCommon?) {
        l?.let {
            infoListeners.remove(it)
        }
    }

    /**
     * Listener fields are cleared before the player is destroyed, so engine events arriving during
     * teardown reach no client listeners. The status listener is told onDestroy only after both
     * the player and the media runtime have been released.
     */
    override fun destroy(): Int = synchronized(this) {
        infoListeners.clear()
        errorListener = null
        firstFrameListener = null
        videoOutputListener = null
        keyframeListener = null
        clearCallbacks()
        player.destroy().also {
            releaseMediaRuntime()
            playerStatusListener?.onDestroy()
        }
    }

    override fun setOnErrorListener(l: INLEListenerCommon?) {
        l?.let {
            ensureMessageTracker()
            errorListener = it
            ensureEngineCallback()
        }
    }

    /**
     * The media runtime is released after the player's resources, whatever code the player
     * returned.
     */
    override fun releaseResource(): Int = synchronized(this) {
        player.releaseResource().also {
            releaseMediaRuntime()
        }
    }

    /**
     * The listener is stored before the release starts so that the 4144 or 4145 event can find it.
     * The method always returns 0, and the real result arrives only through that event.
     */
    override fun releaseEngineUnitResourceAsync(l: INLEListenerAsyncReleaseEngineUnitResource?): Int = synchronized(this) {
        asyncReleaseListener = l
        player.stop()
        player.releaseEngine(true)
        0
    }

    override fun state(): NLEPlayerState {
        return player.state()
    }

    override fun setVideoOutputListener(l: INLEListenerVideoOutput?) {
        l?.let {
            ensureMessageTracker()
            videoOutputListener = it
            ensureEngineCallback()
        }
    }

    override fun getCurrentPosition(): Long = player.currentPosition

    /**
     * Uses refresh mode 0 by default.
     */
    override fun refreshCurrentFrame(): Int = player.refreshCurrentFrame(0)

    override fun refreshCurrentFrame(mode: Int): Int = player.refreshCurrentFrame(mode)

    /**
     * Locks here, unlike getCurrentPosition and state, which read the player without the lock.
     */
    override fun getDuration(): Long = synchronized(this) {
        player.duration
    }

    /**
     * Returns the player's own text dump of its sequence; dumpModel below does the same for its
     * model. Both are unlocked.
     */
    fun dumpSequence(): String = player.dumpVESequence()

    fun dumpModel(): String = player.dumpVEModel()
}
