/*
 * Holds a fixed recorder name string and a private limit constant.
 */
package unnamed

object RecorderName {
    val name: String = "Recorder"

    private const val LIMIT = 100
}
