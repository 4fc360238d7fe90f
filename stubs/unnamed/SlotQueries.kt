package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType

/**
 * Stand-in for the video editor SDK's missing SlotQueries (outside code, not served by any
 * registry): the sticker slots of an NLE model (slots of sticker tracks), split into text stickers
 * (segment type TEXT_STICKER) and the other stickers.
 */
object SlotQueries {
    private fun stickerTrackSlots(model: NLEModel): List<NLETrackSlot> =
        model.tracks.filter { it.trackType == NLETrackType.STICKER }.flatMap { it.slots }

    fun stickerSlots(model: NLEModel): List<NLETrackSlot> =
        stickerTrackSlots(model).filter { it.mainSegment?.type != NLEResType.TEXT_STICKER }

    fun textStickerSlots(model: NLEModel): List<NLETrackSlot> =
        stickerTrackSlots(model).filter { it.mainSegment?.type == NLEResType.TEXT_STICKER }
}
