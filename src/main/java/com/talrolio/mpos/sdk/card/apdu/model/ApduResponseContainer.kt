package com.talrolio.mpos.sdk.card.apdu.model

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** A parsed FCI template: the DF name and what was parsed from the proprietary template. */
class ApduResponseContainer<T>(val tlv: Tlv, containedChild: T?) {
    val template: T? = containedChild

    override fun toString(): String = "ApduResponseContainer(tlv=$tlv, template=$template)"
}
