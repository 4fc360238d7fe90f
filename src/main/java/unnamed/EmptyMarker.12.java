package unnamed;

/**
 * Declares no members, so only the type itself can be used.
 */
class EmptyMarker {
}
