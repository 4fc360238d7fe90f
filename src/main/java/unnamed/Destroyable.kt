/*
 * Declares one callback, onDestroy, that implementing classes must provide.
 */
package unnamed

interface Destroyable {
    fun onDestroy()
}
