package unnamed;

/**
 * General interface for markers.
 */
interface Marker
{

}
