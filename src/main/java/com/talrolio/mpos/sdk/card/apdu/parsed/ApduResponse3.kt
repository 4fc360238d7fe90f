/*
 * Holds the parsed fields of the template as TLVs, with the label and priority indicator inside
 * applicationInfo and the issuer discretionary data in terminalContext. Through Clearable, callers
 * can clear every field at once when the data is no longer needed.
 */
package com.talrolio.mpos.sdk.card.apdu.parsed

import com.talrolio.mpos.sdk.card.apdu.model.ApplicationInfo2
import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** The FCI proprietary template (A5) of a selected application. */
class ApduResponse3(
    val applicationInfo: ApplicationInfo2,
    val pdol: Tlv,
    val languagePreference: Tlv,
    val issuerCodeTableIndex: Tlv,
    val applicationPreferredName: Tlv,
    val terminalContext: TerminalContext?
) : Clearable {
    /**
     * Calls clear on each TLV in turn, reaching into applicationInfo for its two TLVs.
     * terminalContext is skipped when the template had none, so the call is still fine without it.
     */
    override fun clear() {
        applicationInfo.applicationLabel.clear()
        applicationInfo.applicationPriorityIndicator.clear()
        pdol.clear()
        languagePreference.clear()
        issuerCodeTableIndex.clear()
        applicationPreferredName.clear()
        terminalContext?.clear()
    }

    override fun toString(): String =
        "ApduResponse3(applicationInfo=$applicationInfo, pdol=$pdol, languagePreference=$languagePreference, " +
            "issuerCodeTableIndex=$issuerCodeTableIndex, applicationPreferredName=$applicationPreferredName, terminalContext=$terminalContext)"
}
