package com.talrolio.mpos.sdk.transaction.flow

/** How a flow ended: COMPLETE, or FAILURE / FAILED (both names are used by the steps). */
enum class FlowResult { COMPLETE, FAILURE, FAILED }
