package com.talrolio.mpos.sdk.transaction.processing

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers

/** The indicators entry-point pre-processing sets for one combination (EMV Book B 3.1). */
class CombinationStatus {
    var terminalTransactionQualifiers: TerminalTransactionQualifiers? = null
    var statusCheckRequestedFlag = false
    var zeroAmountFlag = false
    var readerCVMRequiredLimitExceeded = false
    var readerContactlessFloorLimitExceeded = false
    var contactlessApplicationNotAllowedFlag = false
}
