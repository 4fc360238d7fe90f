/*
 * Declares a class with no members and no state.
 */
package unnamed

class EmptyHolder
