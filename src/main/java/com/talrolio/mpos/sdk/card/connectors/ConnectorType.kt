package com.talrolio.mpos.sdk.card.connectors

/** How the reader talks to the card. */
enum class ConnectorType {
    NFC
}
