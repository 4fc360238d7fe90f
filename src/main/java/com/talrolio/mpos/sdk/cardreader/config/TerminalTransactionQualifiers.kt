/*
 * Wraps a list of ByteInfo bytes and exposes bit flags from its first three entries: index 0 holds
 * reader capabilities, index 1 CVM requirements and index 2 additional capabilities. The ten val
 * flags are read once in init. Later bit changes through the setters or the ByteInfo objects
 * therefore do not update them. isOnlineCryptogramRequired and isCvmRequired instead read and
 * write bits of byte 1 on every access. The secondary constructors turn hex text into bytes and
 * bytes into ByteInfo before reaching the primary constructor.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.core.emv.EmvByteInfoList
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray

class TerminalTransactionQualifiers(byteList
                                    : List<ByteInfo> = listOf()) : EmvByteInfoList(
        byteList,
        4) {
    val isMsModeSupported : Boolean
    val isEmvModeSupported : Boolean
    val isEmvCcSupported : Boolean
    val isReaderOfflineOnly : Boolean
    val isOnlinePinSupported : Boolean
    val isSignatureSupported : Boolean
    val isOdaForOnlineAuthorisationSupported : Boolean
    val isCCOfflinePinSupported : Boolean
    val isIssuerUpdateProcessingSupported : Boolean
    val isConsumerDeviceCvmSupported : Boolean



    private val byteList = byteList

    private var byteInfoIndexReaderCapabilities : Int = 0
    private val byteInfoIndexReaderCvmRequirements : Int = 1
    private val byteInfoIndexReaderAdditionalCapabilities : Int = 2

    /**
     * Indexing requires byteInfoList to hold at least three entries. These initializers must stay
     * above the init block that reads them, because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    private val readerCapabilities : ByteInfo = byteInfoList[byteInfoIndexReaderCapabilities]
    private val readerCvmRequirements : ByteInfo = byteInfoList[byteInfoIndexReaderCvmRequirements]
    private val readerAdditionalCapabilities : ByteInfo = byteInfoList[byteInfoIndexReaderAdditionalCapabilities]

    constructor(byteArray: ByteArray) : this(byteArray.map { b -> ByteInfo(b)})
    constructor(hexString: String) : this(hexString.hexToByteArray())
    /**
     * Builds the new instance from ByteInfo.copy() of each entry instead of this instance's
     * ByteInfo objects.
     */
    fun copy(): TerminalTransactionQualifiers {
        return TerminalTransactionQualifiers(
                this.byteInfoList.map { byteInfo -> byteInfo.copy() }
        )
    }

    var isOnlineCryptogramRequired: Boolean
        get() = readerCvmRequirements.getBitValue(ByteInfo.BitIndex.EIGHTH)
        set(value) = readerCvmRequirements.setBitValue(ByteInfo.BitIndex.EIGHTH, value)
    var isCvmRequired: Boolean
        get() = readerCvmRequirements.getBitValue(ByteInfo.BitIndex.SEVENTH)
        set(value) = readerCvmRequirements.setBitValue(ByteInfo.BitIndex.SEVENTH, value)

    /**
     * Each flag is a snapshot: if bit 8 of readerCapabilities is set now, isMsModeSupported stays
     * true for the life of this object.
     */
    init {
        isMsModeSupported = readerCapabilities.getBitValue(ByteInfo.BitIndex.EIGHTH)
        isEmvModeSupported = readerCapabilities.getBitValue(ByteInfo.BitIndex.SIXTH)
        isEmvCcSupported = readerCapabilities.getBitValue(ByteInfo.BitIndex.FIFTH)
        isReaderOfflineOnly = readerCapabilities.getBitValue(ByteInfo.BitIndex.FOURTH)
        isOnlinePinSupported = readerCapabilities.getBitValue(ByteInfo.BitIndex.THIRD)
        isSignatureSupported = readerCapabilities.getBitValue(ByteInfo.BitIndex.SECOND)
        isOdaForOnlineAuthorisationSupported = readerCapabilities.getBitValue(ByteInfo.BitIndex.FIRST)
        isCCOfflinePinSupported = readerCvmRequirements.getBitValue(ByteInfo.BitIndex.SIXTH)
        isIssuerUpdateProcessingSupported = readerAdditionalCapabilities.getBitValue(ByteInfo.BitIndex.EIGHTH)
        isConsumerDeviceCvmSupported = readerAdditionalCapabilities.getBitValue(ByteInfo.BitIndex.SEVENTH)

    }
}
