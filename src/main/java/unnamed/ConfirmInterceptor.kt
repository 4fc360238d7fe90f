// Stand-in for the album SDK's missing ConfirmInterceptor: may hold back a confirmed selection.
package unnamed

interface ConfirmInterceptor<DATA> {
    suspend fun canConfirm(items: List<DATA>, selectedOnly: List<DATA>, all: List<DATA>): Boolean
}
