/*
 * Extension helpers for the NLE editor model. They store a global editor flag as the strings
 * "TRUE" or "FALSE" and classify a slot by dynamic-casting its main segment. They also find slots
 * and tracks by slot uuid and run haptic feedback so that thrown exceptions become false.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentImage
import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextTemplate
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

fun NLEEditor.isOnlyUpdatePreviewPanel(): Boolean {
    val isOnlyUpdatePreviewPanel = getGlobalExtra("only_update_preview_panel")
    // Only the exact string "TRUE" counts. A missing value or "FALSE" reads as false.
    return "TRUE" == isOnlyUpdatePreviewPanel
}

fun NLEEditor.setOnlyUpdatePreviewPanel() {
    setGlobalExtra("only_update_preview_panel", "TRUE")
}

fun NLEEditor.resetOnlyUpdatePreviewPanel() {
    // Writes "FALSE" instead of removing the key. The check above reads this as false.
    setGlobalExtra("only_update_preview_panel", "FALSE")
}

fun NLETrackSlot.isMainTrackSlot(nleModel: NLEModel): Boolean {
    val slot = this
    // A slot whose track cannot be found is treated as not on the main track.
    return nleModel.getTrackBySlot(slot)?.mainTrack ?: false
}

fun NLETrack.trackType(): String = getExtra("track_type")

fun NLETrackSlot.isTextTemplate(): Boolean {
    val slot = this
    // dynamicCast yields null when the main segment is another type, so each of these checks is
    // true only for its own segment class.
    return NLESegmentTextTemplate.dynamicCast(slot.mainSegment) != null
}

fun NLETrackSlot.isTextSticker(): Boolean {
    val slot = this
    return NLESegmentTextSticker.dynamicCast(slot.mainSegment) != null
}

fun NLETrackSlot.isInfoSticker(): Boolean {
    val slot = this
    return NLESegmentInfoSticker.dynamicCast(slot.mainSegment) != null
}

fun NLETrackSlot.isVideo(): Boolean {
    val slot = this
    return NLESegmentVideo.dynamicCast(slot.mainSegment) != null
}

fun NLETrackSlot.isImage(): Boolean {
    val slot = this
    return NLESegmentImage.dynamicCast(slot.mainSegment) != null
}

fun View.performHapticFeedbackSafe(feedbackConstant: Int): Boolean {
    // runCatching turns any exception from the platform call into false.
    return runCatching { performHapticFeedback(feedbackConstant) }.getOrDefault(false)
}

fun View.performHapticFeedbackWithFlags(feedbackConstant: Int, flags: Int): Boolean {
    return runCatching { performHapticFeedback(feedbackConstant, flags) }.getOrDefault(false)
}

fun NLEModel.findSlotByUuid(uuid: String?): NLETrackSlot? {
    if (uuid == null) {
        return null
    }
    // A null or empty uuid returns null without scanning any tracks.
    if (TextUtils.isEmpty(uuid)) {
        return null
    }
    // Scans the tracks in order and each track's slots in order, and returns the first slot whose
    // uuid matches.
    this.tracks.forEach { track ->
        track.slots.forEach { slot ->
            if (slot.uuid.equals(uuid)) {
                return slot
            }
        }
    }
    return null
}

fun NLEModel.findTrackByUuid(uuid: String?): NLETrack? {
    if (uuid == null) {
        return null
    }
    if (TextUtils.isEmpty(uuid)) {
        return null
    }
    this.tracks.forEach { track ->
        track.slots.forEach { slot ->
            if (slot.uuid.equals(uuid)) {
                // Uses the same scan as findSlotByUuid, but returns the track that contains the
                // matching slot.
                return track
            }
        }
    }
    return null
}
