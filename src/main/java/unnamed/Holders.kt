package unnamed

/** Wraps this fetcher as a [Decorated]. */
fun <K, V, RESP> BatchFetcher<K, V, RESP>.wrap(): Decorated<K, V> = BatchFetcher.Companion.Wrapper(this)

/**
 * Unchecked cast; RESP is not verified at runtime, so a mismatch appears at use.
 */
private fun <K, V, RESP> unwrapHolder(decorate: Decorated<K, V>): BatchFetcher<K, V, RESP> =
        decorate.delegate() as BatchFetcher<K, V, RESP>
