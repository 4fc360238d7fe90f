/*
 * Edits beauty filters in the current NLE model, either on the selected track slot or on a shared
 * filter track named "track_beauty_filter". Two apply paths share one shape: gather every FILTER
 * track with that name, walk their slots in sorted order, and change the first filter whose name
 * matches; if none matches, build a new non-main track with one slot that spans from 0 to the
 * model's max target end, on a layer above all others. The composer path reads effect tags out of
 * the param's extra JSON and sets one intensity on each tag. Each successful change ends with
 * commit(commitLevel), and a newly created slot is also posted on LiveDataBus.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.bytedance.ies.nle.editor_jni.NLEResTag
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLEStringFloatPair
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.nle.editor_jni.VecString
import com.google.gson.JsonParser
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.FilterParam
import com.ss.ugc.android.editor.core.utils.LiveDataBus

/**
 * 负责美颜滤镜功能的相关处理
 */
class BeautyFilterEditor(editorSession: IEditorSession) : NLEEditorBase(editorSession),
    FilterEditor {

    /**
     * Changes only the selected slot, so it returns false when there is no session or no slot is
     * selected, and true otherwise. An existing filter with the same name keeps its object and
     * gets new intensity, resource file and id; when no filter has that name, a new filter is
     * added with a BEAUTY/AMAZING resource node.
     */
    override fun updateFilter(param: FilterParam, commitLevel: CommitLevel?): Boolean {
        var res = false
        // Without a session, getSelectedSlot is not called and trackSlot stays null.
        var trackSlot = if (getEditorSession() != null) { getSelectedSlot() } else { null }
        if (trackSlot != null) {
            val beautyFilter = trackSlot.getFilterByName(param.filterName)
            if (beautyFilter != null) {
                beautyFilter.segment.intensity = param.intensity
                beautyFilter.segment.effectSDKFilter.resourceFile = param.filterPath
                beautyFilter.segment.effectSDKFilter.resourceId = param.filterId
                commit(commitLevel)
                res = true
            } else {
                val filter = NLEFilter()
                val filterSegment = NLESegmentFilter()
                val resourceNode = NLEResourceNode()
                resourceNode.setResourceFile(param.filterPath)
                resourceNode.setResourceId(param.filterId)
                resourceNode.setResourceType(NLEResType.BEAUTY)
                resourceNode.setResourceTag(NLEResTag.AMAZING)
                filterSegment.effectSDKFilter = resourceNode
                filterSegment.intensity = param.intensity
                filterSegment.setFilterName(param.filterName)
                filter.segment = filterSegment
                trackSlot.addFilter(filter)
                commit(commitLevel)
                res = true
            }
        }
        return res
    }

    /**
     * Returns true on every path: it either updates the first matching filter or creates a new
     * beauty track.
     */
    override fun applyFilter(param: FilterParam, commitLevel: CommitLevel?): Boolean {
        // 遍历所有的filter track, 如果有美颜的filter track_beauty_filter, 直接应用预览
        var isCompleted = false
        // Only FILTER tracks whose name, read by TECPUUtils, is exactly "track_beauty_filter"
        // count as beauty tracks.
        val trackList = getModel().tracks
        val beautyTracks = ArrayList<NLETrack>()
        for (track in trackList) {
            if (track.trackType == NLETrackType.FILTER) {
                val trackName = TECPUUtils.getTrackName(track)
                if (trackName == "track_beauty_filter") {
                    beautyTracks.add(track)
                }
            }
        }
        // The labelled break stops both loops at the first slot, in track order and then sorted
        // slot order, that holds a filter with this name, so later duplicates stay untouched.
        search@ for (beautyTrack in beautyTracks) {
            val slots = beautyTrack.sortedSlots
            for (slot in slots) {
                var effectFilter = slot.getFilterByName(param.filterName)
                if (effectFilter != null) {
                    effectFilter.segment.intensity = param.intensity
                    effectFilter.segment.effectSDKFilter.resourceFile = param.filterPath
                    effectFilter.segment.effectSDKFilter.resourceId = param.filterId
                    // The slot's main segment is renamed only if it casts to NLESegmentFilter; if
                    // the cast yields null, the rename is skipped.
                    val mainSeg = NLESegmentFilter.dynamicCast(slot.mainSegment)
                    mainSeg?.setFilterName(param.filterName)
                    commit(commitLevel)
                    isCompleted = true
                    break@search
                }
            }
        }
        // Reached when no beauty track exists or none of their slots holds a filter with this
        // name, so a second beauty track can be added next to existing ones.
        if (!isCompleted) {
            // 创建美颜的track
            val beautyTrack = NLETrack()
            beautyTrack.setMainTrack(false)
            TECPUUtils.setTrackName(beautyTrack, "track_beauty_filter")
            val slot = NLETrackSlot()
            slot.startTime = 0 // 基于composer的滤镜，跟传入的位置无关，固定为从头（或者说跟main track的头部相关），跟结束时间相关（影响持续时间）
            // The slot ends at the model's max target end, so it covers the whole timeline as it
            // is at this moment.
            slot.endTime = getModel().getMaxTargetEnd()
            // One above the highest layer in use, so the new slot is stacked over every existing
            // one.
            slot.layer = getModel().getLayerMax() + 1
            val mainSegment = NLESegmentFilter()
            mainSegment.setFilterName(param.filterName)
            slot.mainSegment = mainSegment
            val filter = NLEFilter()
            val filterSegment = NLESegmentFilter()
            val resourceNode = NLEResourceNode()
            resourceNode.setResourceFile(param.filterPath)
            resourceNode.setResourceId(param.filterId)
            resourceNode.setResourceType(NLEResType.BEAUTY)
            resourceNode.setResourceTag(NLEResTag.AMAZING)
            filterSegment.effectSDKFilter = resourceNode
            filterSegment.intensity = param.intensity
            filterSegment.setFilterName(param.filterName)
            filter.segment = filterSegment
            slot.addFilter(filter)
            beautyTrack.addSlot(slot)
            getModel().addTrack(beautyTrack)
            commit(commitLevel)
            // Observers of "key_add_filter" receive only newly created slots; the update path
            // above posts nothing.
            LiveDataBus.getInstance().with("key_add_filter", NLETrackSlot::class.java).value = slot
        }
        return true
    }

    /**
     * Like applyFilter, but the filter is a composer segment and intensity is set per effect key.
     * It always returns true, even when the extra JSON can't be parsed.
     */
    override fun applyComposerFilter(param: FilterParam, commitLevel: CommitLevel?): Boolean {
        // effectKeys is null when extra is null or parseBeautifyTags fails; then no key/value pair
        // is changed or created, yet the commit still runs.
        val effectKeys = param.extra?.let { parseExtraTags(it) }
        // 遍历所有的filter track, 如果有美颜的filter track_beauty_filter, 直接应用预览
        var isCompleted = false
        val trackList = getModel().tracks
        val beautyTracks = ArrayList<NLETrack>()
        for (track in trackList) {
            if (track.trackType == NLETrackType.FILTER) {
                val trackName = TECPUUtils.getTrackName(track)
                if (trackName == "track_beauty_filter") {
                    beautyTracks.add(track)
                }
            }
        }
        search@ for (beautyTrack in beautyTracks) {
            val slots = beautyTrack.sortedSlots
            for (slot in slots) {
                val effectFilter = slot.getFilterByName(param.filterName)
                if (effectFilter != null) {
                    // If the segment is not a composer filter, the cast yields null and nothing
                    // changes, but the search still commits and stops here.
                    val composerSeg = NLESegmentComposerFilter.dynamicCast(effectFilter.segment)
                    composerSeg?.apply {
                        // 更新各 tag 的强度
                        val pairs = this.getEffectNodeKeyValuePairs()
                        // Every pair whose key equals one of the parsed tags gets the same
                        // param.intensity; other pairs and the resource file and id keep their
                        // values.
                        for (pair in pairs) {
                            effectKeys?.forEach {
                                if (pair.getFirst() == it) {
                                    pair.setSecond(param.intensity)
                                }
                            }
                        }
                    }
                    commit(commitLevel)
                    isCompleted = true
                    break@search
                }
            }
        }
        if (!isCompleted) {
            // 创建美颜的track
            val beautyTrack = NLETrack()
            beautyTrack.setMainTrack(false)
            TECPUUtils.setTrackName(beautyTrack, "track_beauty_filter")
            val slot = NLETrackSlot()
            slot.startTime = 0 // 基于composer的滤镜，跟传入的位置无关，固定为从头（或者说跟main track的头部相关），跟结束时间相关（影响持续时间）
            slot.endTime = getModel().getMaxTargetEnd()
            slot.layer = getModel().getLayerMax() + 1
            val mainSegment = NLESegmentFilter()
            mainSegment.setFilterName(param.filterName)
            slot.mainSegment = mainSegment
            val filter = NLEFilter()
            // Example: tags ["a","b"] at intensity 0.5 create pairs ("a",0.5) and ("b",0.5).
            val filterSegment = NLESegmentComposerFilter()
            effectKeys?.forEach {
                val pair = NLEStringFloatPair()
                pair.setFirst(it)
                pair.setSecond(param.intensity)
                filterSegment.addEffectNodeKeyValuePair(pair)
            }
            // The whole raw extra string is stored as one effect tag, not the parsed tag list.
            filterSegment.setEffectTags(VecString(arrayOf(param.extra.orEmpty())))
            val resourceNode = NLEResourceNode()
            resourceNode.setResourceFile(param.filterPath)
            resourceNode.setResourceId(param.filterId)
            resourceNode.setResourceName(param.filterName)
            // The resource is COMPOSER with no tag set, and it also carries the filter name,
            // unlike the BEAUTY nodes above.
            resourceNode.setResourceType(NLEResType.COMPOSER)
            filterSegment.setEffectSDKFilter(resourceNode)
            filterSegment.setFilterName(param.filterName)

            filter.segment = filterSegment
            slot.addFilter(filter)
            beautyTrack.addSlot(slot)
            getModel().addTrack(beautyTrack)
            commit(commitLevel)
            LiveDataBus.getInstance().with("key_add_filter", NLETrackSlot::class.java).value = slot
        }
        return true
    }

    /**
     * 解析effect tag
     */
    private fun parseExtraTags(extra: String): List<String>? {
        return parseBeautifyTags(extra)
    }

    /**
     * 从 extra 的 "beautify" 字段（JSON 字符串）中取出 items 数组里每项的 tag，解析失败返回 null
     */
    private fun parseBeautifyTags(extra: String): List<String>? {
        var list: MutableList<String>? = null
        try {
            list = mutableListOf()
            val topJsonObj = JsonParser().parse(extra).getAsJsonObject()
            val beautifyJsonObj = JsonParser().parse(topJsonObj.get("beautify").getAsString()).getAsJsonObject()
            val innerJson = beautifyJsonObj.getAsJsonObject()
            val items = innerJson.get("items").getAsJsonArray()
            for (item in items) {
                val itemJsonObj = item.asJsonObject
                val tag = itemJsonObj.get("tag").getAsString()
                list.add(tag)
            }
        } catch (e: Exception) {
            // Any failure (bad JSON, a missing key, a value of the wrong type) throws away tags
            // already collected and returns null, never a partial list.
            list = null
        }
        return list
    }
}
