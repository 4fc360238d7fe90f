package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

/** Reports a news search (NewsSr1Module binds the analytics one). */
interface NewsSr1SearchTracker {
    fun trackSearch(
        searchKeys: List<SearchKeyInfo>,
        tagType: String?,
        tagId: Int,
        screenNameSuffix: String,
        isPreview: Boolean,
        isRelevant: Boolean,
        from: String
    )
}
