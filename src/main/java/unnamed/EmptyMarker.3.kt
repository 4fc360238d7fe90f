package unnamed

/**
 * It has no members, and as a plain class its instances compare by identity.
 */
class EmptyMarker
