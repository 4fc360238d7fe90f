/*
 * Holds one request for what the payment UI should show, with every field optional and defaulting
 * to null so callers set only what applies. Nested enums give the allowed message, status,
 * language and value-qualifier choices.
 */
package com.talrolio.mpos.sdk.transaction.outcome

import com.talrolio.mpos.sdk.core.data.Amount
import com.talrolio.mpos.sdk.core.extensions.toJSONString

data class UiRequest(
    val messageIdentifier: MessageIdentifier? = null,
    val status: Status? = null,
    val holdTime: Int? = null,
    val languagePreference: LanguagePreference? = null,
    val valueQualifier: ValueQualifier? = null,
    val amount: Amount? = null,
    val currencyCode: Int? = null
) {
    /**
     * Delegates to the toJSONString extension, so logs and string output show JSON instead of the
     * default data-class form.
     */
    override fun toString(): String {
        return this.toJSONString()
    }

    /**
     * Each constant carries a two-character code in id, such as "0F" or "1A", which differs from
     * its name.
     */
    enum class MessageIdentifier(val id: String) {
        APPROVED("03"),
        NOT_AUTHORISED("07"),
        PLEASE_ENTER_YOUR_PIN("09"),
        PROCESSING_ERROR("0F"),
        REMOVE_CARD("10"),
        WELCOME("14"),
        PRESENT_CARD("15"),
        PROCESSING("16"),
        CARD_READ_OK_REMOVE_CARD("17"),
        PLEASE_INSERT_OR_SWIPE_CARD("18"),
        PLEASE_PRESENT_ONE_CARD_ONLY("19"),
        APPROVED_PLEASE_SIGN("1A"),
        AUTHORISING_PLEASE_WAIT("1B"),
        INSERT_SWIPE_OR_TRY_ANOTHER_CARD("1C"),
        PLEASE_INSERT_CARD("1D"),
        CLEAR_DISPLAY("1E"),
        SEE_PHONE_FOR_INSTRUCTIONS("20"),
        PRESENT_CARD_AGAIN("21"),
    }

    enum class Status {
        NOT_READY,
        IDLE,
        READY_TO_READ,
        PROCESSING,
        CARD_READ_SUCCESSFULLY,
        PROCESSING_ERROR
    }

    /**
     * Only English is defined, with id "en".
     */
    enum class LanguagePreference(val id: String) {
        EN("en")
    }

    /**
     * Says whether amount holds a transaction amount or a balance.
     */
    enum class ValueQualifier {
        AMOUNT,
        BALANCE
    }
}
