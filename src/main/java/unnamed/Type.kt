/*
 * Turns an editor segment into JSON by probing its native type with dynamicCast in a fixed order,
 * then serializing a matching wrapper object with the given Gson. The first match wins.
 * componentPath only affects video and audio segments. A segment that matches no case yields an
 * empty string.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegment
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentMask
import com.bytedance.ies.nle.editor_jni.NLESegmentSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextTemplate
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.google.gson.Gson

object TypeKt {
    // Serializes the segment according to its native type; returns "" for unsupported segments.
    fun segmentToJson(segment: NLESegment, slot: NLETrackSlot, componentPath: String, gson: Gson, referenceProvider: NLEMatrix?,
                      mutable: Boolean = true): String {
        // This unchecked cast throws if the segment is not an NLENode.
        val node = segment as NLENode
        val video = NLESegmentVideo.dynamicCast(node)
        if (video != null) {
            // For video segments, componentPath picks the wrapper; any other path falls through to
            // the later type checks instead of returning.
            when (componentPath) {
                "canvas blend" -> {
                    return gson.toJson(ExtendedFloatingActionButtonShowStrategy(video, slot, referenceProvider, mutable))
                }
                "audio volume filter" -> {
                    // The cast requires the video segment to also be an NLESegmentAudio; otherwise
                    // Kotlin throws ClassCastException.
                    return gson.toJson(Audio_volume_fliter((video as NLESegmentAudio), slot, referenceProvider))
                }
            }
        }
        val audio = NLESegmentAudio.dynamicCast(node)
        // Audio segments are serialized only for the volume filter path; others continue on to the
        // sticker checks.
        if (audio != null && componentPath == "audio volume filter") {
            return gson.toJson(Audio_volume_fliter(audio, slot, referenceProvider))
        }
        // Text stickers are checked before plain stickers, so a node matching both would get the
        // text sticker wrapper.
        val textSticker = NLESegmentTextSticker.dynamicCast(node)
        if (textSticker != null) {
            return gson.toJson(StabilityInferred(textSticker, slot, referenceProvider))
        }
        val sticker = NLESegmentSticker.dynamicCast(node)
        if (sticker != null) {
            return gson.toJson(segment_sticker(sticker, slot, referenceProvider))
        }
        val template = NLESegmentTextTemplate.dynamicCast(node)
        if (template != null) {
            return gson.toJson(text_template(template, slot, referenceProvider))
        }
        val filter = NLESegmentFilter.dynamicCast(node)
        if (filter != null) {
            return gson.toJson(container_filter(filter, slot, referenceProvider))
        }
        val mask = NLESegmentMask.dynamicCast(node)
        if (mask != null) {
            return gson.toJson(EntityStatus(mask, slot, referenceProvider))
        }
        return ""
    }
}
