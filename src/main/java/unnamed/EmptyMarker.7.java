package unnamed;

/**
 * Declares no members and no body, so it carries no state or behaviour.
 */
class EmptyMarker {
}
