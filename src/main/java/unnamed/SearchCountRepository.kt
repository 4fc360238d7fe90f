package unnamed

/** The number of results a search with these request parameters would give. */
interface SearchCountRepository {
    suspend fun getCount(params: Map<String, String>): Int
}
