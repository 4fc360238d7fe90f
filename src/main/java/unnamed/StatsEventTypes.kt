/*
 * Applies an NLE editing model to a live VERecorder. Each update takes the model's stage and diffs
 * its tracks against the last applied stage. A full rebuild turns video, sticker, filter, effect,
 * effect-sticker and audio tracks into recorder tracks, track filters, composer nodes and effect
 * switches. When every changed track is a filter or effect-sticker track, the changes are applied
 * in place; otherwise reset() removes everything this class added, pre-play is stopped, and the
 * whole stage is rebuilt before pre-play restarts. Recorder indexes are kept in registryStore,
 * keyed by UUID, owning track index and an optional tag, so a later update changes an existing
 * filter instead of adding it again.
 */
package unnamed

import android.util.Log

import com.bytedance.ies.nle.editor_jni.NLECanvasType
import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.bytedance.ies.nle.editor_jni.NLEFilterName
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLESegmentEffectSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentEmojiSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentImageSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentMask
import com.bytedance.ies.nle.editor_jni.NLESegmentSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextTemplate
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyText
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import com.bytedance.ies.nle.editor_jni.VecNLETrackType
import com.bytedance.ugc.nlerecorder.VideoSourceType
import com.bytedance.ugc.nlerecorder.diff.NodeChangeType
import com.ss.android.ttve.model.VETrackParams
import com.ss.android.dalrivio.VERecorder
import com.ss.android.dalrivio.VEVolumeParam
import com.ss.android.dalrivio.filterparam.VEAmazingFilterParam
import com.ss.android.dalrivio.filterparam.VECanvasFilterParam
import com.ss.android.dalrivio.filterparam.VEEffectFilterParam
import com.ss.android.dalrivio.filterparam.VEInfoStickerFilterParam
import com.ss.android.dalrivio.filterparam.VEVideoCropFilterParam
import com.ss.android.dalrivio.filterparam.VEVideoTransformFilterParam
import com.ss.android.dalrivio.model.VEPrePlayParams

import java.io.File
import java.util.ArrayList
import java.util.Random

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Owns one VERecorder for its lifetime; every recorder call in the class goes through it, and the
 * indexes it returns are kept in the fields below so update() and reset() can find them again.
 */
