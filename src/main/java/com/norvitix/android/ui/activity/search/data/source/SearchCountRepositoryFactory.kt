/*
 * Picks one of six injected search-count repositories from an integer index and returns it as a
 * SearchCountRepository. The repositories come in by field injection after the empty injectable
 * constructor runs, so repositoryAt must be called only after injection; otherwise reading a
 * lateinit field throws UninitializedPropertyAccessException.
 */
package com.norvitix.android.ui.activity.search.data.source

import androidx.annotation.IntDef
import javax.inject.Inject
import unnamed.ExploreSearchCountRepository
import unnamed.NewsPoiSearchCountRepository
import unnamed.NewsSearchCountRepository
import unnamed.NormalSearchCountRepository
import unnamed.OfferSearchCountRepository
import unnamed.PhotoSearchCountRepository
import unnamed.SearchCountRepository

class SearchCountRepositoryFactory @Inject constructor() {

    companion object {

        @IntDef(
            NORMAL_SEARCH_INDEX,
            NEWS_SEARCH_INDEX,
            NEWS_POI_SEARCH_INDEX,
            OFFER_SEARCH_INDEX,
            PHOTO_SEARCH_INDEX,
            EXPLORE_SEARCH_INDEX
        )
        /**
         * SOURCE retention keeps the annotation out of the compiled output, so it only lets lint
         * flag unlisted index values; any Int still compiles.
         */
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
        annotation class SearchCountParameter

        /**
         * The six values are distinct because each one selects its own branch in repositoryAt.
         */
        const val NORMAL_SEARCH_INDEX = 0
        const val NEWS_SEARCH_INDEX = 1
        const val NEWS_POI_SEARCH_INDEX = 2
        const val OFFER_SEARCH_INDEX = 3
        const val PHOTO_SEARCH_INDEX = 4
        const val EXPLORE_SEARCH_INDEX = 5
    }

    @Inject
    lateinit var normalSearchCountRepository: NormalSearchCountRepository

    @Inject
    lateinit var newsSearchCountRepository: NewsSearchCountRepository

    @Inject
    lateinit var newsPoiSearchCountRepository: NewsPoiSearchCountRepository

    @Inject
    lateinit var offerSearchCountRepository: OfferSearchCountRepository

    @Inject
    lateinit var photoSearchCountRepository: PhotoSearchCountRepository

    @Inject
    lateinit var exploreSearchCountRepository: ExploreSearchCountRepository

    /**
     * For example, an index of 3 returns the offer repository. An unlisted value such as 6 or -1
     * falls to the else branch and returns the same normal repository as 0.
     */
    fun repositoryAt(@SearchCountParameter searchIndex: Int): SearchCountRepository {
        return when (searchIndex) {
            EXPLORE_SEARCH_INDEX -> exploreSearchCountRepository
            NORMAL_SEARCH_INDEX -> normalSearchCountRepository
            NEWS_SEARCH_INDEX -> newsSearchCountRepository
            NEWS_POI_SEARCH_INDEX -> newsPoiSearchCountRepository
            OFFER_SEARCH_INDEX -> offerSearchCountRepository
            PHOTO_SEARCH_INDEX -> photoSearchCountRepository
            else -> normalSearchCountRepository
        }
    }
}
