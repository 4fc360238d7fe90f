package com.norvitix.android.ui.activity.voting

import com.norvitix.android.network.models.VoteStatusChangedResponse

import retrofit2.Response

// Clears the loading state and passes a VoteStatusChangedResponse (or -1/false/null when there
// is no response) to the callback.
internal fun notifyVoteStatusResponse(
    model: VotingCategoryTopViewModel,
    response: Response<VoteStatusChangedResponse>?,
    headers: VotingSr1ListingViewModel.VoteCallback
) {
    // The loading flag resets first, even when the call produced no response at all.
    model.votingLiveData.value = false
    if (response == null) {
        // A missing response reports code -1, not successful, with no body.
        headers.onVoteResult(-1, false, null)
    } else {
        headers.onVoteResult(response.code(), response.isSuccessful, response.body())
    }
}
