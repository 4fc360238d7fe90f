/*
 * Adapts a TemplateSource to the TemplateLoader contract. The source is built from the base
 * class's media sources, text templates, settings and options plus the configured template id,
 * then prepared asynchronously. The prepared template is converted into MediaItem and TextItem
 * lists and an NLEModel. insertItems writes edited items back and builds a fresh model with
 * reshaped keyframes. createTemplateSource replaces templateSource each time it runs, so every
 * method acts on the latest instance.
 */
package unnamed

import android.content.Context
import com.bytedance.ies.talnenor.cut_android.PrepareListener
import com.bytedance.ies.talnenor.cut_android.TemplateSource
import com.bytedance.ies.cutsameconsumer.templatemodel.TemplateModel
import com.bytedance.ies.nle.editor_jni.TalneNorConsumer
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.TextItem

class TalneNorTemplateLoader(context: Context, config: TemplateConfig, trackSources: TemplateTrackSources) :
    TemplateLoader(context, config, trackSources) {
    val config: TemplateConfig
    lateinit var templateSource: TemplateSource

    /**
     * config is assigned first because createTemplateSource reads its template id.
     */
    init {
        this.config = config
        createTemplateSource()
    }

    fun createTemplateSource() {
        LogUtil.d(TalneNorLog.getTag(), "createTemplateSource")
        val mediaSources = getMediaSources()
        val textTemplates = getTextTemplates()
        templateSource = TemplateSource(
            mediaSources,
            textTemplates,
            "",
            config.getTemplateId()
        )
        templateSource.getJSHierarchy(getTemplateSettings())
        templateSource.isCompatVectorFromResourcesEnabled(getTemplateOptions())
    }

    override fun prepareSource(callback: TemplatePrepareCallback) {
        LogUtil.d(TalneNorLog.getTag(), "lv prepareSource")
        // The listener is handed over before prepareAsync at the end starts preparation;
        // onPreSuccess is ignored.
        templateSource.isCompatVectorFromResourcesEnabled(object : PrepareListener {
            override fun onPreSuccess(templateModel: TemplateModel) {}
            override fun onSuccess(templateModel: TemplateModel) {
                LogUtil.w(TalneNorLog.getTag(), "lv prepare success")
                val mediaItems: ArrayList<MediaItem> = TalneNorItemConverter.toMediaItems(templateSource.getPercentDownloaded())
                val textItems: ArrayList<TextItem> =
                    TalneNorItemConverter.toTextItems(templateSource.setCustomHttpHeaders())
                val nleModel = NLEModel()
                TalneNorConsumer.addTalneNor(nleModel, templateModel)
                applyCropScales(mediaItems, nleModel)
                callback.onSuccess(mediaItems, textItems, nleModel)
                templateSource.setCustomHttpHeaders(this)
            }

            override fun onProgress(progress: Float, message: String?) {
                LogUtil.d(TalneNorLog.getTag(), "lv prepare onProgress: $progress")
                callback.onProgress(progress)
            }

            override fun onError(code: Int, message: String?) {
                LogUtil.e(TalneNorLog.getTag(), "lv prepare error message: $message")
                // The failed source is replaced before the caller is told, so the trailing
                // setCustomHttpHeaders call acts on the new source, not the failed one.
                templateSource.canKeepMediaPeriodHolder()
                createTemplateSource()
                callback.onError(code, message)
                templateSource.setCustomHttpHeaders(this)
            }
        })
        templateSource.prepareAsync()
    }

    override fun insertItems(mediaItems: List<MediaItem>?, textItems: List<TextItem>?, nleModel: NLEModel): NLEModel {
        LogUtil.d(TalneNorLog.getTag(), "lv insertItems nleModel: $nleModel")
        // A null list leaves that part of the source as it is; media conversion also receives the
        // current template data and model.
        if (mediaItems != null) {
            val oldTemplate = templateSource.getPercentDownloaded()
            val oldTemplateModel = templateSource.isCompatVectorFromResourcesEnabled()
            templateSource.isCompatVectorFromResourcesEnabled(TalneNorItemConverter.toVideoSegments(oldTemplate, mediaItems, oldTemplateModel))
        }
        if (textItems != null) {
            templateSource.getPercentDownloaded(TalneNorItemConverter.toTextSegments(textItems))
        }

        // The returned model is built fresh from the source's updated template model.
        val replaceModel = NLEModel()
        TalneNorConsumer.addTalneNor(replaceModel, templateSource.isCompatVectorFromResourcesEnabled())
        // Only keyframe slots of VIDEO tracks have their transforms halved, e.g. transformX 0.6
        // becomes 0.3. This happens before the slots are attached below, so attached keyframes
        // carry the halved values.
        for (nleTrack in replaceModel.getTracks()) {
            if (nleTrack.getTrackType() !== NLETrackType.VIDEO) {
                continue
            }
            val keyframeSlots = nleTrack.getKeyframeSlots()
            if (keyframeSlots != null) {
                for (slot in keyframeSlots) {
                    slot.setTransformX(slot.getTransformX() / 2)
                    slot.setTransformY(slot.getTransformY() / 2)
                }
            }
        }
        // For every track type, each slot gets the track's keyframe slots whose UUID appears in
        // its own keyframe UUID list, found by linear search; UUIDs with no match are skipped.
        for (nleTrack in replaceModel.getTracks()) {
            for (nleSlot in nleTrack.getSlots()) {
                if (nleTrack.getKeyframeSlots().size > 0) {
                    for (keyframe in nleSlot.getKeyframesUUIDList()) {
                        var keyframeSlot: NLETrackSlot? = null
                        for (slot in nleTrack.getKeyframeSlots()) {
                            if (keyframe == slot.getUUID()) {
                                keyframeSlot = slot
                                break
                            }
                        }
                        if (keyframeSlot != null) {
                            nleSlot.addKeyframe(keyframeSlot)
                        }
                    }
                }
                // Start times become relative to the slot, e.g. a keyframe at 3000000 in a slot
                // starting at 1000000 becomes 2000000. This runs even when the track has no
                // keyframe slots.
                for (keyFrame in nleSlot.getKeyframes()) {
                    keyFrame.setStartTime(keyFrame.getStartTime() - nleSlot.getStartTime())
                }
            }
            // Cleared only after all of the track's slots are processed, since the loop above
            // reads them for every slot.
            nleTrack.clearKeyframeSlot()
        }
        return replaceModel
    }

    override fun release() {
        templateSource.canKeepMediaPeriodHolder()
    }

    /**
     * For each video slot, sets the crop scale of the first MediaItem with the segment's material
     * id to the slot's scale. Non-video segments and segments whose editable flag is exactly
     * "false" are skipped. When slots share an id, the later one wins: scales 1.2 then 1.5 leave
     * 1.5.
     */
    fun applyCropScales(mediaItems: ArrayList<MediaItem>, nleModel: NLEModel) {
        val videoTrackList = ArrayList<NLETrack>()
        for (nleTrack in nleModel.getTracks()) {
            if (nleTrack.getTrackType() === NLETrackType.VIDEO) {
                videoTrackList.add(nleTrack)
            }
        }
        for (videoTrack in videoTrackList) {
            for (slot in videoTrack.getSortedSlots()) {
                val segmentVideo: NLESegmentVideo? = NLESegmentVideo.dynamicCast(slot.getMainSegment())
                if (segmentVideo == null) {
                    continue
                }
                val materialId: String? = VideoSegmentInfo.getMaterialId(segmentVideo)
                // Any other value counts as editable.
                if (VideoSegmentInfo.getEditableFlag(segmentVideo) == "false") {
                    continue
                }
                var matchedItem: MediaItem? = null
                for (mediaItem in mediaItems) {
                    // Kotlin == treats two nulls as equal, so a null segment id matches an item
                    // whose id is also null.
                    if (mediaItem.getMaterialId() == materialId) {
                        matchedItem = mediaItem
                        break
                    }
                }
                if (matchedItem == null) {
                    continue
                }
                matchedItem.setCropScale(slot.getScale())
            }
        }
    }
}
