package com.talrolio.mpos.sdk.card.apdu.error

/** The error answer to a GET PROCESSING OPTIONS command. */
class GetProcessingOptionsError(bytes: ByteArray) : ApduError(bytes)
