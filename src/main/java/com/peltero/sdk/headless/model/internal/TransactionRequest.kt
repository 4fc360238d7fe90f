package com.peltero.sdk.headless.model.internal

import com.peltero.sdk.headless.model.transaction.PoiRequest
import kotlinx.serialization.Serializable

/**
 * A transaction request made up of a [PoiRequest.ActionNew], the [CardReadResult.Success] of the card read,
 * and the [sdkId] of the SDK sending it.
 */
@Serializable
internal data class TransactionRequest(
    val poiRequest: PoiRequest.ActionNew,
    val cardRead: CardReadResult.Success,
    val sdkId: String,
)
