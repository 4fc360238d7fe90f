/*
 * Serves quick-search tips from a remote source and a local store behind one repository.
 * getQuickSearchTips can fetch from remote first. It then stamps each tip in every category with
 * its position, region, keyword, a numeric category type and the entry point, saves the response
 * locally and reads back from the local store. The raw remote response is returned only when that
 * local read is empty. The other methods work on local lists keyed by type 8 when online and 9
 * otherwise, and refreshTips saves before reading back.
 */
package unnamed

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel

class QuickSearchTipRepositoryImpl(
    private val remoteDataSource: QuickSearchTipDataSource,
    private val localDataSource: QuickSearchTipDataSource
) : QuickSearchTipRepository {
    companion object {
        /**
         * Stored as apiEntryPoint whenever the caller passes null, so tagged tips from a null
         * entry point are saved with 0.
         */
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Returns the local read unless it is empty and a remote fetch was made, in which case the
     * remote response is returned. For example, with remote true, a remote response carrying an
     * errorCode and an empty local store, the caller gets that error response. With remote false,
     * the result is always the local read.
     */
    override suspend fun getQuickSearchTips(
        remote: Boolean,
        regionId: Int,
        keyword: String,
        apiEntryPoint: Int?
    ): QuickSearchTipsHolderModel {
        val errorModel = if (remote) {
            // A blank keyword is sent to the remote as null, but the save and the local fetch
            // below still use the keyword exactly as passed, including blank strings.
            val remoteResponse = remoteDataSource.fetchTips(regionId, if (keyword.isNotBlank()) keyword else null, apiEntryPoint = apiEntryPoint)
            // Only a successful, non-empty response is tagged and cached
            if (remoteResponse.errorCode == null && !remoteResponse.isEmpty()) {
                // apply stamps the remote response in place and passes that same object to
                // saveTips, so the value returned at the end of this branch carries the stamps
                // too.
                localDataSource.saveTips(regionId, keyword, remoteResponse.apply {
                    // indexInResponse keeps the order within each category. For example, the third
                    // restaurant tip gets index 2 and type 1, while the third offer gets index 2
                    // and type 2.
                    cuisinesAndDishes?.forEachIndexed { index, tipModel ->
                        tipModel.indexInResponse = index
                        tipModel.regionId = regionId
                        tipModel.keyword = keyword
                        tipModel.quickSearchTipType = 0
                        tipModel.apiEntryPoint = apiEntryPoint ?: DEFAULT_VALUE
                    }
                    restaurants?.forEachIndexed { index, restaurantTipModel ->
                        restaurantTipModel.indexInResponse = index
                        restaurantTipModel.regionId = regionId
                        restaurantTipModel.keyword = keyword
                        restaurantTipModel.quickSearchTipType = 1
                        restaurantTipModel.apiEntryPoint = apiEntryPoint ?: DEFAULT_VALUE
                    }
                    offers?.forEachIndexed { index, promotionTipModel ->
                        promotionTipModel.indexInResponse = index
                        promotionTipModel.regionId = regionId
                        promotionTipModel.keyword = keyword
                        promotionTipModel.quickSearchTipType = 2
                        promotionTipModel.apiEntryPoint = apiEntryPoint ?: DEFAULT_VALUE
                    }
                    news?.forEachIndexed { index, newsTipModel ->
                        newsTipModel.indexInResponse = index
                        newsTipModel.regionId = regionId
                        newsTipModel.keyword = keyword
                        newsTipModel.quickSearchTipType = 3
                        newsTipModel.apiEntryPoint = apiEntryPoint ?: DEFAULT_VALUE
                    }
                    others?.forEachIndexed { index, othersTipModel ->
                        othersTipModel.indexInResponse = index
                        othersTipModel.regionId = regionId
                        othersTipModel.keyword = keyword
                        othersTipModel.quickSearchTipType = 4
                        othersTipModel.apiEntryPoint = apiEntryPoint ?: DEFAULT_VALUE
                    }
                    districts?.forEachIndexed { index, districtTipModel ->
                        districtTipModel.indexInResponse = index
                        districtTipModel.regionId = regionId
                        districtTipModel.keyword = keyword
                        districtTipModel.quickSearchTipType = 5
                        districtTipModel.apiEntryPoint = apiEntryPoint ?: DEFAULT_VALUE
                    }
                    landmarks?.forEachIndexed { index, landMarkTipModel ->
                        landMarkTipModel.indexInResponse = index
                        landMarkTipModel.regionId = regionId
                        landMarkTipModel.keyword = keyword
                        landMarkTipModel.quickSearchTipType = 6
                        landMarkTipModel.apiEntryPoint = apiEntryPoint ?: DEFAULT_VALUE
                    }
                    popular?.forEachIndexed { index, popularTipModel ->
                        popularTipModel.indexInResponse = index
                        popularTipModel.regionId = regionId
                        popularTipModel.keyword = keyword
                        popularTipModel.quickSearchTipType = 7
                        popularTipModel.apiEntryPoint = apiEntryPoint ?: DEFAULT_VALUE
                    }
                    // Recent tips are tagged differently from the other categories: they get an
                    // empty keyword and no apiEntryPoint. Their type 9 is the same type that
                    // getCachedTips, refreshTips and clearTips use when offline.
                    recent?.forEachIndexed { index, recentTipModel ->
                        recentTipModel.indexInResponse = index
                        recentTipModel.regionId = regionId
                        recentTipModel.keyword = ""
                        recentTipModel.quickSearchTipType = 9
                    }
                    cuisines?.forEachIndexed { index, cuisineTipModel ->
                        cuisineTipModel.indexInResponse = index
                        cuisineTipModel.regionId = regionId
                        cuisineTipModel.keyword = keyword
                        cuisineTipModel.quickSearchTipType = 10
                        cuisineTipModel.apiEntryPoint = apiEntryPoint ?: DEFAULT_VALUE
                    }
                    location?.forEachIndexed { index, locationTipModel ->
                        locationTipModel.indexInResponse = index
                        locationTipModel.regionId = regionId
                        locationTipModel.keyword = keyword
                        locationTipModel.quickSearchTipType = 12
                        locationTipModel.apiEntryPoint = apiEntryPoint ?: DEFAULT_VALUE
                    }
                    custom?.forEachIndexed { index, custom ->
                        custom.indexInResponse = index
                        custom.regionId = regionId
                        custom.keyword = keyword
                        custom.quickSearchTipType = 13
                        custom.apiEntryPoint = apiEntryPoint ?: DEFAULT_VALUE
                    }
                })
            }
            // Kept even when it has an errorCode or is empty, because it is only the fallback
            // value checked below.
            remoteResponse
        } else null

        // Read in both modes and after the save, so a successful remote result reaches the caller
        // through the local store.
        val localResponse = localDataSource.fetchTips(regionId, keyword, apiEntryPoint = apiEntryPoint)
        // Fall back to the remote response when nothing is cached locally
        if (localResponse.isEmpty() && errorModel != null && remote) {
            // This remote response may be unsaved because it failed or was empty.
            return errorModel
        }
        return localResponse
    }

    override suspend fun getCachedTips(
        regionId: Int,
        online: Boolean,
        watchUpdate: Int
    ): MutableList<QuickSearchTipModel> {
        // Reads type 8 when online and 9 otherwise, matching the types written by refreshTips.
        return localDataSource.getTipsByType(
            regionId,
            if (online) 8 else 9,
            watchUpdate = 0
        )
    }

    override suspend fun refreshTips(
        regionId: Int,
        online: Boolean,
        response: List<QuickSearchTipModel>,
        watchUpdate: Int,
    ): MutableList<QuickSearchTipModel> {
        // Chosen the same way as in getCachedTips so a later cached read returns this refreshed
        // list.
        val quickSearchType = if (online) 8 else 9
        // Mutates the caller's models in place. indexInResponse is not assigned here, and the
        // empty keyword matches how recent tips are tagged.
        response.forEach {
            it.regionId = regionId
            it.keyword = ""
            it.quickSearchTipType = quickSearchType
        }
        // Saved before the read so the returned list includes these entries.
        localDataSource.saveTipList(response)
        return localDataSource.getTipsByType(
            regionId,
            quickSearchType,
            watchUpdate = watchUpdate
        )
    }

    override suspend fun clearTips(online: Boolean, regionId: Int) {
        // Online clearing only touches the local type 8 entries.
        if (online) {
            localDataSource.deleteTipsByType(regionId, 8)
        } else {
            // Offline clearing removes type 9 from both the local and the remote source.
            localDataSource.deleteTipsByType(regionId, 9)
            remoteDataSource.deleteTipsByType(regionId, 9)
        }
    }

}
