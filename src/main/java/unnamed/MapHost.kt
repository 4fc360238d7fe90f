package unnamed

/**
 * A map fragment that binds its map once it is ready (NorviTixMapFragment).
 */
interface MapHost {
    fun bindMap(binder: MapBinder)
}
