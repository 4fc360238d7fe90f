package com.talrolio.mpos.sdk.card.apdu.parsed

import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** The FCI issuer discretionary data of an application: log entry, form factor, then the rest. */
class TerminalContext(val logEntry: Tlv, val formFactorIdentifier: Tlv, val tlvs: List<Tlv>) : Clearable {
    override fun clear() {
        logEntry.clear()
        formFactorIdentifier.clear()
        tlvs.forEach { it.clear() }
    }

    override fun toString(): String = "TerminalContext(logEntry=$logEntry, formFactorIdentifier=$formFactorIdentifier, tlvs=$tlvs)"
}
