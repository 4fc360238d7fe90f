package unnamed

@PublishedApi internal const val CHANNEL_CLOSED_MESSAGE: String = "Byte channel was closed"

private const val BUFFER_SIZE: Int = 4088

/**
 * Never returns; always throws either a copy or e itself.
 */
@PublishedApi
internal fun rethrowCause(e: Throwable): Nothing {
  throwCopyOrSelf(e)
}

private fun throwCopyOrSelf(e: Throwable): Nothing {
  // Prefer a copy of the exception; fall back to the original if copying fails
  val copy = try {
    copyException(e, e)
  } catch (ignored: Throwable) {
    null
  }
  throw copy ?: e
}
