package com.peltero.sdk.headless.model.transaction

/** Represents the card entry mode. */
enum class EntryMode {
    NFC,
    RETRIEVE,
    UNKNOWN,
}
