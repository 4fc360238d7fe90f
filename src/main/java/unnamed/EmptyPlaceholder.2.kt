package unnamed

/**
 * Declares no members and has no behaviour of its own.
 */
class EmptyPlaceholder
