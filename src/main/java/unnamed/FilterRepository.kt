package unnamed

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.ui.activity.search.filter.data.model.NewsFilterResultModel

interface FilterRepository {
    suspend fun saveOptions(options: List<FilterBarOptionModel>)

    /**
     * Options are deleted and read per appInfoId and language pair.
     */
    suspend fun deleteOptions(
        appInfoId: Int,
        language: String,
    )

    /**
     * The list may be null, and so may any entry in it.
     */
    suspend fun getOptions(
        appInfoId: Int,
        language: String,
    ): List<FilterBarOptionModel?>?

    suspend fun saveResult(sr: NewsFilterResultModel?, appInfoId: Int, language: String)
}