class StatsEventTypes(
    private val recorder: VERecorder
) {
    companion object {
        const val TAG = "NLERecorder"
        /**
         * Starting canvas width, replaced by the stage's width on the first update; applyCanvas
         * derives the canvas height from it.
         */
        const val DEFAULT_WIDTH = 720
    }

    /**
     * Track types whose furthest target end sets the length of the background track in
     * updateBackgroundTrack; only effect-sticker and filter tracks are measured.
     */
    private val trackTypes = VecNLETrackType().apply {
        add(NLETrackType.EFFECT_STICKER)
        add(NLETrackType.FILTER)
    }

    /**
     * Read-only view of the model last passed to update(), set even when that update throws.
     */
    val currentModel: NLEModel? get() = _currentModel

    /**
     * Stage applied by the last commit; null before the first one and after reset(), which makes
     * the next commit rebuild every track instead of applying a diff.
     */
    private var lastModel: NLEModel? = null
    private var _currentModel: NLEModel? = null
    /**
     * Recorder track index of the main video track; stickers, text templates and main-track
     * effects are attached to it. rebuildTrackPair sets it from addTrack, and addCameraSlot sets
     * it to 0 for a main-track camera slot.
     */
    private var mainTrackIndex = 0
    /**
     * Index of the single recorder audio track; -1 means none exists, so the next audio slot adds
     * a track instead of updating one.
     */
    private var audioTrackIndex = -1
    /**
     * Canvas width and width-to-height ratio, refreshed from the stage on every update; with 720
     * and 0.5625 applyCanvas builds a 720 by 1280 canvas.
     */
    private var canvasWidth = DEFAULT_WIDTH
    private var canvasRatio = 0.5625f
    // index of the background track added by updateBackgroundTrack
    private var _pendingTrackIndex: Int? = null
    /**
     * Maps UUID, track index and optional tag to recorder filter indexes, and keeps per-UUID track
     * indexes; reset() walks both to remove what was added, then clears it.
     */
    private val registryStore = KeyValueRegistry()

    /**
     * Created on first use, which is the first effect-sticker switch.
     */
    private val randomHolder = lazy { Random() }

    private val random: Random get() = randomHolder.value

    /**
     * Stores the model before applying it, so currentModel reflects the requested model even if
     * applying fails; any exception is logged under TAG and rethrown to the caller.
     */
    fun update(model: NLEModel?) {
        _currentModel = model
        try {
            updateStage(model)
        } catch (e: Exception) {
            Log.e(TAG, "Java Exception:::", e)
            throw e
        }
    }

    /**
     * Undoes what this class added to the recorder and forgets lastModel, so the next commit
     * rebuilds from nothing; runAfterPrePlay calls it before every full rebuild.
     */
    fun reset() {
        lastModel = null
        // Track index 0 is skipped because addCameraSlot never adds that track, it reconfigures it
        // with updateTrack, so it has to stay after a reset.
        registryStore.trackIndexes().values.forEach {
            if (it != 0) {
                recorder.removeTrack(0, it)
            }
        }
        // Every filter index registered by the add paths is removed; the registry is cleared only
        // afterwards because both loops read from it.
        registryStore.filterIndexes().values.forEach {
            NleLog.log("remove track filter index = $it")
            val effect = recorder.getEffect()
            effect.removeTrackFilter(it)
        }
        registryStore.clear()

        // The background track is removed on its own because updateBackgroundTrack keeps its index
        // only in _pendingTrackIndex, not in the registry.
        _pendingTrackIndex?.let {
            recorder.removeTrack(0, it)
        }
        _pendingTrackIndex = null
        mainTrackIndex = 0

        // The audio track was added with 1 as the first argument to addTrack, so it is removed
        // with that same argument.
        if (audioTrackIndex != -1) {
            recorder.removeTrack(1, audioTrackIndex)
            audioTrackIndex = -1
        }
    }

    /**
     * Diffs the model's stage against lastModel, refreshes the canvas fields, and chooses between
     * an in-place update and a full rebuild. The canvas fields are written before any commit runs,
     * so applyCanvas on either path uses the new stage's values. error() throws
     * IllegalStateException when the stage cannot be obtained.
     */
    private fun updateStage(model: NLEModel?) {
        recorder ?: error("veRecorder is null  ")
        NleLog.log("NLERecorder update")

        // dynamicCast gives null both when the model is null and when its stage is not an
        // NLEModel; either case fails here before any recorder state is touched.
        val stageModel = NLEModel.dynamicCast(model?.getStage()) ?: error("stageModel is null  ")

        val trackChanges = diffTracks(stageModel, lastModel)

        canvasRatio = stageModel.getCanvasRatio()
        canvasWidth = NleModelUtils.getCanvasWidth(stageModel)

        // True when the diff is empty or touches only filter and effect-sticker tracks.
        val readyForOptimization = applyTrackChangeCheck(trackChanges)

        // Built as a closure because on the rebuild path it runs from the stopPrePlay callback.
        // applyTrackChanges returns a non-null Int, so the elvis rebuilds only when lastModel is
        // null; reset() clears lastModel before the slow path commits, so that path rebuilds every
        // track.
        val commitAction: () -> Unit = {
            lastModel?.let { applyTrackChanges(trackChanges) } ?: rebuildTracks(stageModel)
            if (!readyForOptimization) {
                // The background track and the pre-play restart only follow the slow path, since
                // the fast path never stopped pre-play.
                updateBackgroundTrack(stageModel)
                recorder.startPrePlay(VEPrePlayParams(-1, true, 1))
            }
            lastModel = stageModel
        }
        runAfterPrePlay(readyForOptimization, commitAction)
    }

    /**
     * Produces the track-level changes between the new stage and the previously applied one. With
     * no previous stage, every track holding at least one slot becomes an ADD whose first and
     * second are the same track, and empty tracks are left out. When both stages share an id the
     * result is empty, which applyTrackChangeCheck treats as ready, so nothing is reapplied.
     */
    private fun diffTracks(stage: NLEModel, old: NLEModel?): List<TrackChange> {
        if (old == null) {
            return ArrayList<TrackChange>().apply {
                stage.getTracks().filter { it.getSlots().size > 0 }.forEach {
                    add(TrackChange(NodeChangeType.CHANGE_TYPE_ADD, it, it)) //初始化 比对前后 相同的节点 为ADD
                }
            }
        }

        if (stage.getId() == old.getId()) {
            return emptyList()
        }

        // The normalized changes are sorted by changeType so later handlers see them grouped in
        // NodeChangeType order.
        return ListDiffer.normalize(ListDiffer.diff(stage.getTracks(), old.getTracks()))
            .sortedBy { it.changeType }
    }

    /**
     * On the fast path commitAction runs at once. On the slow path reset() first removes the
     * recorder state, then stopPrePlay is asked to stop pre-play with commitAction as its
     * callback; when stopPrePlay returns a non-zero code, commitAction is also invoked directly.
     * Example: an added VIDEO track makes readiness false, so reset() runs and the rebuild goes
     * through the stopPrePlay path.
     */
    private fun runAfterPrePlay(
        readyForOptimization: Boolean,
        commitAction: () -> Unit
    ) {
        if (!readyForOptimization) {
            reset()

            val prePlayErrorCode = recorder.stopPrePlay { _ ->
                commitAction.invoke()
            }

            if (prePlayErrorCode != 0) commitAction.invoke()
        } else /* readyForOptimization */ {
            commitAction.invoke()
        }
    }

    /**
     * 判断当前轨道list 的变化是否可以 无卡顿更新
     **/
    private fun applyTrackChangeCheck(list: List<TrackChange>): Boolean {
        if (list.isEmpty()) {
            return true
        }
        // A change is light when either of its tracks is FILTER or EFFECT_STICKER; the first
        // change where neither is ends the check with false. Example: FILTER update then VIDEO add
        // gives false at the VIDEO change.
        for (change in list) {
            val second = NLETrack.dynamicCast(change.second)
            val first = NLETrack.dynamicCast(change.first)
            if (!isFilterOrEffectSticker(first) && !isFilterOrEffectSticker(second)) {
                return false
            }
        }
        return true
    }

    /**
     * Applies diffTracks output in place. ADD changes build recorder state for the new track,
     * change.first; UPDATE changes refresh video effects, effect stickers and filters. Track types
     * without a branch, AUDIO included, are passed over in both passes. The constant return value
     * keeps commitAction's let result non-null.
     */
    private fun applyTrackChanges(trackChanges: List<TrackChange>): Int {
        trackChanges.filter { it.changeType == NodeChangeType.CHANGE_TYPE_DELETE }.forEach { }

        // For a first-time diff, first and second are the same track, so new and old below refer
        // to one node.
        trackChanges.sortedBy { it.changeType }
            .filter { it.changeType == NodeChangeType.CHANGE_TYPE_ADD }
            .forEach {
                val first = NLETrack.dynamicCast(it.first)
                val second = NLETrack.dynamicCast(it.second)
                when (first.getTrackType()) {
                    NLETrackType.VIDEO -> {
                        // rebuildTrackPair reads only its second parameter, so the new track is
                        // the one rebuilt; the track's own video effects are then attached to the
                        // main index that call set.
                        if (first.getMainTrack()) {
                            rebuildTrackPair(second, first)
                            first.getVideoEffects()?.forEach { effect ->
                                applyTrackEffect(effect, mainTrackIndex)
                            }
                        } else {
                            // Each sub-track slot gets its own recorder track through
                            // addVideoSlot.
                            first.getSortedSlots()?.forEach { slot ->
                                addVideoSlot(null, slot, first)
                            }
                        }
                    }

                    NLETrackType.STICKER -> {
                        // Both helpers are called for every slot; each returns early when its
                        // segment casts find nothing it can apply.
                        first.getSortedSlots()?.forEach { slot ->
                            addOrUpdateSticker(slot, null)
                            addOrUpdateTextTemplate(null, slot)
                        }
                    }

                    NLETrackType.FILTER -> {
                        // diffFilterPair swaps its arguments back, so diffFilterTracks receives
                        // first and second in change order and the beauty filter is read from the
                        // new track.
                        diffFilterPair(second, first)
                    }

                    NLETrackType.EFFECT -> {
                        // Slots of an EFFECT track go through the isFilter path of
                        // applyTrackEffect.
                        first.getSortedSlots()?.forEach { slot ->
                            applyTrackEffect(slot, mainTrackIndex, true)
                        }
                    }

                    NLETrackType.EFFECT_STICKER -> {
                        first.getSortedSlots()?.forEach { slot ->
                            switchEffectSticker(null, slot)
                        }
                    }

                    else -> {}
                }
            }

        trackChanges.filter { it.changeType == NodeChangeType.CHANGE_TYPE_UPDATE }.forEach {
            val first = NLETrack.dynamicCast(it.first)
            val second = NLETrack.dynamicCast(it.second)
            when (first.getTrackType()) {
                NLETrackType.VIDEO -> {
                    if (first.getMainTrack()) {
                        processTrack(second, first)
                    }

                    // Track video effects are reapplied on every update of a VIDEO track, main or
                    // not, and always attach to mainTrackIndex.
                    first.getVideoEffects()?.forEach { effect ->
                        applyTrackEffect(effect, mainTrackIndex)
                    }
                }

                NLETrackType.EFFECT_STICKER -> {
                    // Every slot of an updated effect-sticker track is switched again, with the
                    // current slot passed as both arguments.
                    first.getSlots().forEach { slot ->
                        switchEffectSticker(slot, slot)
                    }
                }

                NLETrackType.FILTER -> {
                    diffFilterPair(second, first)
                }

                else -> {}
            }
        }
        return 1
    }

    /**
     * Sends a slot's alpha, scale, rotation, position, horizontal mirror, blend file and first
     * video animation to a transform filter on the slot's recorder track, spanning the slot's
     * measured time range. The getTrackIndex lookup has !!, so the slot must be registered with
     * putSlot before this is called.
     */
    private fun applyVideoTransform(first: NLETrackSlot, track: NLETrack) {
        val inPointInt = TimeConverter.toIntTime(first.getMeasuredStartTime())
        val outPointInt = TimeConverter.toIntTime(first.getMeasuredEndTime())

        val videoFilterIndex = registryStore.getTrackIndex(first.getUUID())!!

        NLESegmentVideo.dynamicCast(first.getMainSegment())?.let { video ->
            val transformParam = VEVideoTransformFilterParam().apply {
                alpha = video.getAlpha()
                scaleFactor = first.getScale()
                // Negative rotations are moved into the positive range: -90 becomes 270, while 90
                // stays 90.
                degree = first.getRotation().let { if (it < 0) it + 360 else it }
                transX = first.getTransformX()
                transY = first.getTransformY()
                mirror = if (first.getMirror_X()) 1 else 0
                video.getBlendFile()?.let {
                    blendModePath = it.getResourceFile()
                }

                // Only the first animation is used; with an empty list the animation fields keep
                // their defaults and transformType is not set.
                first.getVideoAnims()?.let { list ->
                    if (list.size > 0) {
                        animPath =
                            list[0].getSegment()?.getEffectSDKVideoAnimation()?.getResourceFile()
                                ?: ""
                        animStartTime = list[0]?.let { TimeConverter.toIntTime(it.getStartTime()) } ?: 0
                        animEndTime = list[0]?.let { TimeConverter.toIntTime(it.getEndTime()) } ?: 0
                        transformType =
                            VEVideoTransformFilterParam.paramType.UPDATE_VIDEO_ANIMATION_AND_ANIMATION.ordinal
                    }
                }
            }

            (if (track.getMainTrack()) {
                // On the main track the lookup uses the 'canvas blend' entry that applyCanvas
                // registered, so these parameters go to that canvas filter; other tracks look
                // under 'transform'. When nothing is found a new filter is added and registered
                // under 'transform'.
                registryStore.indexOf(first.getUUID(), videoFilterIndex, "canvas blend")
            } else registryStore.indexOf(first.getUUID(), videoFilterIndex, "transform"))?.also {
                recorder.getEffect().updateTrackFilterParam(it, transformParam)
                recorder.getEffect().updateTrackFilterTime(it, inPointInt, outPointInt)
            } ?: recorder.getEffect()
                .addTrackFilter(0, videoFilterIndex, transformParam, inPointInt, outPointInt)
                .let {
                    // Only a positive index from addTrackFilter is registered; any other result
                    // leaves the registry unchanged.
                    if (it > 0) {
                        registryStore.put(first.getUUID(), videoFilterIndex, it, "transform")
                    }
                }
        }
    }

    /**
     * Returns the first slot, in sorted order, whose video segment has CAMERA as its source type;
     * non-video tracks and tracks without such a slot give null, and rebuildTrackPair then builds
     * a file-based main track.
     */
    private fun findCameraSlot(track: NLETrack): NLETrackSlot? {
        if (track.getTrackType() == NLETrackType.VIDEO) {
            track.getSortedSlots().forEach {
                NLESegmentVideo.dynamicCast(it.getMainSegment())?.apply {
                    if (NleModelUtils.getVideoSourceType(this) == VideoSourceType.CAMERA) {
                        return it
                    }
                }
            }
        }
        return null
    }

    /**
     * Adds or updates one track filter per NLESegmentFilter attached to the slot, over the slot's
     * measured time range. dstDuration is the recorder track index the filters bind to and is part
     * of the registry key; the camera path leaves it at the default 0. Dependencies whose segment
     * is not a filter are skipped.
     */
    private fun applyFilters(slot: NLETrackSlot, dstDuration: Int = 0) {
        val startTime = TimeConverter.toIntTime(slot.getMeasuredStartTime())
        val endTime = TimeConverter.toIntTime(slot.getMeasuredEndTime())
        slot.getFilters()?.forEach { dependInfo ->
            val filter = NLESegmentFilter.dynamicCast(dependInfo.getSegment()) ?: return@forEach

            // A missing filter resource gives an empty path; the filter is still sent.
            val portraitPath = filter.getEffectSDKFilter()?.getResourceFile() ?: ""

            val portraitFilterParam = VEAmazingFilterParam().apply {
                // Filters are ordered by the slot's layer, not by anything on the filter itself.
                order = slot.getLayer()
                path = portraitPath
                filterDurationType = 0
                // Intensity is embedded in a JSON string; an intensity of 0.8 gives {"intensity":
                // 0.8 }.
                param = "{\"intensity\": ${filter.getIntensity()} }"
            }

            registryStore.indexOf(dependInfo.getUUID(), dstDuration)?.also {
                recorder.getEffect().updateTrackFilterParam(it, portraitFilterParam)
                recorder.getEffect().updateTrackFilterTime(it, startTime, endTime)
            } ?: recorder.getEffect().addTrackFilter(
                0,
                dstDuration,
                portraitFilterParam,
                startTime, endTime
            ).let {
                if (it > 0) {
                    registryStore.put(
                        dependInfo.getUUID(),
                        dstDuration,
                        it
                    )
                }
            }
        }
    }

    /**
     * Same add-or-update flow as applyFilters, for mask dependencies: the mask builds its own
     * effect JSON from the slot, and ordering uses the mask dependency's layer rather than the
     * slot's.
     */
    private fun applyMasks(slot: NLETrackSlot, dstDuration: Int = 0) {
        val startTime = TimeConverter.toIntTime(slot.getMeasuredStartTime())
        val endTime = TimeConverter.toIntTime(slot.getMeasuredEndTime())

        slot.getMasks()?.forEach { dependInfo ->
            NLESegmentMask.dynamicCast(dependInfo.getSegment())?.let { mask ->
                val resourcePath = mask.getEffectSDKMask()?.getResourceFile() ?: ""
                val maskParam = VEAmazingFilterParam().apply {
                    path = resourcePath
                    param = mask.toEffectJson(slot)
                    order = dependInfo.getLayer()
                    filterDurationType = 0
                }
                registryStore.indexOf(dependInfo.getUUID(), dstDuration)?.also {
                    recorder.getEffect().updateTrackFilterParam(it, maskParam)
                    recorder.getEffect().updateTrackFilterTime(it, startTime, endTime)

                } ?: recorder.getEffect().addTrackFilter(
                    0,
                    dstDuration,
                    maskParam,
                    startTime, endTime
                ).let {
                    if (it > 0) {
                        registryStore.put(
                            dependInfo.getUUID(),
                            dstDuration,
                            it
                        )
                    }
                }
            }
        }
    }

    /**
     * Removes the filter registered for the UUID of the change's second node on track dstDuration;
     * when no index is registered for that key, nothing is sent to the recorder.
     */
    private fun removeFilterForTrack(dstDuration: Int, trackChange: TrackChange) {
        val filterIndex =
            registryStore.indexOf(trackChange.second.getUUID(), dstDuration)
        if (filterIndex != null) {
            val veFilterManager = recorder.getEffect()
            veFilterManager.removeTrackFilter(filterIndex)
        }
    }

    /**
     * Adds or updates the background track for the stage. The source starts at the stage's
     * 'offset' extra and runs for the furthest target end among effect-sticker and filter tracks.
     * Example: offset converting to 1000 and a furthest end of 4000 trim the source to 1000..5000
     * and place it at 0..4000. A stage without a background path leaves the track untouched.
     */
    private fun updateBackgroundTrack(model: NLEModel?) {
        val backgroundUrl = NleModelUtils.getBackgroundPath(model)
        if (backgroundUrl.isNullOrEmpty()) return
        val clipStart = model?.getExtra("offset")?.toLong() ?: 0L
        val trimIn = TimeConverter.toIntTime(clipStart)
        val trimOut = trimIn + (model?.getMaxTargetEnd(trackTypes)?.let { TimeConverter.toIntTime(it) } ?: 0)
        val sequenceOut = model?.getMaxTargetEnd(trackTypes)?.let { TimeConverter.toIntTime(it) } ?: 0

        val backgroundTrackParams = VETrackParams.Builder()
            .addTrimIn(trimIn)
            .addTrimOut(trimOut)
            .addSeqIn(0)
            .addSeqOut(sequenceOut)
            .addPath(backgroundUrl)
            .setExtFlag(16)
            .addSpeed(1.0)
            .build()

        // The first call adds the track and keeps its index; later calls update that same track
        // until reset() removes it and clears the index.
        _pendingTrackIndex = _pendingTrackIndex?.also {
            recorder.updateTrack(0, it, backgroundTrackParams)
        } ?: recorder.addTrack(0, backgroundTrackParams)
    }

    /**
     * Builds one info-sticker filter on the main track for an image, info, text or emoji sticker
     * slot, updating the filter already registered for the slot's UUID when there is one. The
     * resource is chosen by successive casts, a later match overriding an earlier one: image file,
     * then info-sticker effect file, then text JSON, then the emoji code. A slot where none yields
     * a non-blank value is skipped.
     */
    private fun addOrUpdateSticker(slot: NLETrackSlot, old: NLETrackSlot?) {
        NleLog.log("addOrUpdateSlotSticker")
        var dstDuration = mainTrackIndex
        val stickerBase = NLESegmentSticker.dynamicCast(slot.getMainSegment())
        val imageSticker = NLESegmentImageSticker.dynamicCast(slot.getMainSegment())

        var params = when (true) {
            imageSticker != null -> {
                imageSticker.getImageFile().getResourceFile()
            }
            else -> {
                null
            }
        }
        var param: Array<String?>? = null
        NLESegmentInfoSticker.dynamicCast(slot.getMainSegment())?.let { sticker ->
            params = sticker.getEffectSDKFile()?.getResourceFile()
        }
        NLESegmentTextSticker.dynamicCast(slot.getMainSegment())?.let {
            // A text sticker without effect JSON ends the whole method here, not only this block.
            val json: String = it.toEffectJson() ?: return
            try {
                val jsonTmpObject = JSONObject(json)
                // JSONObject.get throws JSONException when fontPath is absent; the catch below
                // then leaves params at its earlier value.
                val originalFontPath = jsonTmpObject.get("fontPath") as String
                // The resolved path replaces the original only when resolve returns non-null.
                val fontPath = FontPathResolver.resolve(originalFontPath)
                fontPath?.let {
                    jsonTmpObject.put("fontPath", fontPath)
                }
                params = jsonTmpObject.toString()
            } catch (e: JSONException) {
            }
            // The text tag is set even when parsing the JSON failed.
            param = arrayOf("lv_new_text")
        }
        NLESegmentEmojiSticker.dynamicCast(slot.getMainSegment())?.let {
            params = it.getutf8Code()
        }
        if (params.isNullOrBlank()) return
        val startInt = TimeConverter.toIntTime(slot.getStartTime())
        val endInt = TimeConverter.toIntTime(slot.getEndTime())
        val stickerParam = VEInfoStickerFilterParam().apply {
            offsetX = PositionUtils.offsetX(slot.getTransformX())
            offsetY = PositionUtils.offsetY(slot.getTransformY())
            // Sticker rotation is negated here, while text templates pass it unchanged.
            degree = -slot.getRotation()
            // Sticker times come from getStartTime and getEndTime, not the measured times used for
            // video filters.
            startTime = startInt
            endTime = endInt
            // Scale is relative to the old slot: old 2.0 and new 3.0 give 1.5; with no old slot,
            // as in every call shown, the new scale is used as is.
            scale = slot.getScale() / (old?.getScale() ?: 1.0f)
            alpha = stickerBase.getAlpha()
            layer = slot.getLayer()
            flipX = slot.getMirror_X()
            flipY = slot.getMirror_Y()
        }
        val animation = stickerBase.getAnimation()
        // An animation block is attached only when an in or out animation exists; a missing side
        // gets an empty path and 0 duration.
        if (animation?.getInAnim() != null || stickerBase.getAnimation()?.getOutAnim() != null) {
            val animationParam = VEInfoStickerFilterParam.VEStickerAnimationParam().apply {
                inPath = stickerBase.getAnimation()?.getInAnim()?.getResourceFile() ?: ""
                inDuration = stickerBase.getAnimation()?.let { TimeConverter.toIntDuration(it.getInDuration()) } ?: 0
                outPath = stickerBase.getAnimation()?.getOutAnim()?.getResourceFile() ?: ""
                outDuration = stickerBase.getAnimation()?.let { TimeConverter.toIntDuration(it.getOutDuration()) } ?: 0
                loop = stickerBase.getAnimation()?.getLoop() ?: false
            }
            stickerParam.animationParam = animationParam
        }

        // params was checked non-blank above; the !! only restates that, because the lambdas that
        // assign it prevent a smart cast.
        stickerParam.resPath = params!!
        stickerParam.param = param
        var stickerIndex: Int? = registryStore.indexOf(slot.getUUID(), dstDuration)?.also { filterIndex ->
                    NleLog.log("addOrUpdateSlotSticker  updateTrackFilterParam")
                    recorder.getEffect().updateTrackFilterParam(filterIndex, stickerParam)
                    recorder.getEffect().updateTrackFilterTime(filterIndex, startInt, endInt)
                }
        if (stickerIndex == null) {
            NleLog.log("addOrUpdateSlotSticker  addTrackFilter")
            stickerIndex = recorder.getEffect()
                .addTrackFilter(0, dstDuration, stickerParam, startInt, endInt).also {
                    NleLog.log("addOrUpdateSlotSticker  filterIndex = $it")
                    if (it > 0) {
                        registryStore.put(
                            slot.getUUID(),
                            dstDuration,
                            it
                        )
                    }
                }
        }
    }

    /**
     * Adds or updates an info-sticker filter for a text-template slot on the main track; other
     * segment types return at once. The filter carries the template resource, a dependency JSON of
     * its fonts and a template JSON of the slot's geometry and text. Alpha keeps the parameter's
     * default when the template cannot be cast to a sticker segment.
     */
    private fun addOrUpdateTextTemplate(old: NLETrackSlot?, slot: NLETrackSlot) {
        val dstDuration = mainTrackIndex
        val sticker = NLESegmentTextTemplate.dynamicCast(slot.getMainSegment()) ?: return

        val inPointInt = TimeConverter.toIntTime(slot.getMeasuredStartTime())
        val outPointInt = TimeConverter.toIntTime(slot.getMeasuredEndTime())

        val stickerParam = VEInfoStickerFilterParam().apply {
            offsetX = PositionUtils.offsetX(slot.getTransformX())
            offsetY = PositionUtils.offsetY(slot.getTransformY())
            degree = slot.getRotation()
            startTime = inPointInt
            endTime = outPointInt
            scale = slot.getScale()
            alpha = NLESegmentSticker.dynamicCast(sticker)?.getAlpha() ?: alpha
            layer = slot.getLayer()
            flipX = slot.getMirror_X()
            flipY = slot.getMirror_Y()
        }

        stickerParam.resPath = sticker.getEffectSDKFile().getResourceFile()
        stickerParam.param = arrayOf("lv_info_sticker_template", dependResourceJson(sticker))
        stickerParam.templateParam = textTemplateParamJson(slot, sticker)


        var filterIndex = registryStore.indexOf(slot.getUUID(), dstDuration)?.also { stickerIndex ->
                    recorder.getEffect().updateTrackFilterParam(stickerIndex, stickerParam)
                    recorder.getEffect().updateTrackFilterTime(stickerIndex, inPointInt, outPointInt)
                }
        if (filterIndex == null) {
            filterIndex = recorder.getEffect().addTrackFilter(
                0, dstDuration, stickerParam, inPointInt, outPointInt
            ).also {
                if (it > 0) {
                    registryStore.put(slot.getUUID(), dstDuration, it)
                }
            }
        }
    }

    /**
     * Wraps the template's fonts as {"depend_resource_list":[{"resource_id":…,"path":…}]}; with no
     * fonts the list is empty.
     */
    private fun dependResourceJson(sticker: NLESegmentTextTemplate): String {
        val dependResources =  JSONArray()
        sticker.getFonts().forEach {
            val fontInfo = JSONObject().apply {
                put("resource_id", it.getResourceId())
                put("path", it.getResourceFile())
            }
            dependResources.put(fontInfo)
        }
        return "{\"depend_resource_list\":${dependResources}}"
    }

    /**
     * Serializes the slot for the template: duration and start_time through toFloatTime, position
     * as [x, y], rotation, scale repeated as [s, s] so 1.2 gives [1.2, 1.2], and text_list with
     * each clip's index and content in clip order.
     */
    private fun textTemplateParamJson(
        slot: NLETrackSlot, textTemplate: NLESegmentTextTemplate
    ): String {
        val clipInfoArr = JSONArray()
        textTemplate.getTextClips().forEachIndexed { idx, clip ->
            val clipInfo = JSONObject().apply {
                // The clip's own index is written, not the loop position idx.
                put("index", clip.getIndex())
                put("value", clip.getContent())
            }
            clipInfoArr.put(clipInfo)
        }
        return JSONObject().apply {
            put("duration", TimeConverter.toFloatTime(slot.getDuration()))
            put("position", JSONArray().apply {
                put(slot.getTransformX())
                put(slot.getTransformY())
            })
            put("rotation", slot.getRotation())
            put("scale", JSONArray().apply {
                put(slot.getScale())
                put(slot.getScale())
            })
            put("start_time", TimeConverter.toFloatTime(slot.getStartTime()))
            put("text_list", clipInfoArr)
        }.toString()
    }

    /**
     * Adds or updates an effect filter for one video effect on track dstDuration, keyed by the
     * effect's UUID, spanning the effect's own start and end times and ordered by its Z value;
     * intensity is fixed at 1.0. Effects whose segment is not an NLESegmentEffect are ignored.
     */
    private fun applyVideoEffect(effect: NLEVideoEffect, dstDuration: Int) {
        NLESegmentEffect.dynamicCast(effect.getSegment())?.let { segmentEffect ->
            val filterParam = VEAmazingFilterParam().apply {
                path = segmentEffect.getEffectSDKEffect().getResourceFile()
                // An apply target type of 2 is passed on as engine type 2; every other value
                // becomes 0.
                amazingEngineType = if (segmentEffect.getApplyTargetType() == 2)
                    2
                else
                    0
                filterDurationType = 0
                param =  "{\"intensity\": 1.0 }"
                order = effect.getTransformZ()
            }
            registryStore.indexOf(effect.getUUID(), dstDuration)?.also {
                recorder.getEffect().updateTrackFilterParam(it, filterParam)
                recorder.getEffect().updateTrackFilterTime(
                    it,
                    TimeConverter.toIntTime(effect.getStartTime()),
                    TimeConverter.toIntTime(effect.getEndTime())
                )
            } ?: recorder.getEffect().addTrackFilter(
                0, dstDuration, filterParam,
                TimeConverter.toIntTime(effect.getStartTime()),
                TimeConverter.toIntTime(effect.getEndTime())).let {
                if (it > 0) registryStore.put(effect.getUUID(), dstDuration, it)
            }
        }

    }

    /**
     * Adds or updates an effect filter for an effect slot under the 'video_effect' tag. With
     * isFilter, as EFFECT tracks use it, the engine type is forced to 2 and the registry lookup
     * uses track index -1 instead of dstDuration, while a newly added filter is stored under
     * dstDuration.
     */
    private fun applyTrackEffect(
        track: NLETrackSlot,
        dstDuration: Int,
        isFilter: Boolean = false
    ) {
        NleLog.log("addOrUpdateTrackEffect")
        NLESegmentEffect.dynamicCast(track.getMainSegment())?.let { segmentEffect ->
            val filterParam = VEAmazingFilterParam().apply {
                path = segmentEffect.getEffectSDKEffect().getResourceFile()
                amazingEngineType = if (segmentEffect.getApplyTargetType() == 2)
                    2
                else
                    0
                filterDurationType = 0
                param =  "{\"intensity\": 1.0 }"
                order = track.getTransformZ()
            }
            val lookupTrackIndex = if (isFilter) {
                filterParam.amazingEngineType = 2
                -1
            } else {
                dstDuration
            }
            var filterIndex = registryStore.indexOf(track.getUUID(), lookupTrackIndex, "video_effect")?.also {
                recorder.getEffect().updateTrackFilterParam(it, filterParam)
                recorder.getEffect().updateTrackFilterTime(
                    it,
                    TimeConverter.toIntTime(track.getStartTime()),
                    TimeConverter.toIntTime(track.getEndTime())
                )
            }
            if (filterIndex == null) {
                filterIndex = recorder.getEffect().addTrackFilter(
                    0, dstDuration, filterParam,
                    TimeConverter.toIntTime(track.getStartTime()),
                    TimeConverter.toIntTime(track.getEndTime())
                ).also { filterIndex -> //>0成功 ==0失败
                    NleLog.log("addOrUpdateTrackEffect filterIndex = $filterIndex")
                    if (filterIndex > 0) {
                        registryStore.put(
                            track.getUUID(),
                            dstDuration,
                            filterIndex, "video_effect"
                        )
                    }
                }
            }
        }
    }

    /**
     * Switches the recorder to the effect sticker of the new slot; old is not read. Each switch
     * gets a fresh random request id, and a slot whose segment is not an effect sticker changes
     * nothing.
     */
    private fun switchEffectSticker(old: NLETrackSlot?, newSlot: NLETrackSlot) {
        val veNewTextEffect = NLESegmentEffectSticker.dynamicCast(newSlot.getMainSegment())

        veNewTextEffect?.let {
            val param = VEEffectFilterParam().apply {
                effectPath = veNewTextEffect.getStickerResource().getResourceFile()
                reqId = random.nextInt()
                stickerTag = veNewTextEffect.getStickerTag()
                needReload = false
            }
            recorder.switchEffect(param)
        }
    }

    /**
     * Creates a separate recorder track for one sub-track video slot and attaches its transform,
     * effects, crop, filters, masks and chroma keys to that track. Slots without an AV file are
     * skipped, and camera-sourced slots go to addCameraSlot instead. The UUIDs are registered
     * before the apply calls because applyVideoTransform, applyCrop and applyChromaChannels read
     * the index back with !!.
     */
    private fun addVideoSlot(old: NLETrackSlot?, new: NLETrackSlot, track: NLETrack) {
        NLESegmentVideo.dynamicCast(new.getMainSegment())?.let { segmentVideo ->
            val inPointInt = TimeConverter.toIntTime(new.getMeasuredStartTime())
            val outPointInt = TimeConverter.toIntTime(new.getMeasuredEndTime())

            // This return leaves addVideoSlot itself, not only the let block.
            if (segmentVideo.getAVFile() == null) return
            if (NleModelUtils.getVideoSourceType(segmentVideo) == VideoSourceType.CAMERA) {
                addCameraSlot(new, track, old)
                return
            }
            val cover = segmentVideo.getAVFile().getExtra("cover")
            val file = segmentVideo.getAVFile().getResourceFile()
            // A non-empty 'cover' extra is used as the track path in place of the media file.
            val path = if (cover.isNullOrEmpty()) file else cover

            val videoTrackParams = VETrackParams.Builder().apply {
                addSeqIn(inPointInt)
                addSeqOut(outPointInt)
                addPath(path)
                addSpeed(1.0)
                // Trim points come from the segment's clip range, while sequence points come from
                // the slot's measured times.
                addTrimIn(TimeConverter.toIntTime(segmentVideo.getTimeClipStart()))
                addTrimOut(TimeConverter.toIntTime(segmentVideo.getTimeClipEnd()))
                setLayer(new.getLayer())
                setTrackPriority(VETrackParams.TrackPriority.External)
            }.build()

            val index = recorder.addTrack(0, videoTrackParams)
            NleLog.log("subvideo add result = $index")

            registryStore.putTrack(track.getUUID(), index)
            registryStore.putSlot(new.getUUID(), index)

            applyVideoTransform(new, track)

            new.getVideoEffects()?.forEach {
                applyVideoEffect(it, index)
            }
            applyCrop(new)

            applyFilters(new, index)
            applyMasks(new, index)
            applyChromaChannels(new, track)
        }
    }

    /**
     * Adds one chroma filter per chroma channel on the slot's recorder track; its JSON holds the
     * color converted by ARGB2RGBA, the intensity and the shadow, and its order is the node's Z
     * value. Unlike the other filters here, these are added on every call without a registry
     * lookup, and the returned indexes are not stored.
     */
    private fun applyChromaChannels(new: NLETrackSlot, track: NLETrack) {
        new.getChromaChannels()?.forEach { node ->
            val channel = NLESegmentChromaChannel.dynamicCast(node.getSegment()) ?: return@forEach
            // Channels whose segment cannot be cast, or whose resource path is null, are skipped.
            val path = channel.getEffectSDKChroma().getResourceFile() ?: return@forEach
            val slotUUID = new.getUUID()
            val param = VEAmazingFilterParam().apply {
                this.path = path
                this.param =
                    "{\"color\":${NLEStyText.ARGB2RGBA(channel.getColor())},\"intensity\":${channel.getIntensity()},\"shadow\":${channel.getShadow()}}"
                this.order = node.getTransformZ()
                this.filterDurationType = 1
            }
            val index = registryStore.getTrackIndex(new.getUUID())!!
            val ss = TimeConverter.toIntTime(new.getMeasuredStartTime())
            val dd = TimeConverter.toIntTime(new.getMeasuredEndTime())
            recorder.getEffect().addTrackFilter(0, index, param, ss, dd)
        }
    }

    /**
     * Adds or updates a crop filter under the 'crop' tag from the segment's four crop corners,
     * over the measured time range; a segment without crop info adds nothing. The !! lookup runs
     * first, so even an uncropped slot has to be registered.
     */
    private fun applyCrop(new: NLETrackSlot) {
        val index = registryStore.getTrackIndex(new.getUUID())!!
        val startInt = TimeConverter.toIntTime(new.getMeasuredStartTime())
        val endInt = TimeConverter.toIntTime(new.getMeasuredEndTime())
        NLESegmentVideo.dynamicCast(new.getMainSegment())?.let { video ->
            val cropInfo = video.getCrop()
            if (cropInfo != null) {
                val videoCropFilterParam = VEVideoCropFilterParam().apply {
                    // Corners go in as x,y pairs in the order the getters name them: left upper,
                    // right upper, left lower, right lower.
                    cropNodesCoord = floatArrayOf(
                        cropInfo.getXLeft(), cropInfo.getYUpper(), cropInfo.getXRightUpper(),
                        cropInfo.getYRightUpper(), cropInfo.getXLeftLower(), cropInfo.getYLeftLower(),
                        cropInfo.getXRight(), cropInfo.getYLower()
                    )
                }
                val filterIndex = registryStore.indexOf(new.getUUID(), index, "crop")?.also {
                            recorder.getEffect().updateTrackFilterParam(it, videoCropFilterParam)
                            recorder.getEffect().updateTrackFilterTime(it, startInt, endInt)
                        }
                if (filterIndex == null) {
                    recorder.getEffect().addTrackFilter(0, index, videoCropFilterParam, startInt, endInt)
                        .let {
                            if (it > 0) {
                                registryStore.put(new.getUUID(), index, it, "crop")
                            }
                        }
                }
            }
        }
    }

    /**
     * Applied only to main-track slots. The canvas ratio is the one refreshed from the stage on
     * the latest update.
     */
    private fun applyCanvas(track: NLETrack, new: NLETrackSlot) {
        val startTime = TimeConverter.toIntTime(new.getMeasuredStartTime())
        val endTime = TimeConverter.toIntTime(new.getMeasuredEndTime())
        val ratio = canvasRatio

        val videoSegment = NLESegmentVideo.dynamicCast(new.getMainSegment())
        val run = VECanvasFilterParam()
        val videoFilterIndex = registryStore.getTrackIndex(new.getUUID())!!

        run.apply {
            filterName = "canvas wrap"
            this.width = canvasWidth
            // Height comes from the width and the ratio: 720 / 0.5625 = 1280.
            this.height = (canvasWidth / ratio).toInt()

            val style = videoSegment.getCanvasStyle()
            // Each style type fills only its own fields; any other type leaves the parameter's
            // defaults.
            when (style.getType()) {
                NLECanvasType.COLOR -> {
                    sourceType = VECanvasFilterParam.SourceType.COLOR.ordinal
                    color = style.getColor().toInt()
                }
                NLECanvasType.GRADIENT_COLOR -> {
                    sourceType = VECanvasFilterParam.SourceType.GRADIENT_COLOR.ordinal
                    gradientTopColor = style.getStartColor().toInt()
                    gradientBottomColor = style.getEndColor().toInt()
                }
                NLECanvasType.IMAGE -> {
                    sourceType = VECanvasFilterParam.SourceType.IMAGE.ordinal
                    imagePath = style.getImage().getResourceFile()
                }
                NLECanvasType.VIDEO_FRAME -> {
                    sourceType = VECanvasFilterParam.SourceType.VIDEOFRAME.ordinal
                    radius = style.getBlurRadius().toInt()
                }
                else -> {}
            }
        }

        // Registered under 'canvas blend', the same key applyVideoTransform looks up for
        // main-track slots.
        registryStore.indexOf(new.getUUID(), videoFilterIndex, "canvas blend")?.also {
            recorder.getEffect().updateTrackFilterParam(it, run)
            recorder.getEffect().updateTrackFilterTime(it, startTime, endTime)
        } ?: recorder.getEffect()
            .addTrackFilter(0, videoFilterIndex, run, startTime, endTime)
            .also {
                if (it > 0) {
                    NleLog.log("setCanvas filterIndex = $it")
                    registryStore.put(
                        new.getUUID(),
                        videoFilterIndex,
                        it, "canvas blend"
                    )
                }
            }
    }

    /**
     * Reconfigures recorder track 0 for a camera-sourced slot instead of adding a track. Sequence
     * and trim span the clip's length: a clip range converting to 2000..5000 gives seqOut 3000 and
     * trim 0..3000, with seqIn at the slot's measured start. A main-track slot gets layer 0, HOST
     * priority, mainTrackIndex 0 and a canvas; other slots keep their layer at External priority.
     */
    private fun addCameraSlot(new: NLETrackSlot, track: NLETrack, old: NLETrackSlot? = null) {
        val inPointInt = TimeConverter.toIntTime(new.getMeasuredStartTime())
        val outPointInt = TimeConverter.toIntTime(new.getMeasuredEndTime())

        val updateBuilder = VETrackParams.Builder()
        val mainTrack = track.getMainTrack()
        val videoSegment = NLESegmentVideo.dynamicCast(new.getMainSegment())

        // Without a video segment the slot's measured times are used as the clip range.
        val timeClipStart: Int = videoSegment?.let {
            TimeConverter.toIntTime(it.getTimeClipStart())
        } ?: inPointInt
        val timeClipEnd: Int = videoSegment?.let {
            TimeConverter.toIntTime(it.getTimeClipEnd())
        } ?: outPointInt

        NleLog.log("addCameraSlot end = $outPointInt, timeClipEnd = $timeClipEnd")

        updateBuilder.addSeqIn(inPointInt)
        updateBuilder.addSeqOut(timeClipEnd - timeClipStart)
        updateBuilder.addSpeed(1.0)
        updateBuilder.addTrimIn(0)
        updateBuilder.addTrimOut(timeClipEnd - timeClipStart)
        updateBuilder.setLayer(
            if (mainTrack) {
                0
            } else {
                new.getLayer()
            }
        )
        updateBuilder.setTrackPriority(
            if (mainTrack) {
                VETrackParams.TrackPriority.HOST
            } else {
                VETrackParams.TrackPriority.External
            }
        )

        recorder.updateTrack(0, 0, updateBuilder.build())
        if (mainTrack) mainTrackIndex = 0

        registryStore.putTrack(track.getUUID(), 0)
        registryStore.putSlot(new.getUUID(), 0)
        // applyCanvas runs before applyVideoTransform so that, on the main track, the transform
        // lookup finds the 'canvas blend' entry and updates it. Filters and masks use the default
        // track index 0, matching the registration above.
        if (mainTrack) applyCanvas(track, new)
        applyVideoTransform(new, track)
        applyFilters(new)
        applyMasks(new)
        applyCrop(new)
    }

    /**
     * Builds the main video track. When a camera slot exists it takes over track 0 through
     * addCameraSlot and no other slot is added. Otherwise every sorted slot is folded into one set
     * of track params, a single track is added, and its index becomes mainTrackIndex. The first
     * parameter is not read.
     */
    private fun rebuildTrackPair(first: NLETrack?, second: NLETrack) {
        val cameraSlot = findCameraSlot(second)
        if (cameraSlot != null) {
            addCameraSlot(cameraSlot, second, null)
        } else {
            val mainVideoParams = VETrackParams.Builder()

            second.getSortedSlots().forEach {
                it?.apply {
                    fillTrackParams(it, mainVideoParams)
                }
            }
            val videoTrackIndex = recorder.addTrack(0, mainVideoParams.build())
            mainTrackIndex = videoTrackIndex

            registryStore.putTrack(second.getUUID(), videoTrackIndex)
            // Each slot is registered to the shared index before its filters; the canvas is
            // applied first so the transform updates the canvas entry.
            second.getSortedSlots().forEach { mainTrack ->
                registryStore.putSlot(mainTrack.getUUID(), videoTrackIndex)
                applyCanvas(second, mainTrack)
                applyVideoTransform(mainTrack, second)
                applyCrop(mainTrack)
                applyFilters(mainTrack, videoTrackIndex)
                applyMasks(mainTrack, videoTrackIndex)
                applyChromaChannels(mainTrack, second)
            }
        }

    }

    /**
     * True for FILTER and EFFECT_STICKER tracks, the only kinds applyTrackChangeCheck lets change
     * without a full rebuild.
     */
    private fun isFilterOrEffectSticker(track: NLETrack) =
        track.getTrackType() == NLETrackType.FILTER || track.getTrackType() == NLETrackType.EFFECT_STICKER

    /**
     * Diffs the slots of the two tracks, new track's slots first, and groups the changes by type.
     */
    private fun processTrack(nleTrack: NLETrack, nleTrack2: NLETrack) {
        val changes = ListDiffer.diff(nleTrack2.getSlots(), nleTrack.getSlots())
            .sortedBy { it.changeType }
        changes.filter { it.changeType == NodeChangeType.CHANGE_TYPE_DELETE }.forEach { }
        changes.filter { it.changeType == NodeChangeType.CHANGE_TYPE_ADD }.forEach {
            val slot = NLETrackSlot.dynamicCast(it.first)
        }
        changes.filter { it.changeType == NodeChangeType.CHANGE_TYPE_UPDATE }.forEach {
            val newSlot = NLETrackSlot.dynamicCast(it.first)
            val oldSlot = NLETrackSlot.dynamicCast(it.second)
        }
    }

    /**
     * Appends one segment's sequence range, trim range, path and speed to the shared builder, in
     * the order of the calls; slots without an AV file add nothing. Every entry is given layer 0
     * and HOST priority.
     */
    private fun fillTrackParams(new: NLETrackSlot, it: VETrackParams.Builder) {
        NLESegmentVideo.dynamicCast(new.getMainSegment())?.let { segmentVideo ->
            if (segmentVideo.getAVFile() == null) return
            val inPointInt = TimeConverter.toIntTime(new.getMeasuredStartTime())
            val outPointInt = TimeConverter.toIntTime(new.getMeasuredEndTime())

            val cover = segmentVideo.getAVFile().getExtra("cover")
            val file = segmentVideo.getAVFile().getResourceFile()
            val path = if (cover.isNullOrEmpty()) file else cover

            it.apply {
                addSeqIn(inPointInt)
                addSeqOut(outPointInt)
                addPath(path)
                addSpeed(1.0)
                addTrimIn(TimeConverter.toIntTime(segmentVideo.getTimeClipStart()))
                addTrimOut(TimeConverter.toIntTime(segmentVideo.getTimeClipEnd()))
                setLayer(0)
                setTrackPriority(VETrackParams.TrackPriority.HOST)
            }
        }
    }

    /**
     * Sends slot-level filter changes to the recorder's global filter. With no first slot, every
     * filter of second is treated as new; otherwise the filters are diffed with second's list as
     * old and first's as new, then passed on as added, updated and deleted lists.
     */
    private fun updateFilters(first: NLETrackSlot?, second: NLETrackSlot?) {

        if (second == null) {
            return
        }
        if (first == null) {
            applySegmentFilters(second.getFilters())
            return
        }

        val oldFilters = second.getFilters()
        val newFilters = first.getFilters()

        val diff = ListDiffer.diff(oldFilters, newFilters)
        val changes = diff.sortedBy { it.changeType }

        val deleteFilters = changes.filter {
            it.changeType == NodeChangeType.CHANGE_TYPE_DELETE
        }.map {
            NLEFilter.dynamicCast(it.first)
        }

        val addFilters = changes.filter {
            it.changeType == NodeChangeType.CHANGE_TYPE_ADD
        }.map {
            NLEFilter.dynamicCast(it.first)
        }

        val updateFilters = changes.filter {
            it.changeType == NodeChangeType.CHANGE_TYPE_UPDATE
        }.map {
            Pair(NLEFilter.dynamicCast(it.first), NLEFilter.dynamicCast(it.second))
        }

        applySegmentFilters(addFilters, updateFilters, deleteFilters)
    }


    /**
     * Calls setFilterNew once per filter, in the order added, updated, deleted; deleted filters
     * pass an empty path with their intensity. Entries whose segment is not an NLESegmentFilter
     * are skipped.
     */
    private fun applySegmentFilters(
        new: List<NLEFilter?>?,
        updateSlots: List<Pair<NLEFilter, NLEFilter>>? = null,
        old: List<NLEFilter>? = null
    ) {
        new?.forEach {
            val segment = it?.getSegment()
            if (NLESegmentFilter.dynamicCast(segment) != null) {
                val resourcePath =
                    segment?.getEffectSDKFilter()?.getResourceFile() ?: ""
                recorder.setFilterNew(resourcePath, segment?.getIntensity() ?: 0.0f)
            }
        }

        updateSlots?.forEach {
            val segment = it.first.getSegment()
            if (NLESegmentFilter.dynamicCast(segment) != null) {
                val resourcePath =
                    segment?.getEffectSDKFilter()?.getResourceFile() ?: ""
                recorder.setFilterNew(resourcePath, segment?.getIntensity() ?: 0.0f)
            }
        }
        old?.forEach {
            val segment = it.getSegment()
            if (NLESegmentFilter.dynamicCast(segment) != null) {
                recorder.setFilterNew("", segment?.getIntensity() ?: 0.0f)
            }
        }

    }

    /**
     * Collects the node paths of every composer-filter slot into nodePaths, which the caller owns
     * and can read afterwards, then removes them in one recorder call; nothing is sent when the
     * list is empty.
     */
    private fun removeComposerNodes(track: List<NLETrackSlot>?, nodePaths: ArrayList<String>) {
        track?.forEach {
            val segment = it.getMainSegment()
            NLESegmentComposerFilter.dynamicCast(segment)?.let {
                nodePaths.addAll(it.getNodePaths().map { path -> path.toString() })
            }
        }
        if (nodePaths.isNotEmpty()) {
            recorder.removeComposerNodes(nodePaths.toTypedArray(), nodePaths.size)
        }
    }

    /**
     * Turns each composer-filter slot into a path with its key/value pairs appended, so resource p
     * with pair (a, 0.5) becomes p:a:0.5, and collects its tags. setNodes replaces the recorder's
     * composer nodes; otherwise the nodes are appended. The collected paths and tags are also
     * copied into the optional out lists.
     */
    private fun applyComposerNodes(
        track: List<NLETrackSlot>?,
        oldNodePaths: ArrayList<String>?,
        oldNodeTags: ArrayList<String>?,
        setNodes: Boolean = false
    ) {
        val nodePaths = ArrayList<String>()
        val nodeTags = ArrayList<String>()
        track?.forEach {
            val segment = it.getMainSegment()
            NLESegmentComposerFilter.dynamicCast(segment)?.let {
                val path = it.getEffectSDKFilter().getResourceFile()
                var paramPath = path
                val effectNodeKeyValuePairs = it.getEffectNodeKeyValuePairs()
                effectNodeKeyValuePairs.forEach { pair ->
                    paramPath += ":${pair.getFirst()}:${pair.getSecond()}"
                }
                nodePaths.add(paramPath)
                nodeTags.addAll(it.getEffectTags().map { tag -> tag.toString() })
            }
        }

        if (nodePaths.isNotEmpty()) {
            if (setNodes) {
                // The count passed here is the number of tags, not of paths.
                recorder.setComposerNodesWithTag(
                    nodePaths.toTypedArray(), nodeTags.size, nodeTags.toTypedArray()
                )
            } else {
                recorder.appendComposerNodesWithTag(
                    nodePaths.toTypedArray(), nodeTags.size, nodeTags.toTypedArray()
                )
            }
        }
        oldNodePaths?.addAll(nodePaths)
        oldNodeTags?.addAll(nodeTags)
    }

    /**
     * Applies slot changes between two FILTER tracks to composer nodes: deleted slots are removed,
     * added slots appended, a single update pushes its key/value pairs to the existing node, and
     * several updates are swapped in with one replace call. A first track that is not FILTER
     * returns at once.
     */
    private fun diffFilterTracks(
        first: NLETrack,
        second: NLETrack
    ) {
        if (first.getTrackType() != NLETrackType.FILTER) return
        val diff = ListDiffer.diff(first.getSlots(), second.getSlots())

        val changes = diff

        val addNodePaths = arrayListOf<String>()
        val addNodeTags = arrayListOf<String>()

        val deleteSlots = changes.filter {
            it.changeType == NodeChangeType.CHANGE_TYPE_DELETE
        }.map {
            // Deleted slots are taken from each change's second side, added and updated-current
            // slots from its first side.
            NLETrackSlot.dynamicCast(it.second)
        }
        val removedNodePaths = arrayListOf<String>()
        removeComposerNodes(deleteSlots, removedNodePaths)
        NleLog.log("NLERecorder removedNodePaths size = ${removedNodePaths.size}")

        val addSlots = changes.filter {
            it.changeType == NodeChangeType.CHANGE_TYPE_ADD
        }.map {
            NLETrackSlot.dynamicCast(it.first)
        }
        applyComposerNodes(addSlots, addNodePaths, addNodeTags)

        NleLog.log("NLERecorder addSlots size = ${addSlots.size}")

        val updateChanges = changes.filter {
            it.changeType == NodeChangeType.CHANGE_TYPE_UPDATE
        }
        if (updateChanges.isEmpty()) return
        val updateSlots = updateChanges.map {
            Pair(
                NLETrackSlot.dynamicCast(it.first),
                NLETrackSlot.dynamicCast(it.second)
            )
        }
        NleLog.log("NLERecorder updateSlotsPair size = ${updateSlots.size}")
        // With one update, only the first slot's key/value pairs are sent, each to the node at its
        // resource path; paths and tags are not replaced.
        if (updateSlots.size == 1) {
            val updatedSlot = updateSlots[0].first
            NLESegmentComposerFilter.dynamicCast(updatedSlot.getMainSegment())?.let { filter ->
                filter.getEffectNodeKeyValuePairs()?.forEach {
                    recorder.updateComposerNode(
                        filter.getEffectSDKFilter().getResourceFile(),
                        it.getFirst(),
                        it.getSecond()
                    )
                }

            }
            return
        }
        val oldNodePaths = arrayListOf<String>()
        // For each pair the second slot's paths are the ones replaced and the first slot's paths
        // and tags the replacements, whatever the local names say. addNodePaths and addNodeTags
        // already hold the entries appended for added slots, so those also go into the replacement
        // lists.
        updateSlots.forEach {
            val newFilter =
                NLESegmentComposerFilter.dynamicCast(it.second.getMainSegment())
            val oldFilter =
                NLESegmentComposerFilter.dynamicCast(it.first.getMainSegment())
            oldNodePaths.addAll(newFilter.getNodePaths().map { path -> path.toString() })
            addNodePaths.addAll(oldFilter.getNodePaths().map { path -> path.toString() })
            addNodeTags.addAll(oldFilter.getEffectTags().map { tag -> tag.toString() })
        }
        recorder.replaceComposerNodesWithTag(
            oldNodePaths.toTypedArray(),
            oldNodePaths.size,
            addNodePaths.toTypedArray(),
            addNodePaths.size,
            addNodeTags.toTypedArray()
        )
    }

    /**
     * Arguments are swapped on the way in: diffFilterTracks gets second then first, and the beauty
     * filter is read from second.
     */
    private fun diffFilterPair(
        first: NLETrack,
        second: NLETrack
    ) {
        diffFilterTracks(second, first)
        applyBeautyFilter(
            second
        )
    }

    /**
     * Sends every slot whose filter name matches the beauty filter name to setFilterNew with its
     * resource path and intensity; other slots are ignored.
     */
    private fun applyBeautyFilter(track: NLETrack) {
        track.getSlots().forEach {
            val segmentFilter = NLESegmentFilter.dynamicCast(it.getMainSegment())
            if (segmentFilter.getFilterName() == NLEFilterName.getBEAUTFY_FILTER()) {
                recorder.setFilterNew(
                    segmentFilter.getEffectSDKFilter()?.getResourceFile() ?: "",
                    segmentFilter.getIntensity()
                )
            }
        }
    }

    /**
     * Rebuilds every non-empty track of the stage in sorted track order, dispatching by track type
     * as the ADD pass does, with audio handled as well. EFFECT slots attach to track index 0 here
     * rather than to mainTrackIndex.
     */
    private fun rebuildTracks(stageModel: NLEModel) {
        stageModel.getSortedTracks().filter {
            it.getSlots().size > 0
        }.forEach { track ->
            NleLog.log("rebuild track.trackType = ${track.getTrackType()}")
            when (track.getTrackType()) {
                NLETrackType.VIDEO -> {
                    if (track.getMainTrack()) {
                        rebuildTrackPair(null, track)
                        track.getVideoEffects()?.forEach {
                            applyTrackEffect(it, mainTrackIndex)
                        }
                    } else {
                        track.getSlots().forEach {
                            addVideoSlot(null, it, track)
                        }
                    }
                }

                NLETrackType.STICKER -> {
                    track.getSlots().forEach {
                        addOrUpdateSticker(it, null)
                        addOrUpdateTextTemplate(null, it)
                    }
                }

                NLETrackType.FILTER -> {
                    if (track.getSlots().size > 0 && NLESegmentComposerFilter.dynamicCast(
                            track.getSlots()[0].getMainSegment()
                        ) != null
                    ) {
                        // Only the first slot's segment decides the branch; when it is a composer
                        // filter, composer nodes are set for all slots, replacing any already
                        // present.
                        applyComposerNodes(track.getSlots(), null, null, true)
                    } else {
                        applyBeautyFilter(track)
                    }
                }

                NLETrackType.EFFECT -> {
                    track.getSlots().forEach {
                        applyTrackEffect(it, 0, true)
                    }
                }

                NLETrackType.EFFECT_STICKER -> {
                    track.getSlots().forEach {
                        switchEffectSticker(null, it)
                    }
                }

                NLETrackType.AUDIO -> {
                    track.getSlots().forEach {
                        addOrUpdateAudioSlot(null, it, null, track) //将it设置为新的slot
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Keeps at most one recorder audio track in step with the slot. An existing, non-empty file
     * adds the track the first time and updates it afterwards, and playback volume is then set to
     * 1.0. A missing file removes an existing audio track and resets the index to -1. Only new is
     * read; a non-audio segment changes nothing.
     */
    private fun addOrUpdateAudioSlot(
        old: NLETrackSlot?,
        new: NLETrackSlot?,
        originTrack: NLETrack?,
        newTrack: NLETrack?
    ) {
        val seg = NLESegmentAudio.dynamicCast(new?.getMainSegment())

        seg?.let { segmentAudio ->

            val bgAudioPath = segmentAudio.getAVFile().getResourceFile()
            NleLog.log("addorUpdateAudioSlot bgAudioPath = $bgAudioPath")
            if (bgAudioPath.isNotEmpty() && File(bgAudioPath).exists()) {
                val trackParams = VETrackParams.Builder()
                    .addTrimIn(TimeConverter.toIntTime(segmentAudio.getTimeClipStart()))
                    .addTrimOut(TimeConverter.toIntTime(segmentAudio.getTimeClipEnd()))
                    .addSeqIn(TimeConverter.toIntTime(new!!.getStartTime()))
                    .addSeqOut(TimeConverter.toIntTime(new.getEndTime()))
                    .setTrackPriority(VETrackParams.TrackPriority.External)
                    .addPath(bgAudioPath)
                    .addSpeed(1.0)
                    .build()

                // -1 is the only value treated as having no audio track; any other stored value is
                // passed to updateTrack.
                if (audioTrackIndex == -1) {
                    audioTrackIndex = recorder.addTrack(1, trackParams)
                } else {
                    recorder.updateTrack(1, audioTrackIndex, trackParams)
                }
                // Only a positive index is logged as success; any other value is logged as an
                // error but still stored.
                if (audioTrackIndex > 0) {
                    NleLog.log(" curAudioTrackIndex = $audioTrackIndex")
                } else {
                    Log.e(TAG, "curAudioTrackIndex  audio track failed! $audioTrackIndex")
                }

                VEVolumeParam().apply {
                    bgmPlayVolume = 1.0f
                }.also {
                    recorder.setVolume(it)
                }

            } else if (audioTrackIndex != -1) {
                recorder.removeTrack(1, audioTrackIndex)
                audioTrackIndex = -1
            }
        }
    }

}
