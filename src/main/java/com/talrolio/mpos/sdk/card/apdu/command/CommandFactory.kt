package com.talrolio.mpos.sdk.card.apdu.command

import com.talrolio.mpos.sdk.core.emv.Clearable

/** The raw data of a GET DATA answer, as the card sent it. */
class CommandFactory(private val bytes: ByteArray) : Clearable {
    fun toByteArray(): ByteArray = bytes.copyOf()

    override fun clear() {
        bytes.fill(0)
    }
}
