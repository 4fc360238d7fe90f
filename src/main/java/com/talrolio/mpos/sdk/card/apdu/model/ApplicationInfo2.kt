package com.talrolio.mpos.sdk.card.apdu.model

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** An application's label (50) and priority indicator (87). */
data class ApplicationInfo2(val applicationLabel: Tlv, val applicationPriorityIndicator: Tlv)
