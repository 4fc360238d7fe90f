/*
 * Local Room-backed source of restaurant tips. Reads run on the injected dispatcher, which is IO
 * unless a test supplies another. A read returns the requested page of tips wrapped in a response,
 * or null when nothing is stored. A save replaces the tips stored for one page and search text.
 */
package unnamed

import androidx.room.withTransaction
import com.norvitix.android.network.models.RestaurantListResponse
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.norvitix.android.ui.activity.search.social.data.source.db.SelectRestaurantTipDb
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores and reads restaurant tips in the local Room database.
 */
internal class SelectRestaurantTipLocalDataSource(
  private val db: SelectRestaurantTipDb,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : SelectRestaurantTipDataSource {

  private val dao = db.selectRestaurantTipDao()

  override suspend fun getRestaurants(
    limit: Int,
    offset: String,
    sortBy: String?,
    isFilterApplied: Boolean?,
    hasAd: Boolean?
  ): RestaurantListResponse? {
    return withContext(ioDispatcher) {
      // A null or empty result becomes null rather than an empty response, so callers can treat it
      // as "nothing cached".
      dao.getTips(limit, offset, 11, 0)?.takeIf { it.isNotEmpty() }?.let {
        RestaurantListResponse(it)
      }
    }
  }

  override suspend fun saveRestaurants(
    restaurants: List<QuickSearchTipModel>,
    page: Int,
    searchText: String
  ) {
    // Delete and insert share one transaction. Readers therefore never see a page that has been
    // cleared but not yet refilled, and a failed insert rolls back the delete.
    db.withTransaction {
      dao.deleteTips(page, searchText, 11)
      dao.insertTips(restaurants)
    }
  }

}
