/*
 * Pairs a kernel identifier with an AID as a value type and offers a shared DEFAULT pair.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

class Combination(val kernelID: String, val aid: String) {
    companion object {
        val DEFAULT = Combination(DEFAULT_KERNEL_ID, DEFAULT_AID)
        private const val DEFAULT_KERNEL_ID = "06"
        private const val DEFAULT_AID = "A0000001523010"
    }

    override fun toString(): String {
        return "Combination(kernelID=$kernelID, aid=$aid)"
    }

    override fun hashCode(): Int {
        var result = kernelID.hashCode()
        result = 31 * result + aid.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Two combinations are equal only when both kernelID and aid match, which keeps equality
        // consistent with hashCode above.
        return this === other || other is Combination && kernelID == other.kernelID && aid == other.aid
    }
}
