package com.norvitix.android.ui.activity.voting

import androidx.lifecycle.viewModelScope

import com.norvitix.android.network.models.PoiModel

import kotlinx.coroutines.launch

// Launches a coroutine that posts a PoiModel into the poi flow.
internal class PoiEmitAction(
    private val model: VotingCategoryTopViewModel,
    private val poi: PoiModel
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once; the emit runs later and stops if viewModelScope is cancelled.
        model.viewModelScope.launch {
            emitPoiModel(model, poi)
        }
    }
}
