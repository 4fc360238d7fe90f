/*
 * Serializable record of one action on a transaction, with its type, status, amount and
 * timestamps.
 */
package com.peltero.sdk.headless.model.transaction

import kotlinx.serialization.Serializable

/**
 * Only reason and the host response fields have defaults; updatedAt is nullable but has none, so
 * it must be supplied.
 */
@Serializable
data class Action(
    val actionId: String,
    val trace: String,
    val actionType: ActionType,
    val actionStatus: ActionStatus,
    val requestId: String,
    val tranId: String,
    val reason: String? = null,
    val hostRespCode: String? = null,
    val hostRespCodeMessage: String? = null,
    val amount: Amount,
    val createdAt: String,
    val updatedAt: String?
)
