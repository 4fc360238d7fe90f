/*
 * Hands out one DataSource per DataModel, caching it in a map with weak keys so that entries can
 * be dropped once a model is unreachable. Each public builder wraps a callback, preprocessor,
 * fetcher or converter in a DataSource, but only on the first request for that model. Later calls
 * return the cached instance and never run the producer again.
 */
package unnamed

import java.util.WeakHashMap

val dataSourceCache: MutableMap<DataModel<*>, DataSource<*, *>> = WeakHashMap()

private inline fun <K : Any, V : Any> DataModel<Pair<K, V>>.getOrCreateDataSource(
        crossinline producer: () -> DataSource<K, V>,
): DataSource<K, V> {
    var dataSource: DataSource<*, *>? = dataSourceCache[this]
    if (dataSource == null) {
        dataSource = producer()
        dataSourceCache[this] = dataSource
    }
    // The map stores star-projected types, so the cached entry is cast back to the caller's key
    // and value types without a check.
    @Suppress("UNCHECKED_CAST")
    return dataSource as DataSource<K, V>
}

/**
 * 缓存key
 */
private fun DataModel<*>.cacheKey() = "${this::class.java}_${hashCode()}"

fun <K : Any, V : Any> callbackDataSource(
        callback: SubInfoCallback<K, V>,
): DataSource<K, V> {
    // Calling again with the same callback returns the first adapter instead of a new one.
    return callback.getOrCreateDataSource {
        CallbackAdapters.toDataSource(callback)
    }
}

fun <K : Any, V : Any> preprocessorDataSource(
        processor: FrameInfoPreprocessor<K, V>,
): DataSource<K, List<V>> {
    return processor.getOrCreateDataSource {
        // The value type is a List, one entry per preprocessed item for a key.
        PreprocessorAdapters.toDataSource(processor)
    }
}

fun <K : Any, V : Any, REQ : Any, RESP : Any> fetcherDataSource(
        next: RequestFetcher<K, V, REQ, RESP>,
): DataSource<K, V> {
    return next.getOrCreateDataSource {
        FetcherAdapters.toDataSource(next)
    }
}

fun <K : Any, V : Any, RESP : Any> converterDataSource(
        converter: Md5Holder<K, V, RESP>,
): DataSource<K, V> {
    return converter.getOrCreateDataSource {
        TextureLayoutMode.toDataSource(converter)
    }
}
