/*
 * toRoundedSeconds divides milliseconds by 1000 as Float and rounds, so 1499 gives 1 and 1500
 * gives 2. microsToSeconds divides by 1,000,000.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

fun Long.toRoundedSeconds() = (this / 1000.0f).roundToInt()
fun Int.toRoundedSeconds() = (this / 1000.0f).roundToInt()
fun Long.toMicros() = TimeUnit.MILLISECONDS.toMicros(this)
fun Int.toMicros() = TimeUnit.MILLISECONDS.toMicros(this.toLong())
fun Int.microsToSeconds() = this.toFloat() / TimeUnit.SECONDS.toMicros(1L)
fun Long.microsToSeconds() = this.toFloat() / TimeUnit.SECONDS.toMicros(1L)
