/*
 * Sends editor lifecycle events to EventTracker under fixed event names. Only export start
 * attaches a payload: a JSON string holding the current export frame rate and resolution.
 */
package unnamed

import com.google.gson.JsonObject

object EditorEventLogger {

    /**
     * 首帧，导出结束事件
     */
    const val FIRST_FRAME = "ck_editor_event_first_frame"
    const val EXPORT_END = "ck_editor_event_export_end"

    /**
     * 导入开始，导出开始事件
     */
    const val IMPORT_START = "ck_editor_event_import_start"
    const val EXPORT_START = "ck_editor_event_export_start"

    @JvmStatic
    fun sendFirstFrame() {
        EventTracker.track(FIRST_FRAME)
    }

    @JvmStatic
    fun sendImportStart() {
        EventTracker.track(IMPORT_START)
    }

    @JvmStatic
    fun sendExportStart() {
        val jsonObject = JsonObject()
        // Both values are read from ExportSettings.current at send time, so the payload reflects
        // whatever settings are active when export starts.
        jsonObject.addProperty("frameRate", ExportSettings.current.frameRate())
        jsonObject.addProperty("resolutionRate", ExportSettings.current.resolution())

        EventTracker.track(EXPORT_START, jsonObject.toString())
    }

    @JvmStatic
    fun sendExportEnd() {
        EventTracker.track(EXPORT_END)
    }
}
