/*
 * A functional interface whose tryRun takes an action and returns a Boolean.
 */
package unnamed

fun interface Debouncer {
    fun tryRun(action: () -> Unit): Boolean
}
