package com.norvitix.android.ui.activity.voting

import com.norvitix.android.network.models.VoteCategoryListResponse
import retrofit2.Response

internal suspend fun VotingCategoryTopViewModel.handleVoteCategoryResponse(response: Response<VoteCategoryListResponse?>?) {
    if (response != null && response.isSuccessful) {
        val data = response.body()
        val categories = data?.result ?: emptyList()
        // A successful but empty result changes no state, so loading stays as it was.
        if (categories.isNotEmpty()) {
            selectCategory(categories.first())
            // Only the first category is marked selected, and every copy gets districtId "-1_-1"
            // before the POIs are refreshed.
            this.categories.value = categories.mapIndexed { index, item ->
                item.copy(
                    isSelected = index == 0,
                    districtId = "-1_-1"
                )
            }
            afterCategoriesLoaded()
            refreshPois()
        }
    } else if (this.pageIndex > 0) {
        loadMore()
    } else {
        this.errorCode.value = response?.code() ?: -1
        this.loading.value = false
    }
}
