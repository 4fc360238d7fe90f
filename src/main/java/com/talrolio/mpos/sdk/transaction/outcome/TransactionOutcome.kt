package com.talrolio.mpos.sdk.transaction.outcome

/** An outcome of the kernel: its type and the outcome parameters. */
data class TransactionOutcome(val type: OutcomeType, val params: OutcomeParameters)
