/*
 * Declares an empty class with no constructor parameters, members or explicit supertype.
 */
package unnamed

class ScrollUpPlaceholder
