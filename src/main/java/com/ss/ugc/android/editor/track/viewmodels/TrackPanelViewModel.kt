/*
 * Turns each editor model passed to setModel into per-category lists of timeline track items and
 * publishes them, together with duration, mute, cover and main-track data, through LiveData.
 * setModel first compares the model's stage with the stage kept from the previous call. Only when
 * tracks differ does it clear and rebuild the seven item lists, sort and renumber them, and push
 * the list for the current TrackState. setTrackState later switches which of those lists
 * allTrackItemsLiveData carries without rebuilding anything. The item lists, the stored stage and
 * the needsRefresh flag are shared state, so all calls are expected on the main thread because
 * they set LiveData values directly.
 */
package com.ss.ugc.android.editor.track.viewmodels

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.track.CurrentSlotInfo
import com.ss.ugc.android.editor.track.TrackState

import unnamed.DimenUtils
import unnamed.EditorLogger
import unnamed.TimelineDuration
import unnamed.TrackCountState
import unnamed.TrackItem
import unnamed.TrackPanelStyle
import unnamed.TrackSelectState
import unnamed.effectiveTrackType
import unnamed.hasAudio
import unnamed.isDiffable
import unnamed.isSlotChanged
import unnamed.isSlotListChanged
import unnamed.wrapLiveData

/**
 * Open so that subclasses can react through onModelLoaded and onLayoutReady, change the track
 * height and override setTrackState and setSelectState.
 */
open class TrackPanelViewModel : ViewModel() {
    fun getTag(): String = TAG_TPVM
    
    private val TAG_TPVM = "TrackPanelViewModel"
    
    /**
     * Cleared on the first setModel that gets past the stage cast, so onModelLoaded runs at most
     * once per instance.
     */
    private var firstLayout = true
    
    private val mutableModelData = MutableLiveData<NLEModel>()
    private val mutableMuteData = MutableLiveData(false)
    private val readyData = MutableLiveData(true)
    private val outputSizeData = MutableLiveData(TrackSelectState(true))

    private val mutableHeightData = MutableLiveData<Int>()
    private val sizeData = MutableLiveData<TimelineDuration>()
    private val mainTrackData = MutableLiveData<NLETrack>()
    private val styleData = MutableLiveData(TrackPanelStyle(TrackState.NORMAL, 20f, 0f, 4f))

    private val allItemsData = MutableLiveData<List<TrackItem>>()
    var maxTrackEnd = 0L
        private set

    private val trackItemCountData = MutableLiveData(TrackCountState())

    protected val outputSizeState: MutableLiveData<TrackSelectState>
        get() = outputSizeData

    protected val styleState: MutableLiveData<TrackPanelStyle>
        get() = styleData

    protected val allTrackItemsState: MutableLiveData<List<TrackItem>>
        get() = allItemsData

    val allTrackItemsLiveData: LiveData<List<TrackItem>> = allItemsData

    val mainTrackLiveData: LiveData<NLETrack> = mainTrackData
    val modelData: LiveData<NLEModel> = mutableModelData
    val muteData = mutableMuteData.wrapLiveData()
    val readyLiveData = readyData.wrapLiveData()
    val outputSizeLiveData: LiveData<TrackSelectState> = outputSizeData


    /**
     * These lists are filled by updateTrackItems and read by getTrackItems, so a TrackState always
     * maps to one of them.
     */
    protected val videoItems = arrayListOf<TrackItem>()
    protected val stickerItems = arrayListOf<TrackItem>()
    protected val filterItems = arrayListOf<TrackItem>()
    protected val adjustItems = arrayListOf<TrackItem>()
    protected val textStickerItems = arrayListOf<TrackItem>()
    protected val effectItems = arrayListOf<TrackItem>()
    protected val audioItems = arrayListOf<TrackItem>()

    /**
     * Follows the style's current TrackState, so this resolves to a different list after
     * setTrackState.
     */
    protected val currentTrackItems: List<TrackItem>
        get() = getTrackItems(styleData.value?.trackState)

    /**
     * Holds the stage of the previous model, which is what hasTrackChanges and computeMaxTrackEnd
     * diff against; lastModel holds the full model instead.
     */
    private var currentModel: NLEModel? = null
    private var lastModel: NLEModel? = null


    /**
     * When set, it decides which non-origin audio tracks get items; when null, every such audio
     * track is kept.
     */
    var trackFilter: ((NLETrack) -> Boolean)? = null
    var isCoverEnabled = false

