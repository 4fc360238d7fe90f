package unnamed;

/**
 * Declares no members; implementing types are only tagged by it.
 */
public interface Marker {}
