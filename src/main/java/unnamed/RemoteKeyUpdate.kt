/*
 * Caches one page of results and then stores a remote key that records the query and the next page
 * token.
 */
package unnamed

import com.norvitix.android.network.models.RemoteKeyModel
import com.norvitix.android.ui.activity.home.chart.eatwhere.data.model.HomeExploreEatWhereModel

internal class RemoteKeyUpdate(
    private val `$this`: PoiPagingRemoteMediator,
    private val `$data`: HomeExploreEatWhereModel,
    private val `$query`: String,
    private val `$isSearch`: Boolean,
) {
  internal suspend fun execute() {
    // The page is cached first, so the key is saved only after that write returns.
    `$this`.service.cachePoiPage(`$data`, `$this`.pageSize, `$query`)
    val nextPage = `$data`.paginationResult.pageToken
    // Searches save a null selected id; any other call records the current value of
    // selectedIdState with the key.
    val currentSelectedId = if (!`$isSearch`) {
      `$this`.selectedIdState.value
    } else {
      null
    }
    `$this`.service.saveRemoteKey(RemoteKeyModel(`$query`, currentSelectedId, nextPage))
  }
}
