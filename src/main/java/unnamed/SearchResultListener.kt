package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

/** Reports an explore/photo search (HomeExploreEatWhereModule binds the analytics one). */
interface SearchResultListener {
    fun onSearch(
        keys: List<SearchKeyInfo>,
        searchText: String?,
        sortId: Int,
        popularSearch: String,
        isPhotoAlbumSearch: Boolean,
        isDefault: Boolean,
        slideShowId: String
    )
}