    var trackSelectionChanged = false
    private val coverUriData = MutableLiveData<String>()
    val coverUri = coverUriData.wrapLiveData()
    /**
     * Set by the diff functions and read by updateTrackItemCount to force a new count value even
     * when the PIP item count is unchanged.
     */
    private var needsRefresh = false

    protected open fun onModelLoaded() {}
    protected open fun onLayoutReady() {}

    
    fun setModel(newModel: NLEModel) {
        // A model whose stage does not cast to NLEModel is ignored entirely, so no LiveData
        // changes for it.
        val newStage = NLEModel.dynamicCast(newModel.stage) ?: return
        computeMaxTrackEnd(newModel, newStage)
        updateTrackItems(newModel, newStage)
        // The first value is the longest enabled track end among tracks that follow the maximum;
        // the second is the main track's end, or 0 when there is no main track.
        val videoSize = TimelineDuration(newModel.getMaxTrackEndOf(), newModel.mainTrack?.maxEnd ?: 0L)
        
        sizeData.value = videoSize

        mutableModelData.value = newModel
        // getMuteState falls back to the stored mute flag of the new model's main track.
        mutableMuteData.value = newModel.getMuteState()

        readyData.value = true
        // Stored only after the diff steps above, because they must compare against the previous
        // stage rather than this one.
        lastModel = newModel
        currentModel = newStage
        
        updateCoverUri(newModel)
        if (firstLayout) {
            firstLayout = false
            onModelLoaded()
        }
    }

    
    private fun updateCoverUri(newModel: NLEModel) {
        if (isCoverEnabled) {
            // A missing cover or snapshot gives an empty string, and the value is published only
            // when it differs from the last one.
            val fileUri = newModel.cover?.snapshot?.resourceFile ?: ""
            if (coverUriData.value != fileUri) {
                coverUriData.value = fileUri
                EditorLogger.log("Cover", "updateVideoCover:${coverUriData.value} newModel:${newModel::class.java} ")
            }
        }
    }

    fun getCurrentModel(): NLEModel? {
        return lastModel
    }

    val sizeLiveData = sizeData.wrapLiveData()

    val styleLiveData: LiveData<TrackPanelStyle> = styleData.wrapLiveData()
    val heightData = mutableHeightData.wrapLiveData()

    private fun NLEModel.getMaxTrackEndOf(): Long {
        var duration = 0L
        tracks.forEach {
            // A track is left out only when its follow_max extra is exactly "FALSE" or it is
            // disabled; for enabled ends of 5,000 and 8,000 where the 8,000 track has follow_max
            // "FALSE", the result is 5,000, and with no tracks it is 0.
            if (it.getExtra("follow_max") != "FALSE" && it.enable) {
                if (it.maxEnd > duration) {
                    duration = it.maxEnd
                }
            }
        }
        return duration
    }

    open fun setTrackState(state: TrackState) {
        val oldState = styleLiveData.value?.trackState
        // If styleData holds no value, it stays null and the state change is lost.
        styleData.value = styleData.value?.copy(state)
        if (oldState != state) {
            // The list is pushed again only when the state actually changes, so setting the same
            // state twice does not notify observers.
            allItemsData.value = currentTrackItems
        }
    }

    fun refreshTrackItems() {
        allItemsData.value = currentTrackItems
    }

    open fun setSelectState(state: TrackSelectState, force: Boolean = false) {
        outputSizeData.value = state
    }

    private fun computeMaxTrackEnd(newModel: NLEModel, newStage: NLEModel) {
        // Publishes the main track on the first model, or when the stage of the new main track has
        // a different id than the stored stage's main track.
        val newMainTrack = newModel.mainTrack ?: return
        val mainTrackStage = newMainTrack.stage
        val lastMainTrack = currentModel?.mainTrack
        if (lastMainTrack == null) {
            mainTrackData.value = newMainTrack
            Log.d(TAG_TPVM, "diff: init mainTrack")
        } else if (lastMainTrack.stringId != mainTrackStage?.stringId) {
            mainTrackData.value = newMainTrack
        }
    }

