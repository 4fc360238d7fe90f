package com.peltero.sdk.headless.model.internal

import com.peltero.MineHades.vo.MhdEmvTransResult
import com.peltero.sdk.headless.model.transaction.CvmPerformed
import com.peltero.sdk.headless.model.transaction.EntryMode
import com.peltero.sdk.headless.model.transaction.PaymentMethod
import kotlin.text.toHexString

internal fun MhdEmvTransResult.toCardReadResult(): CardReadResult {
    // Only the exact string "0" counts as success; any other outcome code becomes a Failure.
    return if (outComeCode == "0") {
        // Entry mode is always NFC here, whatever the card brand or CVM.
        CardReadResult.Success(
            outComeCode = outComeCode,
            outComeMessage = outComeMessage,
            sdkTxnId = sdkTxnId,
            paymentMethod = PaymentMethod.fromSdkToPaymentMethod(cardBrand),
            entryMode = EntryMode.NFC,
            maskedPan = maskedPan,
            needOnline = isNeedOnline,
            cvmPerformed = CvmPerformed.fromSdkToCvmPerformed(cardCVM),
            cardKeyId = cardKeyId,
            pinKeyId = pinKeyId,
            pinBlockPan = pinBlockPan,
            kernelInfoData = kernelInfoData.mapValues { (_, v) -> v.toHexString() },
        )
    } else {
        // Kernel data keeps its keys, with byte values rendered as hex strings.
        CardReadResult.Failure(
            outComeCode = outComeCode,
            outComeMessage = outComeMessage,
            kernelInfoData = kernelInfoData.mapValues { (_, v) -> v.toHexString() },
        )
    }
}
