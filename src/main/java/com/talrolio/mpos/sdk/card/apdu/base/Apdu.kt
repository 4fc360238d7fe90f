package com.talrolio.mpos.sdk.card.apdu.base

import com.talrolio.mpos.sdk.card.connectors.CardConnector

/** One command to the card and how its answer is read. */
interface Apdu<R> {
    fun transmit(connector: CardConnector): R
}
