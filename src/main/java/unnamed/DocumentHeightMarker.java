package unnamed;

/**
 * Marker interface.
 */
interface DocumentHeightMarker {
}
