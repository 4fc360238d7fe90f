/*
 * Holds the three optional-feature support flags for the current candidate, either copied from a
 * Candidate or all false.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Candidate

/**
 * The primary constructor is private, so instances come only from the two secondary constructors
 * below.
 */
data class OptionalFeatureData private constructor(
        val dataStorageSupported: Boolean,
        val extendedLoggingSupported: Boolean,
        val tearingRecoverySupported: Boolean
) {

    /**
     * All fields of instances created this way will be false.
     */
    constructor() : this(
            dataStorageSupported = false,
            extendedLoggingSupported = false,
            tearingRecoverySupported = false
    )

    internal constructor(fromCandidate: Candidate) : this(
            fromCandidate.dataStorageSupported,
            fromCandidate.extendedLoggingSupported,
            fromCandidate.tearingRecoverySupported)
}
