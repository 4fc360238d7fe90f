/*
 * Decides whether an event, given its source string and integer type, is accepted.
 */
package unnamed

interface EventFilter {
    fun accept(source: String, eventType: Int): Boolean
}
