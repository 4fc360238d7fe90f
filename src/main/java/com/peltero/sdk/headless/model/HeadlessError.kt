package com.peltero.sdk.headless.model

/** Errors of the headless SDK layer itself (the MineHades core reports MhdErrorCode values). */
enum class HeadlessError(val code: Int, val message: String) {
    InitSoftPosError(-1000, "SoftPOS initialization failed"),
    SetupSoftPosError(-1001, "SoftPOS setup failed"),
    NoDefaultConfig(-1002, "No default configuration"),
    ProfileNotFound(-1003, "Profile not found"),
    ConnectionTimeout(-1100, "Connection timeout"),
    NetworkClientSideError(-1101, "Network client side error"),
    NetworkServerSideError(-1102, "Network server side error"),
    AbortedManually(-1200, "Aborted manually"),
    AbortedCardDetectionTimeout(-1201, "Aborted: no card detected in time"),
    AbortedCardReadRetryCountExceeded(-1202, "Aborted: card read retry count exceeded"),
    ParsingActivityResultFailed(-1300, "Parsing activity result failed"),
    ResultNull(-1301, "No result"),
    OtherSourceError(-1900, "Other source error"),
    OtherSourceException(-1901, "Other source exception"),
}
