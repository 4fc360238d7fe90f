package com.norvitix.android.ui.activity.sr2.enlarge

import com.norvitix.android.network.models.PoiModel

/**
 * Emit [poi] on [ImageFragmentViewModel.poiFlow]; nothing is emitted when
 * [poi] is null.
 */
internal suspend inline fun ImageFragmentViewModel.emitPoiUpdate(poi: PoiModel?) {
    // A null poi emits nothing, so collectors keep what they last received.
    if (poi != null) {
        poiFlow.emit(poi)
    }
}
