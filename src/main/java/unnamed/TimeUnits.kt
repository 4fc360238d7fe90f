/*
 * Holds Long scale factors of a thousand, a million and a billion.
 */
package unnamed

object TimeUnits {
	const val THOUSAND_A: Long = 1_000L
	const val THOUSAND_B: Long = 1_000L
	const val THOUSAND_C: Long = 1_000L
	const val MILLION_A: Long = 1_000_000L
	const val MILLION_B: Long = 1_000_000L
	const val BILLION: Long = 1_000_000_000L

}
