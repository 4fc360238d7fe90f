/*
 * Declares callbacks for a process that starts, receives long values and integer codes, then
 * finishes or fails with a code and message; seven integer code constants are defined.
 */
package unnamed

interface EventCallback {

    companion object {
        const val CODE_1001: Int = 1001
        const val CODE_1002: Int = 1002
        const val CODE_1003: Int = 1003
        const val CODE_1004: Int = 1004
        const val CODE_1005: Int = 1005
        const val CODE_1006: Int = 1006
        const val CODE_1007: Int = 1007
    }
    fun onStarted(): Unit

    fun onValueReceived(value: Long): Unit

    fun onCodeReceived(i: Int): Unit

    fun onFinished(): Unit

    fun onFailed(i: Int, s: String): Unit
}
