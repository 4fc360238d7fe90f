package unnamed;

/**
 * Declares no members; it serves only as a type to implement and check.
 */
interface Marker {
}
