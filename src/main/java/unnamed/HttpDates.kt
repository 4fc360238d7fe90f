package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Builds a new formatter per call, since SimpleDateFormat keeps mutable state and is not
 * thread-safe.
 */
private fun httpDateFormat(): SimpleDateFormat =
    SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US).apply {
        // Pinned to GMT so output ends in GMT whatever the JVM default zone is.
        timeZone = TimeZone.getTimeZone("GMT")
    }

/**
 * Throws ParseException on a malformed value rather than returning null.
 */
private fun parseHttpDate(s: String): Date = httpDateFormat().parse(s)

private fun formatHttpDate(d: Date): String = httpDateFormat().format(d)

/** Writes [date] as an HTTP date into the message's headers. */
fun OutgoingMessage.setDateHeader(date: Date) {
  headers.set(HeaderNames.INSTANCE.dateHeaderName(), formatHttpDate(date))
}

/**
 * Returns the date stored in the message's header, or null if the header is absent. The header
 * name is obtained through an indirect call.
 */
fun OutgoingMessage.readFirstKeyDate(): Date? {
  val names = HeaderNames.INSTANCE
  // The dispatch result is cast to String; any other result throws ClassCastException.
  val s = headers.get(
    HeaderNames.dispatch(arrayOf<Any?>(names), -416220363, 416220380, System.identityHashCode(names)) as String
  ) ?: return null
  return parseHttpDate(s)
}

/**
 * Returns the date stored in the message's header, or null if the header is absent. The header
 * name is obtained through an indirect call.
 */
fun OutgoingMessage.readSecondKeyDate(): Date? {
  val names = HeaderNames.INSTANCE
  val s = headers.get(
    HeaderNames.dispatch(arrayOf<Any?>(names), -2044389631, 2044389634, System.identityHashCode(names)) as String
  ) ?: return null
  return parseHttpDate(s)
}

/**
 * Returns the date stored in the message's header, or null if the header is absent. The header
 * name is obtained through an indirect call.
 */
fun IncomingMessage.readFirstKeyDate(): Date? {
  val names = HeaderNames.INSTANCE
  val s = headers.get(
    HeaderNames.dispatch(arrayOf<Any?>(names), -416220363, 416220380, System.identityHashCode(names)) as String
  ) ?: return null
  return parseHttpDate(s)
}

/**
 * Returns the date stored in the message's header, or null if the header is absent. The header
 * name is obtained through an indirect call.
 */
fun IncomingMessage.readSecondKeyDate(): Date? {
  val names = HeaderNames.INSTANCE
  val s = headers.get(
    HeaderNames.dispatch(arrayOf<Any?>(names), -2044389631, 2044389634, System.identityHashCode(names)) as String
  ) ?: return null
  return parseHttpDate(s)
}

/**
 * This looks the header name up directly instead of through dispatch; parsing can still throw.
 */
fun IncomingMessage.readTimestampDate(): Date? {
  val s = headers.get(HeaderNames.INSTANCE.timestampHeaderName()) ?: return null
  return parseHttpDate(s)
}
