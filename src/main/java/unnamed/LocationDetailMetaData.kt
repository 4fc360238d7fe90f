/*
 * Holds two private integer constants that only this object can read.
 */
package unnamed

object LocationDetailMetaData {
    private const val VALUE_ONE: Int = 1
    private const val VALUE_TWO: Int = 2
}
