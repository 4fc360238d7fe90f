package unnamed

/**
 * A map view that binds its map once it is ready (NorviTixMapView).
 */
interface MapSource {
    fun bindMap(binder: MapBinder)
}
