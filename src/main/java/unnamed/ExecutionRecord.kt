/*
 * Mutable record of one run's timing, paging counts and caught exception, if any.
 */
package unnamed

class ExecutionRecord {

    val hasNoException: Boolean
        get() = exception == null

    var timestamp: Long = 0L
    var duration: Long = 0L
    var offset: Long = 0L
    var limit: Long = 0L
    var total: Long = 0L
    var exception: Exception? = null
}
