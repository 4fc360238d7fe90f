/*
 * Contract for objects that refresh themselves whenever update is called.
 */
package unnamed

interface Updatable {

    fun update()
}
