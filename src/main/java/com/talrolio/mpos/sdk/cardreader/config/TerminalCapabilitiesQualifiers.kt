/*
 * Decodes a three-byte terminal capabilities value into named boolean flags. Input may arrive as a
 * hex string, a byte array or a list of ByteInfo, and the secondary constructors convert each form
 * down to the list, which goes to the base class together with the length 3. Each flag is read
 * once, during construction, from one bit of one of the three bytes.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.core.emv.EmvByteInfoList
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray

class TerminalCapabilitiesQualifiers(byteList: List<ByteInfo> = emptyList()) : EmvByteInfoList(byteList, 3) {
    /**
     * Property initializers run in declaration order, so these indices must stay above the lookups
     * below; if they were read before being set, they would still hold the default 0 and every
     * lookup would land on byte 0.
     */
    private var byteInfoIndexDataInputCapabilities = 0
    private val byteInfoIndexCvmCapabilities = 1
    private val byteInfoIndexSecurityCapability = 2

    /**
     * Byte 0 holds card data input, byte 1 holds CVM and byte 2 holds security capabilities, each
     * fetched once from the inherited list.
     */
    private val cardDataInputCapabilities = byteInfoList[byteInfoIndexDataInputCapabilities]
    private val cvmCapabilities = byteInfoList[byteInfoIndexCvmCapabilities]
    private val securityCapability = byteInfoList[byteInfoIndexSecurityCapability]

    /**
     * Each raw byte is wrapped in its own ByteInfo, so a six-digit hex string gives three bytes
     * and therefore three entries.
     */
    constructor(byteArray: ByteArray) : this(byteArray.map { ByteInfo(it) })
    constructor(hexString: String) : this(hexString.hexToByteArray())

    /**
     * These flags are plain vals computed at construction, not getters, so they keep the bit
     * values the bytes had at that moment.
     */
    val isManualKeyEntrySupported = cardDataInputCapabilities.getBitValue(ByteInfo.BitIndex.EIGHTH)
    val isMsSupported = cardDataInputCapabilities.getBitValue(ByteInfo.BitIndex.SEVENTH)
    val isIcWithContactSupported = cardDataInputCapabilities.getBitValue(ByteInfo.BitIndex.SIXTH)
    val isPlaintextPinForIccVerificationSupported = cvmCapabilities.getBitValue(ByteInfo.BitIndex.EIGHTH)
    val isEncipheredPinForOnlineVerificationSupported = cvmCapabilities.getBitValue(ByteInfo.BitIndex.SEVENTH)
    val isSignaturePaperSupported = cvmCapabilities.getBitValue(ByteInfo.BitIndex.SIXTH)
    val isEncipheredPinForOfflineVerificationSupported = cvmCapabilities.getBitValue(ByteInfo.BitIndex.FIFTH)
    val isNoCvmRequired = cvmCapabilities.getBitValue(ByteInfo.BitIndex.FOURTH)
    val isSDASupported = securityCapability.getBitValue(ByteInfo.BitIndex.EIGHTH)
    val isDDASupported = securityCapability.getBitValue(ByteInfo.BitIndex.SEVENTH)
    val isCardcaptureSupported = securityCapability.getBitValue(ByteInfo.BitIndex.SIXTH)
    val isCDASupported = securityCapability.getBitValue(ByteInfo.BitIndex.FOURTH)
}
