/*
 * Fetches hide-and-selected search options for one page size and query directly from the
 * mediator's service, with no reshaping.
 */
package unnamed

import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel

internal class HideAndSelectedLoader(
  private val `this$0`: PoiPagingRemoteMediator,
  private val `$pageSize`: Int,
  private val `$query`: String,
) {
  internal suspend fun load(): List<HideAndSelectedSearchOptionModel> =
      `this$0`.service.getHideAndSelectedOptions(`$pageSize`, `$query`)
}
