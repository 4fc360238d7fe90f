/*
 * Immutable snapshot of every flag that terminal action analysis needs. It is gathered once by
 * TerminalActionAnalysisDataFactory, so all rules decide from the same values read when analysis
 * starts.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.model

internal data class TerminalActionAnalysisData(
    val isAAC: Boolean, // Offline decline
    val pidLimitReached: Boolean, // PID Limit Flag was true
    val offlineDataAuthenticationWasNotPerformed: Boolean,
    val cdaFailed: Boolean,
    val isTc: Boolean, // Approve offline
    val switchOtherInterfaceIfOdaFailed: Boolean,
    val processOnlineIfCdaFailed: Boolean,
    val requestedServiceNotAllowedForCardProduct: Boolean, // If true, offline declined
    val cardAppearsOnTerminalExceptionFile: Boolean,
    val iccDataMissing: Boolean,
    val expiredApplication: Boolean,
    val declineIfCardExpired: Boolean,
    val processOnlineIfCardExpired: Boolean,
    val applicationNotEffectiveYet: Boolean
)
