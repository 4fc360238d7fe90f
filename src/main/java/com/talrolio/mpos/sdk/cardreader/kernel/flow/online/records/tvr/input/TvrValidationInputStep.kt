/*
 * Builds the TvrValidationContext for the TVR checks. The flow's transaction context is passed
 * through unchanged, and the TLVs of the card response held in that context are cut down to a
 * fixed set of tags. Each call to provide reads the response again and returns a new context.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.input

import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.validation.context.TvrValidationContext
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class TvrValidationInputStep : DataSource2<Any> {

    // Only these tags of the card response are passed on to the TVR validation
    private val tagsToKeep = listOf(
            Tag.CRYPTOGRAM_INFORMATION_DATA.tag,
            Tag.APPLICATION_CRYPTOGRAM.tag,
            Tag.APPLICATION_FILE_LOCATOR_AFL.tag,
            Tag.SIGNED_DYNAMIC_APPLICATION_DATA.tag,
            Tag.OFFLINE_BALANCE_FOR_D_PAS.tag,
            Tag.TRACK_2_EQUIVALENT_DATA.tag,
            Tag.APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN_SEQUENCE_NUMBER.tag,
            Tag.APPLICATION_EFFECTIVE_DATE.tag,
            Tag.APPLICATION_VERSION_NUMBER_CARD.tag,
            Tag.PAYMENT_ACCOUNT_REFERENCE.tag
    )

    override fun provide(flow: TransactionFlow): Any =
            TvrValidationContext(
                    processingData = flow.transactionContext,
                    tlvs = (flow.transactionContext.apduResponse?.requireContent()?.tlvs ?: emptyList())
                            .filterTlvs(tagsToKeep)
            )

    /**
     * Keeps the response order and any repeated tags, and drops every TLV whose tag is not in
     * keptTags.
     */
    private fun List<Tlv>.filterTlvs(keptTags: List<String>) = filter { keptTags.contains(it.tag) }

}
