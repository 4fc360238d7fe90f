/*
 * Offers the headless SDK's transaction calls from one entry point; each suspend call goes
 * straight to GlueClient and returns its result unchanged.
 */
package com.peltero.sdk.headless

import com.peltero.sdk.headless.model.transaction.PoiRequest
import com.peltero.sdk.headless.model.transaction.Referencable
import com.peltero.sdk.headless.model.transaction.Transaction
import com.peltero.sdk.headless.service.GlueClient

object HeadlessService {
    suspend fun createAction(action: PoiRequest) = GlueClient.createAction(action)

    suspend fun getTransaction(reference: Referencable): Result<Transaction?> = GlueClient.getTransaction(reference)
}
