/*
 * Holds one immutable String value as a ValueHolder.
 */
package unnamed

class StringValueHolder(
    val value: String
) : ValueHolder()
