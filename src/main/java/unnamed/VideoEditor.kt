/*
 * Declares the editing operations on an NLE timeline. These cover splitting, copying, moving,
 * trimming and deleting slots, and moving slots between the main and Pip tracks. Other operations
 * change speed, curve speed, rotation, mirroring, volume, alpha, crop, mask, cover and freeze
 * frame, and media can be imported, checked and removed. Every method that takes a CommitLevel
 * defaults it to COMMIT, so callers only pass it to commit differently. freezeFrame alone is
 * suspend and must run in a coroutine.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.ChangeCurveSpeedParam
import com.ss.ugc.android.editor.core.api.params.ChangeSpeedParam
import com.ss.ugc.android.editor.core.api.params.CropParam
import com.ss.ugc.android.editor.core.api.params.EditMedia
import com.ss.ugc.android.editor.core.api.params.ImageCoverParam
import com.ss.ugc.android.editor.core.api.params.ImportParam
import com.ss.ugc.android.editor.core.api.params.MaskParam
import com.ss.ugc.android.editor.core.api.params.StateCode

interface VideoEditor {

    fun getSeparatorState() : Float

    // 分割
    fun splitVideo(type: CommitLevel = CommitLevel.COMMIT): Boolean

    /**
     * The copy is returned as a nullable slot, so callers must handle null.
     */
    fun slotCopy(type: CommitLevel = CommitLevel.COMMIT): NLETrackSlot?

    fun switchMainTrackSlotToPipTrack(type: CommitLevel = CommitLevel.COMMIT)

    fun switchPipTrackSlotToMainTrack(type: CommitLevel = CommitLevel.COMMIT)

    /**
     * deleteSlot defaults to null, so callers may omit it, and the result is a nullable Pair of
     * track and slot.
     */
    fun deleteVideo(deleteSlot: NLETrackSlot? = null, type: CommitLevel = CommitLevel.COMMIT): Pair<NLETrack, NLETrackSlot>?

    fun moveMainTrackSlot(slot: NLETrackSlot, fromIndex: Int, toIndex: Int, commitLevel: CommitLevel = CommitLevel.COMMIT)

    /**
     * The main-track variants take Int indices and times, while moveTrackSlot and clipTrackSlot
     * take Long positions.
     */
    fun clipMainTrackSlot(slot: NLETrackSlot, trimInTime: Int, trimOutTime: Int, timestamp: Int, commitLevel: CommitLevel = CommitLevel.COMMIT)

    /**
     * Takes both the source and destination track indices along with Long positions and a limit
     * flag.
     */
    fun moveTrackSlot(
        fromTrackIndex: Int,
        toTrackIndex: Int,
        slot: NLETrackSlot,
        lastX: Long,
        lastY: Long,
        destX: Long,
        limit: Boolean,
        commitLevel: CommitLevel = CommitLevel.COMMIT
    )

    fun clipTrackSlot(slot: NLETrackSlot, lastX: Long, lastY: Long, commitLevel: CommitLevel = CommitLevel.COMMIT)


    // 关闭和开启主轨原声
    fun closeOriVolume(isClose: Boolean, commitLevel: CommitLevel = CommitLevel.COMMIT)


    // 调整速度
    fun changeSpeed(changeSpeedParam: ChangeSpeedParam, commitLevel: CommitLevel = CommitLevel.COMMIT)

    // 曲线变速
    fun changeCurveSpeed(param: ChangeCurveSpeedParam, commitLevel: CommitLevel = CommitLevel.COMMIT)

    // 旋转
    fun rotate(commitLevel: CommitLevel = CommitLevel.COMMIT): Boolean

    // 镜像
    fun mirror(commitLevel: CommitLevel = CommitLevel.COMMIT): Boolean

    // 设置视频音轨音量
    fun changeVolume(volume: Float, commitLevel: CommitLevel = CommitLevel.COMMIT)

    // 设置透明度
    fun changeAlpha(alpha: Float, commitLevel: CommitLevel = CommitLevel.COMMIT)

    // 裁剪
    fun crop(cropParam: CropParam, commitLevel: CommitLevel = CommitLevel.COMMIT)

    // 设置遮罩
    fun mask(maskParam: MaskParam, commitLevel: CommitLevel = CommitLevel.COMMIT)

    // 导入封面
    fun importImageCover(imageCoverParam: ImageCoverParam, commitLevel: CommitLevel = CommitLevel.COMMIT)

    // 时间定帧
    suspend fun freezeFrame(position: Int, commitLevel: CommitLevel = CommitLevel.COMMIT): StateCode

    fun applyHeader(header: EditorHeader)

    /**
     * This single-media overload returns a nullable slot, while the list overload below returns
     * nothing.
     */
    fun importMedia(media: EditMedia, param: ImportParam): NLETrackSlot?

    fun importMedia(media: List<EditMedia>, param: ImportParam)

    /**
     * Both hasMedia and removeMedia work on a whole list of EditMedia at once.
     */
    fun hasMedia(media: List<EditMedia>): Boolean

    fun removeMedia(media: List<EditMedia>)

    fun reset()
}
