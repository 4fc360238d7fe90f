package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuickSearchTipsRepositoryImpl(
    private val api: QuickSearchTipsApi?,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : QuickSearchTipsRepository {

    override suspend fun loadTips(page: Int, keyword: String?, districtId: Int?): QuickSearchTipsHolderModel {
        return withContext(dispatcher) {
            try {
                // A district id of 0 is sent as null
                val resolvedDistrict = if (districtId == 0) null else districtId
                val response = api?.getTips(page, keyword, resolvedDistrict)
                when {
                    // A null api gives a null response, reported with the same errorCode -1 as a
                    // thrown exception.
                    response == null -> QuickSearchTipsHolderModel().apply { errorCode = -1 }
                    // A successful response with an empty body yields a default model with no
                    // error code set.
                    response.isSuccessful -> response.body() ?: QuickSearchTipsHolderModel()
                    else -> QuickSearchTipsHolderModel().apply { errorCode = response.code() }
                }
            } catch (e: Exception) {
                // Any exception from the call or from reading the response maps to errorCode -1,
                // so callers never see a throw.
                QuickSearchTipsHolderModel().apply { errorCode = -1 }
            }
        }
    }

    override suspend fun saveTips(tips: List<QuickSearchTipModel>?) = Unit

    override suspend fun recordTipView(tipId: Int, position: Int) {
        // This runs on the caller's context, not on dispatcher; a null api makes it a no-op.
        api?.markTipViewed(tipId)
    }

    override suspend fun updateTip(tipId: Int, term: String?, argModel: QuickSearchTipsHolderModel?) = Unit

    override suspend fun fetchTipList(page: Int, size: Int, msgErrorCode: Int): List<QuickSearchTipModel>? = null
}
