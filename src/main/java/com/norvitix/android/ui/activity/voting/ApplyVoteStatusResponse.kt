package com.norvitix.android.ui.activity.voting

import com.norvitix.android.network.models.VoteStatusChangedResponse

import retrofit2.Response

// Clears the loading state and passes a VoteStatusChangedResponse (or -1/false/null when there
// is no response) to the callback.
internal fun applyVoteStatusResponse(
    model: VotingCategoryTopViewModel,
    response: Response<VoteStatusChangedResponse>?,
    headers: VotingSr1ListingViewModel.VoteCallback
) {
    // Loading is cleared before the callback runs, whether or not a response arrived.
    model.votingLiveData.value = false
    if (response == null) {
        // -1 stands for no response, so it cannot be mistaken for an HTTP status.
        headers.onVoteResult(-1, false, null)
    } else {
        headers.onVoteResult(response.code(), response.isSuccessful, response.body())
    }
}
