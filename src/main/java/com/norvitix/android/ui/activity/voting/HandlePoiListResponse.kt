/*
 * Turns a POI list response into the items shown by the voting category screen. A successful,
 * non-empty response refreshes the cached POI list in place. It then builds one header item
 * followed by one listing item per POI and publishes them to mutableOptions. An empty result sets
 * isEmpty and clears both lists, and a null or failed response records an error code. Loading is
 * cleared on every path.
 */
package com.norvitix.android.ui.activity.voting

import android.app.Application
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.norvitix.android.R
import com.norvitix.android.network.models.Sr1ListPoiModel
import kotlinx.coroutines.flow.update
import retrofit2.Response
import unnamed.DateTextFormatter
import unnamed.VotingUiModel
import java.util.Date

internal suspend fun VotingCategoryTopViewModel.handlePoiListResponse(response: Response<Sr1ListPoiModel>?) {
    if (response != null && response.isSuccessful) {
        val data = response.body()
        val poiList = data?.paginationResult?.results

        if (poiList != null && poiList.isNotEmpty()) {
            // clear and addAll change the existing list object in place, so nothing is stored if
            // poiListLiveData holds null.
            this.poiListLiveData.value?.clear()
            this.poiListLiveData.value?.addAll(poiList)

            val newItems = ArrayList<VotingUiModel.VotingItemUi>()

            // Header
            val info = selectedSearchKey
            val subtitle = this.subtitle.value
            // When there is no description, the first POI with a non-empty tagDesc supplies the
            // tag, and it stays null if none has one.
            val defaultTag = this.descriptionLiveData.value ?: poiList.find { !it.tagDesc.isNullOrEmpty() }?.tagDesc
            // With no end date in the extra data, the formatted current year followed by "-08-31"
            // is used.
            val votingEndDate = extraDataLiveData.value?.votingEndDate ?: (DateTextFormatter.formatCurrentYear() + "-08-31")
            val endDateText = getApplication<Application>().getString(R.string.voting_ranking_end_date, votingEndDate)
            val spannableEndDate = SpannableStringBuilder(endDateText)
            this.highlight.value?.let { text ->
                val index = spannableEndDate.indexOf(text)
                if (index > -1) {
                    val color = ContextCompat.getColor(getApplication<Application>().applicationContext, R.color.o)
                    spannableEndDate.setSpan(ForegroundColorSpan(color), index, index + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            newItems.add(
                VotingUiModel.VotingCategoryTopTitleUI(
                    searchKeyInfo = info,
                    timeDesc = subtitle,
                    voteTag = defaultTag,
                    voteCutOffDate = spannableEndDate,
                    voteEnable = this.enabledLiveData.value ?: false
                )
            )

            // POIs
            poiList.forEach { poi ->
                val action = openPoiAction(poi)
                val action2 = voteAction(poi)
                // Each item reads the enabled flag at build time, so a null flag disables voting
                // on every item.
                newItems.add(VotingUiModel.VotingSr1ListingItemUi(poi, this.enabledLiveData.value ?: false, action, action2))
            }

            this.mutableOptions.update {
                newItems
            }
        } else {
            this.isEmpty.value = true
            this.poiListLiveData.value = ArrayList()
            this.mutableOptions.update { ArrayList() }
        }
    } else {
        // A null response is recorded as -1 rather than an HTTP code.
        this.errorCode.value = response?.code() ?: -1
    }
    this.isLoading.value = false
}
