package com.peltero.sdk.headless.model.transaction

/**
 * Return the [ActionType] of this [PoiRequest], or null if it is a [PoiRequest.Query] operation.
 */
val PoiRequest.actionType: ActionType?
    get() = when (this) {
        is PoiRequest.ActionAuthComp -> ActionType.AUTH_COMP
        is PoiRequest.ActionVoid -> ActionType.VOID
        is PoiRequest.ActionLinkedRefund -> ActionType.LINK_REFUND
        is PoiRequest.ActionAdjust -> ActionType.ADJUST
        is PoiRequest.ActionNew -> ActionType.NEW
        is PoiRequest.Query -> null
    }
