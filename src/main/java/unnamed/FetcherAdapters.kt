package unnamed

/**
 * Wraps a fetcher in an adapter so that it can be used as a data source.
 */
fun <K : Any, V : Any, REQ, RESP> asDecorate(
    controller: ModelFetcher<K, V, REQ, RESP>,
): DataSource<K, V> =
    ModelFetcher.Adapters.DataSourceAdapter(controller)

/**
 * Fails if source is not a ModelFetcher; REQ and RESP are erased, so mismatches surface later.
 */
@Suppress("UNCHECKED_CAST")
private fun <K : Any, V : Any, REQ, RESP> DataSource<K, V>.toController(): ModelFetcher<K, V, REQ, RESP> =
    source as ModelFetcher<K, V, REQ, RESP>
