package com.talrolio.mpos.sdk.transaction.outcome

/** Why a kernel asks for a Try Again outcome; CD_CVM: the card asked for consumer device CVM. */
enum class TryAgainOutcomeType { CD_CVM }
