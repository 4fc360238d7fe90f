package com.talrolio.mpos.sdk.cardreader.kernel.flow.recovery.verify

import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.KernelRecoveryService
import com.talrolio.mpos.sdk.core.emv.Validator

/**
 * Checks recovered data against EMV Book 2: header 6A, the expected format (02 issuer public key
 * certificate, 04 ICC public key certificate, 05 signed dynamic application data) and trailer BC.
 */
class OdaAlgorithmType(val format: Int) : Validator<KernelRecoveryService> {
    override fun isValid(data: KernelRecoveryService): Boolean =
        data.signatureFormat.singleOrNull()?.toInt()?.and(0xFF) == 0x6A &&
            data.certificateFormat.singleOrNull()?.toInt()?.and(0xFF) == format &&
            data.endTag.singleOrNull()?.toInt()?.and(0xFF) == 0xBC
}
