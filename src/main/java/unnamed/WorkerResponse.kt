/*
 * Pairs a worker id with a context id; equality compares both.
 */
package unnamed

data class WorkerResponse(
    val workerId: Long,
    val contextId: Int,
)
