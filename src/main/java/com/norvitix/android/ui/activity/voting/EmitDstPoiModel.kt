package com.norvitix.android.ui.activity.voting

import com.norvitix.android.network.models.PoiModel

// Posts a PoiModel into the flow returned by the dstDuration accessor.
internal suspend fun emitDstPoiModel(model: VotingCategoryTopViewModel, poi: PoiModel) {
    val flow = model.mutableVoteUpdates
    // This must run in a coroutine; DstPoiEmitAction supplies one for plain callers.
    flow.emit(poi)
}
