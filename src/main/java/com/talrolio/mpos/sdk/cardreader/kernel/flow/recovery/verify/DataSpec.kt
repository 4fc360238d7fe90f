package com.talrolio.mpos.sdk.cardreader.kernel.flow.recovery.verify

import com.talrolio.mpos.sdk.core.data.SafeIndexBasedExtractor

/**
 * The data specification of a recovered record (RecordData reads it after the length byte, as many
 * bytes as that byte gives). Only its construction is shown; the fields RecordVerificationStep reads
 * from it (type, identifier, check value, storage and key data) are not laid out in the tree.
 */
class DataSpec(
    private val bytes: ByteArray,
    private val dataStorageEnabled: Boolean,
    private val safeDataExtractor: SafeIndexBasedExtractor
)
