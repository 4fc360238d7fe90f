/*
 * Declares a resettable controller that exposes an optional submitter.
 */
package unnamed

interface SubmitController {

    val submitter: Submitter?

    fun reset()
    interface Submitter{
        // When no count is given, attempts starts at 0.
        fun submit(attempts: Long = 0L, onSuccess: () -> Unit)
        fun close()
    }
}
