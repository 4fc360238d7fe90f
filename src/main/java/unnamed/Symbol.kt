/*
 * Wraps a string, which toString returns unchanged.
 */
package unnamed

internal class Symbol(val symbol: String) {

    override fun toString(): String = symbol
}
