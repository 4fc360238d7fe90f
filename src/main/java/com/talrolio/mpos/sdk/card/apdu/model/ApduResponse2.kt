package com.talrolio.mpos.sdk.card.apdu.model

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** One application template (61) of a PPSE answer, with its place in the list. */
data class ApduResponse2(
    val aid: Tlv,
    val applicationInfo: ApplicationInfo2,
    val kernelId: Tlv,
    val extendedSelection: Tlv,
    val index: Int
)
