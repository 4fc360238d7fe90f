package com.talrolio.mpos.sdk.card.apdu.error

/** The error answer to a READ RECORD command. */
class ReadRecordError(bytes: ByteArray) : ApduError(bytes)
