package unnamed;

/**
 * Declares no members; it only tags the types that implement it.
 */
interface MarkerInterface {
}
