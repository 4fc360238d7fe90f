/*
 * Wraps a list of TLVs, where clear clears each TLV in turn and toString prints the list.
 */
package com.talrolio.mpos.sdk.card.apdu.response

import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

class TlvListResponse(val tlvs: List<Tlv>) : Clearable {

    override fun toString() = tlvs.toString()

    override fun clear() = tlvs.forEach { it.clear() }
}
