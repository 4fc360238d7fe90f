/*
 * Defines what the host application must answer during a transaction: a key lookup answers by its
 * return value, while the data storage and extended logging requests are answered by calling the
 * response function passed in.
 */
package com.talrolio.mpos.sdk.transaction

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/** What the application answers for a running transaction: keys, messages, data storage, the outcome. */
interface TransactionHandler {
    /**
     * The key is named by the card's RID and public key index, and the return type allows null.
     */
    fun onCAPKeyRequest(transaction: Transaction, rid: String, keyIndex: String): TerminalCAPublicKey?

    fun onUIRequest(transaction: Transaction, uiRequest: UiRequest)

    /**
     * The request's PDOL, Card Feature Descriptor and Data Storage Directory are read from the
     * processing data, and each is null when the card has not given it.
     */
    fun onDataStorageProcessingRequest(request: DataStorageRequest, response: (DataStorageResponse) -> Unit)

    fun onExtendedLoggingDataProcessingRequest(request: ExtendedLoggingDataRequest, response: (ExtendedLoggingDataResponse) -> Unit)

    fun onComplete(transaction: Transaction, outcome: TransactionOutcome)
}
