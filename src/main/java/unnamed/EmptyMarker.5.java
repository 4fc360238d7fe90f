package unnamed;

/**
 * Declares no members, so an instance carries no state beyond identity.
 */
public class EmptyMarker {
}