    private fun updateTrackItems(newModel: NLEModel, newStage: NLEModel) {
        // Nothing is rebuilt or republished when the stage diff finds no relevant change.
        if (!newStage.hasTrackChanges()){
            return
        }
        videoItems.clear()
        stickerItems.clear()
        filterItems.clear()
        adjustItems.clear()
        audioItems.clear()
        textStickerItems.clear()
        effectItems.clear()
        val layerEffectMap = mutableMapOf<Int, ArrayList<NLETrackSlot>>()
        newModel.tracks.filter { it.enable }.forEach {
            when (it.effectiveTrackType()) {
                NLETrackType.VIDEO -> {
                    // The main video track gets no item here; only the other video tracks are
                    // listed as PIP rows.
                    if (!it.mainTrack) {
                        videoItems.add(TrackItem(it.layer, it.layer, NLETrackType.VIDEO, it.sortedSlots))
                    }
                    // Video effects of every video track, including the main one, are grouped by
                    // their slot layer with EFFECT track slots in the same map, so one effect row
                    // collects all slots of a layer.
                    it.videoEffects.takeIf { it.isNotEmpty() }?.forEach { slot ->
                        val list = layerEffectMap[slot.layer]
                        if (list == null || list.isEmpty()) {
                            layerEffectMap[slot.layer] = arrayListOf(slot)
                        } else {
                            list.add(slot)
                        }
                    }
                }
                NLETrackType.STICKER -> {
                    when (it.resourceType) {
                        NLEResType.TEXT_STICKER, NLEResType.TEXT_TEMPLATE -> {
                            textStickerItems.add(TrackItem(it.layer, it.layer, NLETrackType.STICKER, it.sortedSlots))
                        }
                        // Sticker tracks of any other resource type get no item.
                        NLEResType.INFO_STICKER, NLEResType.IMAGE_STICKER -> stickerItems.add(TrackItem(it.layer, it.layer, NLETrackType.STICKER, it.sortedSlots))
                    }
                }
                NLETrackType.FILTER -> {
                    // The first filter of the first slot decides whether the whole track is an
                    // adjust row or a filter row; a track with no slots or no filters gets no
                    // item.
                    if (it.slots.size > 0) {
                        val slot = it.slots.first()
                        if (!slot.filters.isNullOrEmpty()) {
                            val type = slot.filters[0].segment.effectSDKFilter.resourceType
                            if (type == NLEResType.ADJUST) {
                                adjustItems.add(TrackItem(it.layer, it.layer, NLETrackType.FILTER, it.sortedSlots))
                            } else {
                                filterItems.add(TrackItem(it.layer, it.layer, NLETrackType.FILTER, it.sortedSlots))
                            }
                        }
                    }
                }
                NLETrackType.AUDIO -> {
                    // Audio tracks marked as ORIGIN never get an item.
                    if (it.hasExtra("AudioTrackType") && it.getExtra("AudioTrackType") == "ORIGIN") {
                        return@forEach
                    }
                    // The lambda ends in an if without else, so let returns Unit and the elvis
                    // branch runs only when trackFilter is null.
                    trackFilter?.let { isLocalData ->
                        if (isLocalData(it)) {
                            audioItems.add(TrackItem(it.layer, it.layer, NLETrackType.AUDIO, it.sortedSlots))
                        }
                    } ?: audioItems.add(TrackItem(it.layer, it.layer, NLETrackType.AUDIO, it.sortedSlots))
                }
                NLETrackType.EFFECT -> {
                    it.slots.forEach { slot ->
                        val list = layerEffectMap[slot.layer]
                        if (list == null || list.isEmpty()) {
                            layerEffectMap[slot.layer] = arrayListOf(slot)
                        } else {
                            list.add(slot)
                        }
                    }
                }
                else -> {
                    EditorLogger.log(TAG_TPVM, "found unknown track type ${it.trackType}")
                }
            }
        }
        // Each effect row takes its layer number as both order and layer.
        layerEffectMap.forEach { entry ->
            effectItems.add(TrackItem(entry.key, entry.key, NLETrackType.EFFECT, entry.value))
        }
        if (videoItems.size > 1) {
            videoItems.sortBy { it.order }
        }

        if (stickerItems.size > 1) {
            stickerItems.sortBy { it.order }
        }

        if (adjustItems.size > 1) {
            adjustItems.sortBy { it.order }
        }

        if (filterItems.size > 1) {
            filterItems.sortBy { it.order }
        }

        if (audioItems.size > 1) {
            audioItems.sortBy { it.order }
        }

        if (textStickerItems.size > 1) {
            textStickerItems.sortBy { it.order }
        }

        if (effectItems.size > 1) {
            effectItems.sortBy { it.order }
        }
        // Runs after sorting, so renumbering uses the sorted positions.
        normalizeAllLayers()

        // The count tracks only the PIP video items, not the other categories.
        updateTrackItemCount(videoItems)
        allItemsData.value = currentTrackItems
        // The published values are these same list objects, so they change when the next rebuild
        // clears and refills them.
        stickerItemsMutable.value = stickerItems
        audioItemsMutable.value = audioItems
        textStickerItemsMutable.value = textStickerItems
        mutableHeightData.value = getTrackHeight(currentTrackItems)
        onLayoutReady()
    }

