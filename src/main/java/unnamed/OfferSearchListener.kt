package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

/** Reports an offer search (OfferSr1Module binds the analytics one). */
interface OfferSearchListener {
    fun onSearch(
        searchKeys: List<SearchKeyInfo>,
        keyword: String?,
        index: Int,
        pageName: String,
        isRestaurant: Boolean,
        isLoadMore: Boolean,
        sortOption: String
    )
}
