package unnamed

import com.ss.ugc.android.editor.core.monitor.MonitorState
import org.json.JSONObject

/**
 * Receives status updates through [monitorStatusRate].
 */
interface StatusWatcher {
    /**
     * @param category name of this event
     * @param state current state for the event
     * @param extras extended info
     */
    fun monitorStatusRate(category: String, state: MonitorState, extras: JSONObject? = null)
}
