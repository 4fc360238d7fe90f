package com.norvitix.android.ui.activity.voting

import androidx.lifecycle.viewModelScope

import com.norvitix.android.network.models.PoiModel

import kotlinx.coroutines.launch

// Launches a coroutine that posts a PoiModel into the flow returned by the dstDuration accessor.
internal class DstPoiEmitAction(
    private val model: VotingCategoryTopViewModel,
    private val poi: PoiModel
) : () -> Unit {
    override fun invoke() {
        // This is fire-and-forget: invoke returns before the emit, and no result reaches the
        // caller.
        model.viewModelScope.launch {
            emitDstPoiModel(model, poi)
        }
    }
}
