package unnamed

interface Fetcher<T> {
    /**
     * Suspends until the value of type T for the given id is available.
     */
    suspend fun fetch(id: Int): T
}
