package unnamed

/**
 * Stand-in for the video editor SDK's missing MonitorUtils (outside code, not served by any
 * registry): the SDK's event monitoring, which is not built; events go nowhere.
 */
object MonitorUtils {
    fun onEvent(event: String, params: Map<String, String>) {}
}
