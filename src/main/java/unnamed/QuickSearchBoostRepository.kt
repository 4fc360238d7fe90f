package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchBoostModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class QuickSearchBoostRepository(
    private val primarySource: BoostDataSource,
    private val secondarySource: BoostDataSource,
) : QuickSearchBoostSource {
    /**
     * Emits from the primary source every time. A local fetch first saves the secondary page
     * there, so the emitted page includes it. A null secondary page saves nothing.
     */
    override fun fetchBoosts(isLocal: Boolean, offset: Int, limit: Int): Flow<List<QuickSearchBoostModel?>?> {
        return flow {
            if (isLocal) {
                val boosts = secondarySource.loadBoosts(offset, limit)
                if (boosts != null) {
                    // Each boost records its position within this page, and its categories take
                    // the boost's poiId, before saving.
                    boosts.forEachIndexed { idx, boost -> boost.indexInResponse = idx; boost.categories?.forEach { it.id = boost.poiId } }
                    primarySource.saveBoosts(offset, boosts)
                }
            }
            emit(primarySource.loadBoosts(offset, limit))
        }
    }
}
