package com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect

/** The application's extended logging data, sent on to the card. */
class ExtendedLoggingDataResponse(val extendedLoggingData: ByteArray)
