/*
 * Mutable holder of a task's cancellation flag, which starts false.
 */
package unnamed

data class TaskInfo(var canceled: Boolean = false)
