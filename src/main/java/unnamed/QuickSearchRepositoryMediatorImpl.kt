/*
 * Each collection of the flow emits one list read from the local repository; when isLocal is true
 * it first loads from the remote one and, if that returns non-null, saves it locally under offset.
 */
package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchBoostModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class QuickSearchRepositoryMediatorImpl(
    private val localRepository: QuickSearchRepository,
    private val remoteRepository: QuickSearchRepository,
) : QuickSearchRepositoryMediator {
    override fun getQuickSearchBoosts(isLocal: Boolean, offset: Int, limit: Int): Flow<List<QuickSearchBoostModel>?> {
        return flow {
            if (isLocal) {
                val boosts = remoteRepository.loadBoosts(offset, limit)
                if (boosts != null) {
                    // Each boost records its position in the reply, and its categories take its
                    // poiId as their id before saving.
                    boosts.forEachIndexed { idx, boost -> boost.indexInResponse = idx; boost.categories?.forEach { it.id = boost.poiId } }
                    localRepository.saveBoosts(offset, boosts)
                }
            }
            emit(localRepository.loadBoosts(offset, limit))
        }
    }
}
