/*
 * Runs a query request and returns its values as a keyed result.
 */
package unnamed

interface KeyedLoader<KEY, VALUE> {
    fun load(request: QueryRequest): KeyedResult<KEY, VALUE>
}
