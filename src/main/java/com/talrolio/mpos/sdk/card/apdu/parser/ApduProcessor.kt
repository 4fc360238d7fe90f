package com.talrolio.mpos.sdk.card.apdu.parser

import com.talrolio.mpos.sdk.card.apdu.error.ApduError

/**
 * Turns the data of a card response into its content when the status word is 9000, or into the
 * command's error otherwise.
 */
interface ApduProcessor {
    fun parse(bytes: ByteArray): Any?

    fun createError(bytes: ByteArray): ApduError
}
