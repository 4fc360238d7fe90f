/*
 * Wraps raw response bytes whose only operation is wiping them.
 */
package com.talrolio.mpos.sdk.card.apdu.response2

import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.extensions.tlv.clear

internal class RawDataContent (private val data: ByteArray) : Clearable{
    override fun clear() {
        data.clear()
    }


}
