/*
 * Holds one shared LibraryLoader that Java code reaches through LibraryHolder.
 */
@file:JvmName("LibraryHolder")

package unnamed

val loader = LibraryLoader()

private fun reset() {

}
