/*
 * Declares one mutable selected flag that implementers expose for reading and writing.
 */
package unnamed

interface Selectable {
    var selected: Boolean
}
