/*
 * Turns a requested EMV tag into a Tlv by picking the matching field of TransactionData, covering
 * currency, amount, cashback, transaction type and date tags.
 */
package com.talrolio.mpos.sdk.tlvdata

import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.getFormattedDate
import com.talrolio.mpos.sdk.core.extensions.toNumByteArray
import com.talrolio.mpos.sdk.transaction.TransactionData

object TransactionTlvFactory {

    /**
     * Builds the TLV for [tag] from the transaction data, or returns null
     * when the tag is not one that the transaction provides.
     */
    @JvmStatic
    fun createTlv(data: TransactionData, tag: String): Tlv? {
        return when (tag) {
            // Both currency tags carry the same value: the currency's numeric code passed through
            // toNumByteArray with a length of 2.
            Tag.AMOUNT_REFERENCE_CURRENCY.tag -> Tlv(
                tag,
                data.currency.numericCode.toNumByteArray(2)
            )

            Tag.TRANSACTION_CURRENCY_CODE.tag -> Tlv(
                tag,
                data.currency.numericCode.toNumByteArray(2)
            )


            // Each binary and numeric pair gets the identical value from the data, so the tag is
            // the only difference between the two Tlvs.
            Tag.AMOUNT_OTHER_BINARY.tag -> Tlv(Tag.AMOUNT_OTHER_BINARY.tag, data.emvCashbackAuthorized)
            Tag.AMOUNT_OTHER_NUMERIC.tag -> Tlv(Tag.AMOUNT_OTHER_NUMERIC.tag, data.emvCashbackAuthorized)
            Tag.AMOUNT_AUTHORISED_BINARY.tag -> Tlv(Tag.AMOUNT_AUTHORISED_BINARY.tag, data.emvAmountAuthorized)
            Tag.AMOUNT_AUTHORISED_NUMERIC.tag -> Tlv(Tag.AMOUNT_AUTHORISED_NUMERIC.tag, data.emvAmountAuthorized)

            Tag.TRANSACTION_TYPE.tag -> Tlv(Tag.TRANSACTION_TYPE.tag, data.type.emvValue)
            // The date is turned into its stored form by getFormattedDate before the Tlv is built.
            Tag.TRANSACTION_DATE.tag -> Tlv(Tag.TRANSACTION_DATE.tag, data.transactionDate.getFormattedDate())
            else -> null
        }
    }

}
