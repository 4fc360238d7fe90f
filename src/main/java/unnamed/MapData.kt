/*
 * Declares a single-method contract that maps one MappedValue to another.
 */
package unnamed

interface MapData {
    fun transform(input: MappedValue): MappedValue
}
