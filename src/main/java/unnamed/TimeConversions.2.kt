@file:JvmName("TimeConversions")

package unnamed

import java.util.concurrent.TimeUnit

/**
 *  Convert microseconds to milliseconds.
 *
 *  @param microSeconds the {@link Long} microseconds value to convert to milliseconds.
 * */
fun microsToMillis(microSeconds: Long) = TimeUnit.MICROSECONDS.toMillis(microSeconds).toInt()

/**
 *  Convert microseconds to milliseconds.
 *
 *  @param microSeconds the {@link Int} microseconds value to convert to milliseconds.
 */
fun microsToMillis(microSeconds: Int) = TimeUnit.MICROSECONDS.toMillis(microSeconds.toLong()).toInt()

/**
 * Convert milliseconds to microseconds.
 *
 * @param milliSeconds the {@link Long} milliseconds value to convert to microseconds.
 */
fun millisToMicros(milliSeconds: Long) = TimeUnit.MILLISECONDS.toMicros(milliSeconds)

/**
 * Convert milliseconds to microseconds.
 *
 * @param milliSeconds the {@link Int} milliseconds value to convert to microseconds.
 */
fun millisToMicros(milliSeconds: Int) = TimeUnit.MILLISECONDS.toMicros(milliSeconds.toLong())

/**
 * Convert microseconds to seconds.
 *
 * @param microSeconds the {@link Int} microseconds value to convert to seconds.
 */
fun microsToSeconds(microSeconds: Int) = microSeconds.toFloat() / TimeUnit.SECONDS.toMicros(1)

/**
 * Convert microseconds to seconds.
 *
 * @param microSeconds the {@link Long} microseconds value to convert to seconds.
 */
fun microsToSeconds(microSeconds: Long) = microSeconds.toFloat() / TimeUnit.SECONDS.toMicros(1)