    private fun updateTrackItemCount(trackItems: List<TrackItem>) {
        // When no count has been published, -1 makes the first comparison differ from any list
        // size.
        val currentCount = trackItemCountData.value?.count ?: -1
        if (currentCount != trackItems.size || needsRefresh) {
            trackItemCountData.value = TrackCountState(trackItems.size, trackItems)
        }
    }

    private fun NLEModel.hasTrackChanges(): Boolean {
        // Cleared before every diff, so needsRefresh reflects only this model.
        needsRefresh = false
        // With no stored stage, as on the first call, everything counts as changed.
        val modelTracks = currentModel?.sortedTracks ?: return true
        val tracks = this.sortedTracks
        if (modelTracks.size != tracks.size) {
            compareTrackLists(modelTracks, tracks)
            return true
        }

        for (index in 0 until tracks.size) {
            val currentTrack = modelTracks[index]
            val newTrack = tracks[index]
            // A change in the main track's video effects reports a change but leaves needsRefresh
            // false.
            if (isMainTrackEffectsChanged(currentTrack, newTrack)) {
                return true
            }

            // Tracks with the same id are treated as unchanged; a differing non-video track
            // triggers the full list comparison, while a differing video track counts only if its
            // slots changed.
            if (!currentTrack.mainTrack && currentTrack.stringId != newTrack.stringId) {
                if (currentTrack.effectiveTrackType() != NLETrackType.VIDEO) {
                    compareTrackLists(modelTracks, tracks)
                    return true
                }

                if (isSlotsChanged(currentTrack, newTrack)) {
                    needsRefresh = true
                    return true
                }
            }
        }

        return false
    }

    private fun compareTrackLists(modelTracks: List<NLETrack>, tracks: List<NLETrack>) {
        // Only tracks passing isDiffable take part, compared pairwise in sorted order.
        val existingTracks = modelTracks.filter { it.isDiffable() }
        val updatedTracks = tracks.filter { it.isDiffable() }

        if (existingTracks.size != updatedTracks.size) {
            needsRefresh = true
        } else if (updatedTracks.isNotEmpty()) {
            for (index in 0 until updatedTracks.size) {
                val currentTrack = existingTracks[index]
                val newTrack = updatedTracks[index]
                // The first pair with different ids and changed slots sets the flag; later pairs
                // are not checked.
                if (currentTrack.stringId != newTrack.stringId && isSlotsChanged(currentTrack, newTrack)) {
                    needsRefresh = true
                    break
                }
            }
        }
    }

    private fun isSlotsChanged(currentTrack: NLETrack, newTrack: NLETrack): Boolean {
        val currentSlots = currentTrack.sortedSlots
        val newSlots = newTrack.sortedSlots

        if (currentSlots.size != newSlots.size) {
            return true
        }

        val currentEffects = currentTrack.videoEffects
        val newEffects = newTrack.videoEffects

        if (currentEffects.isSlotListChanged(newEffects)) {
            return true
        }

        for(index in 0 until newSlots.size) {
            val currentSlot = currentSlots[index]
            val newSlot = newSlots[index]

            // Slots with the same id are skipped; differing ones count only when isSlotChanged
            // reports it or their keyframe counts differ.
            if (currentSlot.stringId != newSlot.stringId) {
                if (currentSlot.isSlotChanged(newSlot)) {
                    return true
                }

                if (currentSlot.keyframes.size != newSlot.keyframes.size) {
                    return true
                }
            }
        }

        return false
    }

    private fun isMainTrackEffectsChanged(currentTrack: NLETrack, newTrack: NLETrack): Boolean {
        // Effects are compared if either track of the pair is the main track.
        if (currentTrack.mainTrack || newTrack.mainTrack) {
            val currentEffects = currentTrack.videoEffects
            val newEffects = newTrack.videoEffects

            if (currentEffects.isSlotListChanged(newEffects)) {
                return true
            }
        }

        return false
    }

