package unnamed

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.ui.activity.search.filter.data.model.NewsFilterResultModel
import androidx.room.Transaction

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

    /**
     * Stores every option of the four sections in one transaction (FilterBarOptionDao). appInfoId
     * and language are the region and request hash the options were tagged with.
     */
    @Transaction
    suspend fun saveResult(sr: NewsFilterResultModel?, appInfoId: Int, language: String) {
        if (sr == null) return
        saveOptions(listOfNotNull(sr.highlights, sr.recent, sr.keywords, sr.themes).flatten())
    }
}
