/*
 * Wraps access through EditorContext to the state store, the editor controller and the NLE session
 * as extension functions. Callers use them to read and write keyed state, query undo, redo and
 * play status, commit, reset or name the editor, and edit extras on the selected slot. Most
 * functions pass straight through in one call; findSelectedSlotIndex, resetTimeline and
 * resolveTrackType hold the few local decisions.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEError
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType

// Editor 赋值
fun <T> EditorContext.setEditorAcquiredState(key: String, value: T) =
    stateStore().put(key, value)

// Editor 扩展赋值，是否使用 History 管理
fun <T> EditorContext.setEditorAcquiredState(key: String, value: T, isWriteHis: Boolean) =
    stateStore().put(key, value, isWriteHis)

// Editor 取值
fun <T> EditorContext.getEditorAcquiredStateT(key: String): T? =
    stateStore().get<T>(key)

// Editor 有值则取，没有则默认值
fun <T : Any> EditorContext.getEditorAcquiredStateT(key: String, defValue: T): T =
    stateStore().getOrDefault(key, defValue)!!

// Editor LiveData 取值
fun <T> EditorContext.getEditorAcquiredStateLiveData(key: String): MutableLiveData<T> =
    stateStore().liveData(key)

// 查询当前选中段位置
fun EditorContext.findSelectedSlotIndex(): Int {
    // Slots are matched by end time divided by 1000, so end times in the same 1000-unit bucket
    // compare equal: 2500 and 2999 both give 2. indexOfLast returns the last match among the
    // sorted slots, and having no selected slot yields -1.
    return selectedSlot()?.let {
        val slotStart = it.getMeasuredEndTime() / 1000
        selectedTrack()!!
            .getSortedSlots()
            .indexOfLast { slot -> slot.getMeasuredEndTime() / 1000 == slotStart }
    } ?: -1
}

fun EditorContext.selectedVideoCoverTrack() =
    stateStore().get<NLETrack>("selected_video_cover_track")

fun EditorContext.selectedVideoCoverTrackSlot() =
    stateStore().get<NLETrackSlot>("selected_video_cover_track_slot")

// 禁用全局 Effect
fun EditorContext.disableGlobalEffect(): NLEModel = nleSession().model().apply {
    // The check means the extra is written only when it is not already the string true.
    if ("true" != this.getExtra("DisableGlobalEffect")) {
        this.setExtra("DisableGlobalEffect", "true")
    }
}

// 撤销操作
fun EditorContext.canUndoState() = editorController().canUndo()
// 恢复 redo 操作
fun EditorContext.canRedoState() = editorController().canRedo()
// 是否可以播放
fun EditorContext.canPlayState() = editorController().canPlay()
// 是否有草稿
fun EditorContext.hasDraftState() = editorController().hasDraft()
// 移除NLENode
fun EditorContext.removeNode(node: EditorNode) = editorController().remove(node)
// 添加NLENode
fun EditorContext.addNode(node: EditorNode) = editorController().add(node)

// 重置 Editor
fun EditorContext.resetHead() = nleSession().editor().resetHead()
// 提交 Editor.
fun EditorContext.commitEditor() = nleSession().editor().commit()
// 刷新 Editor
fun EditorContext.refreshEditor() = nleSession().editor().refresh()
fun EditorContext.setEditorName(name: String) = nleSession().editor().setName(name = name)
/**
 * The resource id is turned into text through getStringRes before it is used as the editor name.
 */
fun EditorContext.setEditorNameRes(name: Int) = nleSession().editor().setName(name = getStringRes(name))
// 重置时间线
fun EditorContext.resetTimeline() {
    // The editor is refreshed both before and after the trim(0L, 0L) call.
    nleSession().editor().refresh()
    nleSession().editor().trim(0L, 0L)
    nleSession().editor().refresh()
}
fun EditorContext.editorOf(): NLEEditor = nleSession().editor()
/**
 * store returns the editor state as a String that restoreEditorState can pass back to restore,
 * which returns an NLEError.
 */
fun EditorContext.saveEditorState(): String = editorOf().store()
fun EditorContext.restoreEditorState(content: String): NLEError = editorOf().restore(content)
fun EditorContext.getStringRes(resId: Int): String = activity.getString(resId)

/*
  NLE 扩展工具
 */
// 设置slot自定义字段
fun EditorContext.setSlotExtra(key: String, value: String) {
    selectedSlot()?.setExtra(key, value)
}
// 获取slot自定义字段
fun EditorContext.getSlotExtra(key: String) = selectedSlot()?.getExtra(key)

/**
 * Having no selected slot counts as false rather than null.
 */
fun EditorContext.hasSlotExtra(key: String) = selectedSlot()?.hasExtra(key) ?: false

fun EditorContext.getEditorDuration() = timeline().duration()

// 获取最大结尾值
fun EditorContext.getMaxTargetEndSeconds() = nleSession().model().maxTargetEnd / 1000
// 获取主轨道
fun NLEModel.findMainTrack() = tracks.find { it.hasMainTrack() }

// 轨道类型：优先取 trackType，为 NONE 时取 extraTrackType
fun NLETrack?.resolveTrackType() = this?.let {
    // extraTrackType replaces trackType only when trackType is NONE and extraTrackType is not;
    // otherwise trackType is kept, and a null track yields NONE from the run block.
    var trackType = it.getTrackType()
    val extraTrackType = it.getExtraTrackType()
    if (trackType == NLETrackType.NONE) {
        if (extraTrackType != NLETrackType.NONE) {
            trackType = extraTrackType
        }
    }
    return@let trackType
} ?: run {
    NLETrackType.NONE
}
