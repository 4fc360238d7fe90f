/*
 * Builds a new paging source from the mediator's service on each call, and first refreshes the
 * shared filter and option states unless it serves a search.
 */
package unnamed

import androidx.paging.PagingSource

import com.norvitix.android.network.models.PoiLightModel

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.update

internal class PagingSourceProvider(
  private val `$isSearch`: Boolean,
  private val `this$0`: PoiPagingRemoteMediator,
  private val `$pageSize`: Int,
  private val `$query`: String,
) {
  public operator fun invoke(): PagingSource<Int, PoiLightModel> {
    // Outside of search, the filter and option states are reloaded before a new source is made.
    if (!`$isSearch`) {
      // runBlocking holds the calling thread until each load finishes, so both states are set
      // before the source is returned; each update ignores the previous value.
      `this$0`.filterState.update { runBlocking { FilterOptionsLoader(`this$0`, `$pageSize`, `$query`).load() } }
      `this$0`.optionsState.update {
        runBlocking { HideAndSelectedLoader(`this$0`, `$pageSize`, `$query`).load() }
      }
    }
    // A null source from the service throws here.
    return `this$0`.service.getPagingSource(`$pageSize`, `$query`)!!
  }
}
