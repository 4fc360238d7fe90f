package unnamed;

/**
 * Empty type used purely as a marker.
 */
interface Marker{
}
