package unnamed

// Logs a one-line assertion message instead of printing the whole stack trace
class AppLogAssertError : Throwable() {
    override fun printStackTrace() {
        // Prefers the cause's message, then the top stack frame, then a fixed text.
        getLogger().error(
            "AppLog assert failed: ${cause?.message
                ?: stackTrace.takeIf { it.isNotEmpty() }?.get(0)
                ?: "function interrupt"}",
            cause
        )
    }
}
