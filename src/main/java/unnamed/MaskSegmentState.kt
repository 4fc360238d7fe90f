package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * The mask frame the preview draws over a clip (missing in the tree, written from its caller
 * VideoMaskFragment): the clip's slot, posted under "mask_segment_state_change_event".
 */
class MaskSegmentState(val slot: NLETrackSlot)
