/*
 * Bundles the inputs for recovering one public key from its certificate: the modulus, the
 * certificate, two exponents, the remainder, the PAN bytes and length, and the algorithm selector.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda

import com.talrolio.mpos.sdk.cardreader.kernel.flow.recovery.verify.OdaAlgorithmType
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

data class OdaKeyRetrievalConfig(
    val key: ByteArray,
    val certificate: Tlv,
    val exponentUsedInDataRecovering: Tlv,
    val exponentUsedInHash: Tlv,
    val reminder: Tlv,
    val panTrack2: ByteArray,
    val panLength: Int,
    val validator: OdaAlgorithmType
)
