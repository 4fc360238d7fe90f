package unnamed

/**
 * The part of the map the camera shows: its four corners and the bounds around them.
 */
class MapRegion(
    private val nearLeft: LatLngPoint,
    private val nearRight: LatLngPoint,
    private val farLeft: LatLngPoint,
    private val farRight: LatLngPoint,
    private val bounds: MapLatLngBounds
) {
    fun nearLeft(): LatLngPoint = nearLeft
    fun nearRight(): LatLngPoint = nearRight
    fun farLeft(): LatLngPoint = farLeft
    fun farRight(): LatLngPoint = farRight
    fun bounds(): MapLatLngBounds = bounds
}
