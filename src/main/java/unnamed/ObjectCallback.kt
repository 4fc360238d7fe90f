package unnamed

/**
 * Receives one result of an asynchronous load; null when the load failed.
 */
fun interface ObjectCallback {
    fun onResult(obj: Any?)
}
