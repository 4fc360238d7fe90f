package unnamed;

/**
 * Declares no members and carries no state or behavior.
 */
public class EmptyMarker {}
