package com.peltero.sdk.headless.service

import com.peltero.sdk.headless.model.internal.DeviceParam
import com.peltero.sdk.headless.model.internal.InitialKey
import com.peltero.sdk.headless.model.internal.InitialKeyRequest
import com.peltero.sdk.headless.model.internal.TransactionRequest
import com.peltero.sdk.headless.model.transaction.PoiRequest
import com.peltero.sdk.headless.model.transaction.Referencable
import com.peltero.sdk.headless.model.transaction.Transaction
import java.net.ConnectException
import unnamed.IdFactory

/**
 * Every request id is the generated id with a "req_" prefix.
 */
internal fun getRequestId() = "req_${IdFactory.Default.generate()}"

private const val XMineSecCustomerId = "x-minesec-customer-id"

private const val XMineSecRequestId = "x-minesec-request-id"

private const val XMineSecTestCase = "x-minesec-test-case"

/**
 * Stand-in for the SoftPOS host API client (profiles, transactions, actions, initial keys, signatures).
 * The payment host is not part of this build: every call fails as an unreachable host
 * (ConnectException), which the callers report as HeadlessError.ConnectionTimeout or a failed step.
 */
internal object GlueClient {
    private fun <T> unreachable(call: String): Result<T> =
        Result.failure(ConnectException("SoftPOS host not available: $call"))

    suspend fun getDeviceParam(profileId: String): Result<DeviceParam> = unreachable("profile $profileId")

    suspend fun getTransaction(reference: Referencable): Result<Transaction> = unreachable("transaction $reference")

    suspend fun createAction(action: PoiRequest): Result<Transaction> = unreachable("action")

    suspend fun createTransaction(request: TransactionRequest, requestId: String): Result<Transaction> =
        unreachable("transaction $requestId")

    suspend fun getWrappedIk(request: InitialKeyRequest): Result<InitialKey> = unreachable("initial key ${request.deviceKeyType}")

    suspend fun uploadSignature(tranId: String, signature: String): Result<Unit> = unreachable("signature $tranId")
}
