/*
 * Declares callbacks for a task's start, completion and cancellation.
 */
package unnamed

interface TaskCallback {
    fun onStart()
    fun onComplete()
    fun onCancel()
}
