package com.talrolio.mpos.sdk.data.external

/**
 * What the terminal hands the kernel besides the transaction data: the selected candidate, the
 * entry-point pre-processing indicators, TAC online and the Unpredictable Number (9F37, 4 bytes).
 */
class TransactionExtras(
    val applicationCandidateData: ApplicationCandidateData,
    val preProcessingIndicatorData: PreProcessingIndicatorData,
    val tacOnline: ByteArray,
    val unpredictableNumber: ByteArray
)
