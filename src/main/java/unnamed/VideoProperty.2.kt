/*
 * Declares VideoProperty, a generic interface over T with no members.
 */
package unnamed

interface VideoProperty<T>
