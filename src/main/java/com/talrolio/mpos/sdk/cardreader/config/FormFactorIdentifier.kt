/*
 * Exposes bits of the ByteInfo entries at index 0 and index 7 of the list held by EmvByteInfoList
 * as read-write Booleans. Raw bytes and hex strings become ByteInfo objects before reaching the
 * primary constructor. Setters change the ByteInfo objects cached at construction, so writes land
 * in that same list, and copy gives an instance with its own entries.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.core.emv.EmvByteInfoList
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray

class FormFactorIdentifier(private val byteList: List<ByteInfo> = emptyList()) :
    EmvByteInfoList(byteList, 8) {
    private var byteInfoIndexInitialTechnology = 0
    private val byteInfoIndexTerminalTechnology = 7
    /**
     * Keep the index fields above these lines: property initializers run in declaration order, and
     * an index declared below would still read 0 here.
     */
    private val terminalTechnology: ByteInfo = byteInfoList[byteInfoIndexTerminalTechnology]
    private val initialTechnology: ByteInfo = byteInfoList[byteInfoIndexInitialTechnology]

    constructor(byteArray: ByteArray) : this(byteArray.map { ByteInfo(it) })

    /**
     * Chains through the byte constructor: the hex text is decoded to bytes, then each byte
     * becomes one ByteInfo.
     */
    constructor(hexString: String) : this(hexString.hexToByteArray())

    /**
     * Bits 1 to 4 of the last entry, read and written through the object cached from index 7.
     */
    var lastByteBit1: Boolean
        get() = terminalTechnology.getBitValue(ByteInfo.BitIndex.FIRST)
        set(value) {
            terminalTechnology.setBitValue(ByteInfo.BitIndex.FIRST, value)
        }
    var lastByteBit2: Boolean
        get() = terminalTechnology.getBitValue(ByteInfo.BitIndex.SECOND)
        set(value) {
            terminalTechnology.setBitValue(ByteInfo.BitIndex.SECOND, value)
        }
    var lastByteBit3: Boolean
        get() = terminalTechnology.getBitValue(ByteInfo.BitIndex.THIRD)
        set(value) {
            terminalTechnology.setBitValue(ByteInfo.BitIndex.THIRD, value)
        }
    var lastByteBit4: Boolean
        get() = terminalTechnology.getBitValue(ByteInfo.BitIndex.FOURTH)
        set(value) {
            terminalTechnology.setBitValue(ByteInfo.BitIndex.FOURTH, value)
        }


    // Initial Technology


    var firstByteBit8: Boolean
        get() = initialTechnology.getBitValue(ByteInfo.BitIndex.EIGHTH)
        set(value) {
            initialTechnology.setBitValue(ByteInfo.BitIndex.EIGHTH, value)
        }
    var firstByteBit7: Boolean
        get() = initialTechnology.getBitValue(ByteInfo.BitIndex.SEVENTH)
        set(value) {
            initialTechnology.setBitValue(ByteInfo.BitIndex.SEVENTH, value)
        }
    var firstByteBit6: Boolean
        get() = initialTechnology.getBitValue(ByteInfo.BitIndex.SIXTH)
        set(value) {
            initialTechnology.setBitValue(ByteInfo.BitIndex.SIXTH, value)
        }
    var firstByteBit5: Boolean
        get() = initialTechnology.getBitValue(ByteInfo.BitIndex.FIFTH)
        set(value) {
            initialTechnology.setBitValue(ByteInfo.BitIndex.FIFTH, value)
        }

    /**
     * Passes it.copy() of every ByteInfo, not the objects themselves, so setters on the result
     * leave this instance's entries untouched.
     */
    fun copy(): FormFactorIdentifier = FormFactorIdentifier(byteInfoList.map { it.copy() })
}
