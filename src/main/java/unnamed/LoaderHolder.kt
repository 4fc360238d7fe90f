/*
 * Keeps a single LibraryLoader, created when LoaderHolder is first accessed.
 */
package unnamed

object LoaderHolder{
    val instance: LibraryLoader = LibraryLoader()

    private fun reset() {}

}
