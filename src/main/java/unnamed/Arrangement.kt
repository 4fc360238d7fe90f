/*
 * Notifies handlers of an event; anything thrown is logged when a logger is given, otherwise
 * swallowed.
 */
@file:JvmName("Arrangement")

package unnamed

fun <T> EventDispatcher.dispatch(
  model: EventType<T>,
  event: T,
  detail: Logger? =null
) {
  try {
    notifyHandlers(model, event)
  } catch (e: Throwable) {
    detail?.error("Some handlers have thrown an exception", e)
  }
}
