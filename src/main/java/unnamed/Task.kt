/*
 * Declares a unit of work that is run through a single method.
 */
package unnamed

interface Task {
    fun run()
}
