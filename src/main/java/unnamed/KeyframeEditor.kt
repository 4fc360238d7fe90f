/*
 * Writes, removes and reads keyframes on a VEEditor by turning segment and filter ids into engine
 * indices through the supplied KeyframeIndexSource. Setting routes each keyframe subtype to a
 * media type and filter name, formats its value with KeyframeValueFormatter and writes it through
 * KeyframeWriter. Video keyframes fan out over every filter type a segment carries, skipping
 * filters it lacks. Reading builds a KeyframeSetup whose value map holds only non-blank parameter
 * strings, keyed by filter name.
 */
package unnamed

import com.bytedance.ies.talnenor.veadapter.KeyframeType
import com.bytedance.ies.cutsameconsumer.templatemodel.AdjustKeyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.AudioKeyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.FilterKeyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.Keyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.StickerKeyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.TextKeyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.VideoKeyframe
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.dalrivio.VEEditor

class KeyframeEditor(
    private val mEditor: VEEditor,
    private val indexSource: KeyframeIndexSource,
) {
    /**
     * Callers here treat any negative filter index as not found; segment lookups are compared only
     * against -11011.
     */
    interface KeyframeIndexSource {
        fun findSegmentIndex(segmentId: String): Int
        fun findFilterIndex(segmentId: String, mediaType: Int, filterName: String): Int
    }

    /**
     * Returns -1 for any other subtype, including FilterKeyframe and AdjustKeyframe, which go
     * through setFilterKeyframe instead. Text and sticker use media type 2 with parameter index
     * -1; audio uses media type 1 and parameter index 0.
     */
    fun setKeyframe(segmentId: String, playHead: Long, keyframe: Keyframe): Int {
        return when (keyframe) {
            is VideoKeyframe -> setVideoKeyframe(segmentId, playHead, keyframe)
            is TextKeyframe -> setKeyframeValue(
                segmentId,
                playHead,
                keyframe,
                mediaType = 2,
                filterName = "text_sticker",
                paramIndex = -1
            )

            is AudioKeyframe -> setKeyframeValue(
                segmentId,
                playHead,
                keyframe,
                mediaType = 1,
                filterName = "audio volume filter",
                paramIndex = 0
            )


            is StickerKeyframe -> {
                return setKeyframeValue(
                    segmentId,
                    playHead,
                    keyframe,
                    mediaType = 2,
                    paramIndex = -1,
                    filterName = "info_sticker"
                )
            }

            else -> return -1
        }
    }

    /**
     * Any other keyframe subtype returns -1 without a lookup. The filter is looked up on media
     * type 0 as "type&filterId", so a blank filterId falls back to the bare type name.
     */
    fun setFilterKeyframe(
        segmentId: String, filterId: String, playHead: Long, type: String, keyframe: Keyframe
    ): Int {
        if (keyframe !is FilterKeyframe && keyframe !is AdjustKeyframe) {
            return -1
        }

        return setKeyframeValue(
            segmentId,
            playHead,
            keyframe,
            mediaType = 0,
            filterName = type,
            paramIndex = -1,
            filterId = filterId
        )
    }

    /**
     * Every filter a video segment may carry; adjustTypes is appended, so video keyframes are
     * written, removed and read across both lists. Being lazy, this can refer to adjustTypes,
     * which is declared below it and would not yet be set during eager initialization.
     */
    private val filterTypes: List<String> by lazy {
        listOf(
            "canvas blend",
            "mask_filter",
            "chroma",
            "audio volume filter",
            "color_filter"
        ) + adjustTypes
    }

    /**
     * Also read directly by the ADJUST branch of getKeyframeState, with each name suffixed by the
     * instance id.
     */
    private val adjustTypes: List<String> by lazy {
        listOf(
            "brightness",
            "contrast",
            "saturation",
            "sharpen",
            "highlight",
            "shadow",
            "temperature",
            "tone",
            "fade",
            "light_sensation",
            "vignetting",
            "particle"
        )
    }

    /**
     * Example: filterName "brightness" with filterId "42" is looked up as "brightness&42". Returns
     * -20 when the filter is missing, otherwise the writer's result.
     */
    private fun setKeyframeValue(
        mUniqueId: String,
        playHead: Long,
        keyframe: Keyframe,
        paramIndex: Int,
        mediaType: Int,
        filterName: String,
        filterId: String = ""
    ): Int {
        // Filters bound to a specific instance are registered as "name&id"
        val realFilterName = if (filterId.isNotBlank()) {
            "$filterName&$filterId"
        } else {
            filterName
        }
        val index = indexSource.findFilterIndex(mUniqueId, mediaType, realFilterName)
        if (index < 0) {
            LogUtil.e("cut.VEEditorAdapter.keyframe", "setKeyframe: index error filterType:$realFilterName")
            return -20
        }

        // The formatter gets the bare filterName, not realFilterName.
        val valueSource = valueFormatter.format(keyframe, filterName)
        return KeyframeWriter.setKeyframe(mEditor, index, paramIndex, playHead, valueSource)
    }

    /**
     * filterName must be the exact registered name, including any "&id" suffix, since no suffix is
     * added here. Returns -1 when the filter is missing, otherwise the engine's result, logging
     * any nonzero one.
     */
    fun removeKeyframe(
        mUniqueId: String, playHead: Long, theType: Int, filterName: String, paramIndex: Int
    ): Int {
        val index = indexSource.findFilterIndex(mUniqueId, theType, filterName)
        if (index < 0) {
            LogUtil.e("cut.VEEditorAdapter.keyframe", "removeKeyframe fail. filterType:$filterName playHead:$playHead")
            return -1
        }

        // toInt() keeps only the low 32 bits of playHead, so a value above Int.MAX_VALUE maps to a
        // different time.
        val ret = mEditor.removeKeyFrameParam(index, paramIndex, playHead.toInt())
        if (ret != 0) {
            LogUtil.e(
                "cut.VEEditorAdapter.keyframe",
                "removeKeyframe fail. ret:$ret filterType:$filterName playHead:$playHead"
            )
        }
        return ret
    }

    /**
     * Removes the keyframe at playHead from each filter in filterTypes that the segment has. The
     * segment index goes in the parameter-index slot, as in setVideoKeyframe. Per-filter results
     * are ignored, so 0 comes back even if some removals fail.
     */
    fun removeVideoKeyframe(mUniqueId: String, playHead: Long): Int {
        val segmentIndex = indexSource.findSegmentIndex(mUniqueId)
        // -11011 is the lookup's error result for an unknown segment
        if (segmentIndex == -11011) {
            LogUtil.e("cut.VEEditorAdapter.keyframe", "removeVideoKeyframe: index error")
            return -20
        }

        for (filter in filterTypes) {
            val index = indexSource.findFilterIndex(mUniqueId, 0, filter)
            if (index < 0) {
                LogUtil.d("cut.VEEditorAdapter.keyframe", "removeVideoKeyframe ignore filter:$filter")
                continue
            }
            mEditor.removeKeyFrameParam(index, segmentIndex, playHead.toInt())
        }
        return 0
    }

    /**
     * Each present filter gets its own value, formatted from the same keyframe. The first failing
     * write returns -1 at once, so earlier filters keep their new keyframe while later ones are
     * not written.
     */
    private fun setVideoKeyframe(uniqueId: String, playHead: Long, keyframe: VideoKeyframe): Int {
        val segmentIndex = indexSource.findSegmentIndex(uniqueId)
        if (segmentIndex == -11011) {
            LogUtil.e("cut.VEEditorAdapter.keyframe", "setKeyframe: index error")
            return -20
        }

        for (filter in filterTypes) {
            val index = indexSource.findFilterIndex(uniqueId, 0, filter)
            if (index < 0) {
                continue
            }
            val valueSource = valueFormatter.format(keyframe, filter)
            val r = KeyframeWriter.setKeyframe(
                mEditor, index, segmentIndex, playHead, valueSource
            )
            if (r != 0) {
                return -1
            }
        }

        return 0
    }

    /**
     * Set during construction, before any method can run, so its position after the methods that
     * use it is harmless.
     */
    private val valueFormatter = KeyframeValueFormatter()

    /**
     * VIDEO reads one segment's filters. FILTER and ADJUST look up keys of the form
     * "name&mUniqueId" on the main video track, so there mUniqueId names a filter instance, not a
     * segment. Any other type throws IllegalArgumentException.
     */
    fun getKeyframeState(mUniqueId: String, type: KeyframeType, playHead: Int): KeyframeSetup {
        return when (type) {
            KeyframeType.VIDEO -> buildSegmentKeyframeState(mUniqueId, playHead)
            KeyframeType.AUDIO -> buildKeyframeState(
                mUniqueId,
                playHead,
                1,
                "audio volume filter",
                type
            )

            KeyframeType.STICKER -> buildKeyframeState(
                mUniqueId,
                playHead,
                2,
                "info_sticker",
                type
            )

            KeyframeType.TEXT -> buildKeyframeState(
                mUniqueId,
                playHead,
                2,
                "text_sticker",
                type
            )

            KeyframeType.FILTER -> {
                val values = mutableMapOf<String, String>()
                val state = KeyframeSetup(playHead, mUniqueId, type, false)
                // Example: mUniqueId "f1" gives key "global_color_filter&f1", and the value is
                // stored under plain "global_color_filter".
                val key = "global_color_filter&$mUniqueId"
                val index = indexSource.findFilterIndex(
                    "SEGMENT_ID_VIDEO_MAIN_TRACK",
                    0,
                    key
                )
                // Any non-negative index is read here, including index 0.
                if (index >= 0) {
                    val paramItem = mEditor.getKeyFrameParam(index, playHead)
                    paramItem?.takeIf { it.isNotBlank() }?.let {
                        values["global_color_filter"] = it
                    }
                }
                state.setValues(values)
                state
            }

            KeyframeType.ADJUST -> {
                val values = mutableMapOf<String, String>()
                val state = KeyframeSetup(playHead, mUniqueId, type, false)
                // Each adjust type found, such as "contrast&f1", is stored under its bare name
                // ("contrast"). Types that are missing or have blank values are left out, so an
                // empty map means none were read.
                adjustTypes.forEach { filter ->
                    val key = "$filter&$mUniqueId"
                    val index = indexSource.findFilterIndex(
                        "SEGMENT_ID_VIDEO_MAIN_TRACK",
                        0,
                        key
                    )
                    if (index < 0) {
                        return@forEach
                    }
                    mEditor.getKeyFrameParam(index, playHead)?.takeIf { it.isNotBlank() }
                        ?.let {
                            values[filter] = it
                        }
                }
                state.setValues(values)
                state
            }

            else -> throw IllegalArgumentException("unexpected keyframe type:$type")
        }
    }

    private fun buildSegmentKeyframeState(mUniqueId: String, playHead: Int): KeyframeSetup {
        // color_canvas is only read: setVideoKeyframe and removeVideoKeyframe iterate filterTypes,
        // which lacks it.
        val filters = filterTypes + "color_canvas"
        val values = mutableMapOf<String, String>()
        filters.forEach { filter ->
            val index = indexSource.findFilterIndex(mUniqueId, 0, filter)
            if (index < 0) {
                LogUtil.d("cut.VEEditorAdapter.keyframe", "getSegmentKeyframeState ignore type: $filter")
                return@forEach
            }
            mEditor.getKeyFrameParam(index, playHead)?.takeIf { it.isNotBlank() }?.let {
                values[filter] = it
            }
        }
        return KeyframeSetup(playHead, mUniqueId, KeyframeType.VIDEO, false).apply {
            setValues(values)
        }
    }

    /**
     * Reads a single filter; the map stays empty when the filter is missing or its value is null
     * or blank.
     */
    private fun buildKeyframeState(
        mUniqueId: String,
        playHead: Int,
        theType: Int,
        filterName: String,
        type: KeyframeType
    ): KeyframeSetup {
        val values = mutableMapOf<String, String>()
        val state = KeyframeSetup(playHead, mUniqueId, type, false)
        val index = indexSource.findFilterIndex(mUniqueId, theType, filterName)
        // As with FILTER, any non-negative index is read, including index 0.
        if (index >= 0) {
            mEditor.getKeyFrameParam(index, playHead)?.takeIf { it.isNotBlank() }
                ?.let { values[filterName] = it }
        }
        state.setValues(values)
        return state
    }
}
