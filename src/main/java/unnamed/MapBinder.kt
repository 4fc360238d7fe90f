package unnamed

/**
 * Told once a map is ready (MapHost.bindMap, MapSource.bindMap).
 */
fun interface MapBinder {
    fun bind(map: MapController)
}
