/*
 * Accepts TLV lengths that are positive multiples of four. For example, 8 passes, while 0 and 6
 * fail.
 */
package com.talrolio.mpos.sdk.card.apdu.validation

import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

class TlvLengthMultipleOfFourValidator : Validator<Tlv> {

    override fun isValid(data: Tlv): Boolean {
        val len = data.length

        return (len > 0) && (len % 4 == 0)
    }
}
