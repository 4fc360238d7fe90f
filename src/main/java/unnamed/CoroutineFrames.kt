/*
 * Builds a synthetic stack-trace frame whose class is the _COROUTINE label plus a method name,
 * borrowing file and line from the captured throwable's top frame.
 */
package unnamed

private const val COROUTINE_LABEL = "_COROUTINE"

fun createFrame(creationStackTrace: Throwable, methodName: String): StackTraceElement {
    return buildFrame(creationStackTrace, methodName)
}

fun label(): String {
    return COROUTINE_LABEL
}

private fun buildFrame(creationStackTrace: Throwable, methodName: String): StackTraceElement {
    val frame: StackTraceElement =
        creationStackTrace.stackTrace[0]
    return StackTraceElement(
        "$COROUTINE_LABEL.$methodName", "_", frame.fileName,
        frame.lineNumber
    )
}
