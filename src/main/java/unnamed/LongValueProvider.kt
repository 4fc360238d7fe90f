/*
 * Declares a contract for supplying three Long values, each read separately.
 */
package unnamed

interface LongValueProvider {

    fun firstValue(): Long

    fun secondValue(): Long

    fun thirdValue(): Long
}
