package unnamed

/**
 * Stand-in for the video editor SDK's missing TaskState (outside code, not served by any registry):
 * the state of a long task (AI matting) as its view model emits it.
 */
sealed class TaskState<out T> {
    object Started : TaskState<Nothing>()
    class Success<T>(val data: T?) : TaskState<T>()
    class Failure(val error: Throwable) : TaskState<Nothing>()
}
