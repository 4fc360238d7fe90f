/*
 * Reports editor and template milestones as named events, with each method passing one constant
 * name to BroadcastReceiver.reportEvent and taking no arguments or state.
 */
package unnamed

object TalneNorEventTracker {
    @JvmStatic
    fun reportTemplateClick(){
        BroadcastReceiver.reportEvent(EVENT_TEMPLATE_CLICK)
    }

    @JvmStatic
    fun reportPlayerFirstFrame(){
        BroadcastReceiver.reportEvent(EVENT_PLAYER_FIRST_FRAME)
    }

    @JvmStatic
    fun reportMediaSelectedEnd(){
        BroadcastReceiver.reportEvent(EVENT_MEDIA_SELECTED_END)
    }

    @JvmStatic
    fun reportEditorFirstFrame(){
        BroadcastReceiver.reportEvent(EVENT_EDITOR_FIRST_FRAME)
    }

    @JvmStatic
    fun reportExportStart(){
        // Export start and end are separate events, and the tracker keeps no state, so pairing
        // them is left to callers.
        BroadcastReceiver.reportEvent(EVENT_EDITOR_EXPORT_START)
    }

    @JvmStatic
    fun reportExportEnd(){
        BroadcastReceiver.reportEvent(EVENT_EDITOR_EXPORT_END)
    }

    // 封面模版点击
    const val EVENT_TEMPLATE_CLICK = "ck_cut_same_event_template_click"

    // 播放器首帧
    const val EVENT_PLAYER_FIRST_FRAME = "ck_cut_same_event_player_first_frame"

    // 选材结束
    const val EVENT_MEDIA_SELECTED_END = "ck_cut_same_event_media_selected_end"

    // 编辑器首帧
    const val EVENT_EDITOR_FIRST_FRAME = "ck_cut_same_event_editor_first_frame"

    // 编辑器点击导出发起
    const val EVENT_EDITOR_EXPORT_START = "ck_cut_same_event_editor_export_start"

    // 编辑器导出结束
    const val EVENT_EDITOR_EXPORT_END = "ck_cut_same_event_editor_export_end"
}
