package com.talrolio.mpos.sdk.cardreader.entrypoint.model

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.core.extensions.toJSONString
import com.talrolio.mpos.sdk.core.extensions.toUnsignedInt
import com.talrolio.mpos.sdk.data.external.ApplicationCandidateData

/**
 * Class Candidate represents a single AID which is available on the card.
 *
 * @param adfName Application Definition File name
 * @param aid Application Identifier
 * @param applicationPriorityIndicator Application Priority Indicator; its first byte gives the candidate's priority
 * @param extendedSelection Determines if extendedSelectionData is appended to the ADF name
 * @param extendedSelectionData DF Name (aka extended selection data)
 *
 * @see Tlv
 */
internal class Candidate(val adfName: String,
                         val aid: String,
                         val kernelId: String,
                         private val applicationPriorityIndicator: Tlv,
                         private val extendedSelection: Boolean?,
                         val extendedSelectionData: Tlv,
                         val deferredAuthorizationSupported: Boolean,
                         val dataStorageSupported: Boolean,
                         val extendedLoggingSupported: Boolean,
                         val tearingRecoverySupported: Boolean,
                         val dataContainerReadList: List<ByteArray>) {

    /**
     * Must stay declared above priority. Its initializer reads this and defaultPriority, and
     * either one declared below it would still read 0 at that point.
     */
    private var zeroOrNoPriority = 0
    private val defaultPriority = 15

    // Low four bits of the first byte; a missing or zero value falls back to the default priority
    val priority: Int = applicationPriorityIndicator.content?.firstOrNull()?.let {
        // The byte is read unsigned and only its low four bits are kept, so the high bit is ignored.
        // Examples: 0x01 gives 1, 0x81 gives 1, 0x00 gives 15, and absent content gives 15.
        it.toUnsignedInt() and 0x0F
    }?.takeIf { it > zeroOrNoPriority } ?: defaultPriority

    /**
     * Builds a candidate from card data. Extended selection is always off here, so the ADF name is
     * never extended.
     */
    constructor(candidateData: ApplicationCandidateData) : this(
        adfName = candidateData.adfName,
        aid = candidateData.applicationIdentifier,
        kernelId = candidateData.kernelId,
        applicationPriorityIndicator =
        Tlv(Tag.APPLICATION_PRIORITY_INDICATOR.tag, candidateData.applicationPriorityIndicator),
        extendedSelection = false,
        extendedSelectionData = Tlv(Tag.EXTENDED_SELECTION.tag),
        deferredAuthorizationSupported = candidateData.deferredAuthorizationSupported,
        dataStorageSupported = candidateData.dataStorageSupported,
        extendedLoggingSupported = candidateData.extendedLoggingSupported,
        tearingRecoverySupported = candidateData.tearingRecoverySupported,
        dataContainerReadList = candidateData.dataContainerReadList
    )

    /**
     * Builds a candidate from a configured combination. adfName and aid both take the configured
     * AID. The empty priority indicator makes priority 15, and a null read list becomes empty.
     */
    constructor(
        extendedSelectionData: Tlv? = null,
        combinationConfiguration: CombinationConfiguration
    ) : this(
        adfName = combinationConfiguration.applicationIdentifier,
        aid = combinationConfiguration.applicationIdentifier,
        kernelId = combinationConfiguration.kernelId,
        applicationPriorityIndicator = Tlv(Tag.APPLICATION_PRIORITY_INDICATOR.tag),
        extendedSelection = combinationConfiguration.extendedSelectionSupportFlag,
        extendedSelectionData = extendedSelectionData ?: Tlv(Tag.EXTENDED_SELECTION.tag),
        deferredAuthorizationSupported = combinationConfiguration.deferredAuthorizationSupported,
        dataStorageSupported = combinationConfiguration.dataStorageSupported,
        extendedLoggingSupported = combinationConfiguration.extendedLoggingSupported,
        tearingRecoverySupported = combinationConfiguration.tearingRecoverySupported,
        dataContainerReadList = combinationConfiguration.dataContainerReadList ?: listOf()
    )

    /**
     * Appends the hex of the extended selection data only when the flag is true and content
     * exists. A null flag counts as off.
     */
    fun getADFNameWithExtendedSelection(): String = StringBuilder(adfName).apply {
        if (extendedSelection == true && extendedSelectionData.content != null) {
            append(extendedSelectionData.content?.toHexString())
        }
    }.toString()

    /**
     * Equality ignores the feature flags and dataContainerReadList, so candidates differing only
     * in those are equal. Keep this in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Candidate

        if (adfName != other.adfName) return false
        if (aid != other.aid) return false
        if (kernelId != other.kernelId) return false
        if (applicationPriorityIndicator != other.applicationPriorityIndicator) return false
        if (extendedSelection != other.extendedSelection) return false
        if (extendedSelectionData != other.extendedSelectionData) return false

        return true
    }

    /**
     * Hashes exactly the fields equals compares. Adding a field to one without the other breaks
     * hash-based collections.
     */
    override fun hashCode(): Int {
        var result = adfName.hashCode()
        result = 31 * result + aid.hashCode()
        result = 31 * result + kernelId.hashCode()
        result = 31 * result + applicationPriorityIndicator.hashCode()
        result = 31 * result + (extendedSelection?.hashCode() ?: 0)
        result = 31 * result + extendedSelectionData.hashCode()
        return result
    }

    override fun toString(): String {
        return toJSONString()
    }
}
