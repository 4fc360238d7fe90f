package com.talrolio.mpos.sdk.card.apdu.parser

/** One step of parsing a card response: turns bytes into a result. */
interface ParseContext<out R> {
    fun parse(bytes: ByteArray): R
}
