/*
 * Picks a cursor-backed page source to serve a given query request.
 */
package unnamed

interface CursorDataSourceFactory<DATA> {
    fun queryFor(request: QueryRequest): CursorDataSource<DATA>
}
