/*
 * Supplies quick-search boosts for a region and limit as a Flow of a possibly null list.
 */
package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchBoostModel
import kotlinx.coroutines.flow.Flow

interface QuickSearchRepositoryMediator {

    fun getQuickSearchBoosts(refresh: Boolean, regionId: Int, limit: Int): Flow<List<QuickSearchBoostModel>?>
}
