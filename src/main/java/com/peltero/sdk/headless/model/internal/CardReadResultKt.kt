/*
 * Maps the kernel's transaction result onto the SDK's CardReadResult, choosing Success or Failure
 * from the outcome code.
 */
package com.peltero.sdk.headless.model.internal

import com.peltero.MineHades.vo.MhdEmvTransResult
import com.peltero.sdk.headless.model.transaction.CvmPerformed
import com.peltero.sdk.headless.model.transaction.EntryMode
import com.peltero.sdk.headless.model.transaction.PaymentMethod
import kotlin.text.toHexString

internal fun MhdEmvTransResult.toCardReadResult(): CardReadResult {
    // Only the exact string "0" yields Success, and any other outcome code, such as "1", goes to
    // Failure.
    return if (outComeCode == "0") {
        // Entry mode is always NFC here, and brand and CVM are translated by extension functions
        // scoped to PaymentMethod and CvmPerformed.
        CardReadResult.Success(
            respCode = outComeCode,
            respMessage = outComeMessage,
            sdkTranId = sdkTxnId,
            paymentMethod = PaymentMethod.run { cardBrand.fromSdkToPaymentMethod() },
            entryMode = EntryMode.NFC,
            maskedPan = maskedPan,
            needOnline = isNeedOnline,
            cvmPerformed = CvmPerformed.run { cardCVM.fromSdkToCvmPerformed() },
            cardKsn = cardKeyId,
            pinKsn = pinKeyId,
            panToken = pinBlockPan,
            emvData = kernelInfoData.mapValues { (_, v) -> v.toHexString() },
        )
    } else {
        // Failure keeps only the code, the message and the kernel data, with each kernel value
        // turned into a hex string under its unchanged key.
        CardReadResult.Failure(
            respCode = outComeCode,
            respMessage = outComeMessage,
            emvData = kernelInfoData.mapValues { (_, v) -> v.toHexString() },
        )
    }
}
