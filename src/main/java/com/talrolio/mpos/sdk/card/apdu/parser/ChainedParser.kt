/*
 * Base for parsers that may hand an inner byte region to an optional child parser; parseChild
 * gives null when no child is set, and findTlv falls back to a new Tlv(id) when no tag matches.
 */
package com.talrolio.mpos.sdk.card.apdu.parser

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

abstract class ChainedParser<Result, ChildResult>(
    private val child: ParseContext<ChildResult>? = null
) : ParseContext<Result> {

    protected fun parseChild(bytes: ByteArray): ChildResult? = child?.parse(bytes)

    companion object {
        internal fun List<Tlv>.findTlv(id: String): Tlv =
            find {
                it.tag == id
            } ?: Tlv(id)
    }
}
