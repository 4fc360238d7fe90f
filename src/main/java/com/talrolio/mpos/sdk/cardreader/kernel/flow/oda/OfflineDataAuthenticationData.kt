/*
 * Collects the card's offline data authentication inputs and lazily builds three objects from
 * them: a key-recovery state for the issuer key, one for the ICC key, and the dynamic-signature
 * verifier. Each lazy value is built on first access and then reused. The ICC state and the
 * verifier read lateinit fields, so iccPKModulus and signedStaticAppData must be assigned before
 * those values are first read.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda

import com.talrolio.mpos.sdk.cardreader.kernel.flow.recovery.verify.OdaAlgorithmType
import com.talrolio.mpos.sdk.cardreader.kernel.flow.recovery.verify.dynamic.VerifyOfflineDataAuthenticationData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.recovery.verify.keys.FlowState
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.unsafeLazy
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

data class OfflineDataAuthenticationData(
    internal val processingData: ProcessingData,
    val issuerPKCertificate: Tlv,
    val issuerPKExponent: Tlv,
    val issuerPKReminder: Tlv,
    val iccPKCertificate: Tlv,
    val iccPKExponent: Tlv,
    val caPkIndex: Tlv,
    val rid: String,
    val caPublicKey: TerminalCAPublicKey?
) {

    /**
     * The PAN is computed once, on first use, and both key configurations share these bytes.
     */
    private val lazyAppKeyBytes = unsafeLazy { processingData.track2Data().pan() }

    internal val appKeyBytes: ByteArray
        get() = lazyAppKeyBytes.value

    /**
     * Issuer step: the CA modulus hex becomes the key, or an empty array when no CA key was found;
     * the CA exponent is wrapped in a Tlv with an empty tag.
     */
    val issuerKeyResult = unsafeLazy {
        FlowState(
            OdaKeyRetrievalConfig(
                key = caPublicKey?.publicKeyModulus?.hexToByteArray() ?: byteArrayOf(),
                certificate = issuerPKCertificate,
                exponentUsedInHash = issuerPKExponent,
                exponentUsedInDataRecovering = Tlv("", caPublicKey?.exponentInHex),
                reminder = issuerPKReminder,
                panTrack2 = appKeyBytes,
                panLength = 4,
                validator = OdaAlgorithmType(2)
            )
        )
    }

    /**
     * ICC step: this reads iccPKModulus on first access and throws if it was never set; a missing
     * remainder record becomes an empty Tlv with the remainder tag.
     */
    val iccKeyResult = unsafeLazy {
        FlowState(
            OdaKeyRetrievalConfig(
                key = iccPKModulus,
                certificate = iccPKCertificate,
                exponentUsedInHash = iccPKExponent,
                exponentUsedInDataRecovering = issuerPKExponent,
                reminder = processingData.findRecordTlv(Tag.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_REMAINDER.tag)
                    ?: Tlv(Tag.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_REMAINDER.tag),
                panTrack2 = appKeyBytes,
                panLength = 10,
                validator = OdaAlgorithmType(4)
            )
        )
    }

    /**
     * Each missing response or transaction Tlv is replaced by an empty Tlv carrying its tag, and a
     * missing card response gives an empty list, so construction does not fail on absent data.
     * signedStaticAppData must already be set.
     */
    val authenticationDataLazy = unsafeLazy {
        VerifyOfflineDataAuthenticationData(
            processingData.findResponseTlv(Tag.SIGNED_DYNAMIC_APPLICATION_DATA.tag)
                ?: Tlv(Tag.SIGNED_DYNAMIC_APPLICATION_DATA.tag),
            iccPKExponent,
            processingData.findTransactionTlv(Tag.CRYPTOGRAM_INFORMATION_DATA.tag)
                ?: Tlv(Tag.CRYPTOGRAM_INFORMATION_DATA.tag),
            signedStaticAppData,
            processingData.staticAuthenticationData(),
            OdaAlgorithmType(5),
            processingData.unpredictableNumber().toByteArray(),
            processingData.cardResponse?.data()?.tlvs ?: emptyList(),
            processingData.cdaRequested
        )
    }

    lateinit var signedStaticAppData: ByteArray

    lateinit var iccPKModulus: ByteArray

    var recoveredData: ByteArray = byteArrayOf()
}
