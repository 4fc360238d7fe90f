/*
 * Handles the vote category list response. On a non-empty success it makes the first category the
 * selected search key, rebuilds tags and requests the POI list. A failure with a non-zero
 * pageOffset retries through fetchData, and any other failure records an error code.
 */
package com.norvitix.android.ui.activity.voting

import com.norvitix.android.network.models.VoteCategoryListResponse
import retrofit2.Response

internal suspend fun VotingCategoryTopViewModel.handleVoteCategoryResponse(response: Response<VoteCategoryListResponse>?) {
    if (response != null && response.isSuccessful) {
        val data = response.body()
        val categories = data?.result ?: emptyList()
        // A successful but empty result changes no other state; it only clears loading.
        if (categories.isNotEmpty()) {
            // handlePoiListResponse reads selectedSearchKey for its header, so it is set before
            // the POI list is fetched.
            selectedSearchKey = categories.first()
            // The copies mark only index 0 as selected and give every category the type "-1_-1".
            this.selectedKeysLiveData.value = categories.mapIndexed { index, item ->
                item.copy(
                    isSelect = index == 0,
                    type = "-1_-1"
                )
            }
            rebuildTags()
            fetchPoiList()
        } else {
            this.isLoading.value = false
        }
    } else if (this.pageOffset > 0) {
        fetchData()
    } else {
        this.errorCode.value = response?.code() ?: -1
        this.isLoading.value = false
    }
}
