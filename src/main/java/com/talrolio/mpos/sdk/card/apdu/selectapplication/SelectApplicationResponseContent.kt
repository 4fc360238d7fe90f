/*
 * Wraps the parsed select-application response container and provides tag lookup and clearing over
 * its TLVs. findTlv checks the top-level TLV first, then the template's fixed fields, then the
 * optional terminal context, and returns the first match in that order. clear wipes the top-level
 * TLV and the template.
 */
package com.talrolio.mpos.sdk.card.apdu.selectapplication

import com.talrolio.mpos.sdk.card.apdu.model.ApduResponseContainer
import com.talrolio.mpos.sdk.card.apdu.parsed.ApduResponse3
import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

class SelectApplicationResponseContent(
        val content: ApduResponseContainer<ApduResponse3>?
) : Clearable {

    override fun toString(): String {
        return "SelectApplicationResponseContent(content=$content)"
    }

    /**
     * Returns the first TLV of the response content whose tag equals [tag], or null.
     */
    fun findTlv(tag: String): Tlv? {
        // A null container holds no TLVs, so any tag yields null.
        content ?: return null

        if (content.tlv.tag == tag) {
            return content.tlv
        }

        // Without a template, only the top-level TLV can match.
        val template = content.template ?: return null

        template.applicationPreferredName.also {
            if (it.tag == tag) return it
        }
        template.issuerCodeTableIndex.also {
            if (it.tag == tag) return it
        }
        template.languagePreference.also {
            if (it.tag == tag) return it
        }
        template.pdol.also {
            if (it.tag == tag) return it
        }

        template.applicationInfo.applicationLabel.also {
            if (it.tag == tag) {
                return it
            }
        }
        template.applicationInfo.applicationPriorityIndicator.also {
            if (it.tag == tag) {
                return it
            }
        }

        // The terminal context and its fields may be null, and the safe calls skip them instead of
        // failing.
        template.terminalContext?.logEntry?.also {
            if (it.tag == tag) {
                return it
            }
        }
        template.terminalContext?.formFactorIdentifier?.also {
            if (it.tag == tag) {
                return it
            }
        }
        // The loose tlvs list is scanned last, so a named field above with the same tag wins.
        // Among duplicates in the list, the earliest one is returned.
        template.terminalContext?.tlvs?.forEach {
            if (it.tag == tag) {
                return  it
            }
        }

        return null
    }

    /**
     * Null content makes this a no-op, and the template is cleared as a whole through its own
     * clear.
     */
    override fun clear() {
        content?.also { c ->
            c.tlv.clear()
            c.template?.also {
                it.clear()
            }
        }
    }
}
