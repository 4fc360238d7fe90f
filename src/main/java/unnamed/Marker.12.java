package unnamed;

/**
 * Declares no members; it serves only as a type tag.
 */
interface Marker {}
