package com.norvitix.android.ui.activity.voting

import com.norvitix.android.network.models.PoiModel

// Posts a PoiModel into the poi flow via the accessgetDefaultAlphaAndScaleSpringp accessor.
internal suspend fun emitPoiModel(model: VotingCategoryTopViewModel, poi: PoiModel) {
    val flow = model.mutableVoteEvents
    // This must run in a coroutine; PoiEmitAction launches one for callers that are not suspend.
    flow.emit(poi)
}
