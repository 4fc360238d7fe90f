package unnamed

/** Loads the option metadata of one filter screen for a region. */
fun interface FilterDataLoader<T> {
    suspend fun getMetaData(regionId: Int): T
}
