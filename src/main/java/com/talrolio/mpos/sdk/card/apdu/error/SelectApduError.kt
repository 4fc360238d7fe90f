package com.talrolio.mpos.sdk.card.apdu.error

/** The error answer to a SELECT command. */
class SelectApduError(bytes: ByteArray) : ApduError(bytes)
