package com.talrolio.mpos.sdk.cardreader.config

/**
 * The reader's settings: the terminal, the Interface Device Serial Number (9F1E, 8 characters)
 * and the combinations configured per transaction type.
 */
class ReaderConfiguration(
    val terminalConfiguration: TerminalConfiguration,
    val interfaceDeviceSerialNumber: String,
    val transactionTypeConfigurations: List<TransactionTypeConfiguration> = emptyList()
)
