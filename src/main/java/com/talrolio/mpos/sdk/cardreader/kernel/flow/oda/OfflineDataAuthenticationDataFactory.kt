/*
 * Builds the offline data authentication input for the current transaction. It trims the selected
 * candidate's AID, reads the CA key index from the card records, asks the transaction flow for the
 * matching CA public key, and copies the certificate and exponent records into the result. Any
 * record that is not found becomes an empty Tlv carrying its tag.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda

import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import kotlin.math.min

class OfflineDataAuthenticationDataFactory : DataSource2<OfflineDataAuthenticationData> {

    private val aidMaxLength: Int = 10
    private val aidOffset: Int = 0

    override fun provide(transactionFlow: TransactionFlow): OfflineDataAuthenticationData {

        val data = transactionFlow.processingData()

        // Keeps at most the first 10 characters, so A0000000031010 gives A000000003; with no
        // candidate the result is an empty string.
        val aid = data.entryPoint.candidate?.let {
            it.aid.substring(aidOffset, min(it.aid.length, aidMaxLength))
        }.orEmpty()

        val caPkIndex = data.records().findTlv(Tag.CERTIFICATION_AUTHORITY_PUBLIC_KEY_INDEX_CARD)

        // A null index content is sent as an empty string, so the lookup runs even when the card
        // gave no index.
        val caPublicKey = transactionFlow.findCaPublicKey(
            aid,
            caPkIndex.content?.toHexString().orEmpty()
        )
        return transactionFlow.processingData().let {
            OfflineDataAuthenticationData(
                processingData = it,
                rid = aid,
                caPublicKey = caPublicKey,
                caPkIndex = caPkIndex,
                issuerPKCertificate = data.records().findTlv(Tag.ISSUER_PUBLIC_KEY_CERTIFICATE),
                issuerPKExponent = data.records().findTlv(Tag.ISSUER_PUBLIC_KEY_EXPONENT),
                issuerPKReminder = data.records().findTlv(Tag.ISSUER_PUBLIC_KEY_REMAINDER),
                iccPKCertificate = data.records().findTlv(Tag.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_CERTIFICATE),
                iccPKExponent = data.records().findTlv(Tag.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_EXPONENT)
            )
        }
    }

    /**
     * Returns the first record with the tag, or else a content-less Tlv, so callers never receive
     * null.
     */
    private fun List<Tlv>.findTlv(tag: Tag): Tlv =
        this.firstOrNull { it.tag == tag.tag } ?: Tlv(tag.tag)
}
