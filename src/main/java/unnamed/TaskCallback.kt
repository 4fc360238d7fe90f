/*
 * Hooks for a task's start and end, plus a nullable String result query.
 */
package unnamed

interface TaskCallback {

    fun onStart()

    fun onEnd()

    fun result(): String?
}