    /**
     * Default height ignores the items and is 48 dp converted to pixels.
     */
    protected open fun getTrackHeight(trackItems: List<TrackItem>): Int = DimenUtils.dp2px(48f)

    private fun resetDuplicateLayers() {
        if (videoItems.isNotEmpty() && audioItems.isNotEmpty()) {
            val maxOrder = videoItems.last().order
            val audioOrderItemList = audioItems.map { TrackItem(it.order + (maxOrder + 1), it.layer, it.trackType, it.slots) }
            audioItems.clear()
            audioItems.addAll(audioOrderItemList)
        }
    }

    fun getCurrentSlotInfo(currentTimeInMs: Long): CurrentSlotInfo {
        var currentIndex = -1
        var currentSlot: NLETrackSlot? = null
        // The slot bounds are divided by 1000 before comparing with the millisecond argument, and
        // both ends are inclusive. The loop never stops early, so the last match wins: with slots
        // spanning 0 to 2,000,000 and 2,000,000 to 5,000,000, a time of 2000 matches both and
        // gives index 1.
        mainTrackLiveData.value?.sortedSlots?.forEachIndexed { index, slot ->
            if (currentTimeInMs >= slot.startTime / 1000 && currentTimeInMs <= slot.measuredEndTime / 1000) {
                currentIndex = index
                currentSlot = slot
            }
        }
        // Without a main track, or with no matching slot, the index is -1 and the slot is null;
        // the time is multiplied back by 1000.
        return CurrentSlotInfo(currentIndex, currentSlot, currentTimeInMs * 1000)
    }

    protected fun getTrackItems(state: TrackState?): List<TrackItem> {
        return when (state) {
            // NORMAL, AUDIO and AUDIORECORD all show the audio rows, and a null or unlisted state
            // shows nothing.
            TrackState.NORMAL -> audioItems
            TrackState.PIP -> videoItems
            TrackState.AUDIO -> audioItems
            TrackState.AUDIORECORD -> audioItems
            TrackState.TEXT -> textStickerItems
            TrackState.STICKER -> stickerItems
            TrackState.VIDEOEFFECT -> effectItems
            TrackState.ADJUST -> adjustItems
            TrackState.FILTER -> filterItems
            else -> emptyList()
        }
    }

    private val stickerItemsMutable = MutableLiveData<List<TrackItem>>()
    val stickerItemsPublished = stickerItemsMutable

    private val audioItemsMutable = MutableLiveData<List<TrackItem>>()
    val audioItemsPublished = audioItemsMutable

    private val textStickerItemsMutable = MutableLiveData<List<TrackItem>>()
    val textStickerItemsPublished = textStickerItemsMutable

    val trackItemCountLiveData = trackItemCountData

    private fun normalizeAllLayers() {
        videoItems.normalizeLayers()
        stickerItems.normalizeLayers()
        adjustItems.normalizeLayers()
        filterItems.normalizeLayers()
        audioItems.normalizeLayers()
        textStickerItems.normalizeLayers()
        effectItems.normalizeLayers()
    }

    private fun ArrayList<TrackItem>.normalizeLayers() {
        if (this.isEmpty()) {
            return
        }
        for (index in 0 until size) {
            val trackItem = this[index]
            // Only items with an order above 300 are renumbered, to their position in the list:
            // sorted orders 2 and 305 become 2 and 1, while 2 and 5 stay as they are.
            if (trackItem.order > 300) {
                this[index] = trackItem.copy(index)
            }

        }
    }

    // Muted when every audio slot of the main track (and its keyframes) has zero volume;
    // without audio slots the stored mute flag of this model decides.
    private fun NLEModel.getMuteState(): Boolean {
        var audioSlotCount = 0
        this.mainTrack?.slots?.forEach {
            if (it.hasAudio()) {
                audioSlotCount++
                if (NLESegmentAudio.dynamicCast(it.mainSegment)?.volume != 0f) {
                    return false
                }
                // Any keyframe with a nonzero volume, or one without an audio segment, makes the
                // track unmuted even if the slot's own volume is 0.
                val hasTrackVolume = it.keyframes.any { frame ->
                    NLESegmentAudio.dynamicCast(frame.mainSegment)?.volume != 0f
                }
                if (hasTrackVolume) {
                    return false
                }
            }
        }

        if (audioSlotCount == 0) {
            // With no main track, or no readable flag on it, the result defaults
            // to muted.
            return this.mainTrack?.getExtra("is_maintrack_mute")?.toBoolean() ?: true
        }

        return true
    }
}
