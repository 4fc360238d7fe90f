/*
 * Both extensions read a BitSet as a 21-bit counter, index 0 being its top bit, and return it as
 * bytes or an Int.
 */
package com.peltero.calvitec.Crypto.TdesDukpt

import java.nio.ByteBuffer
import java.util.BitSet

fun BitSet.toDukptByteArray(): ByteArray {
    var l : Long = 0
    (0 until 21).forEach {
        if (this[it]) {
            l = l or (1 shl (20 - it)).toLong()
        }
    }

    // Big-endian, so only index 20 set gives bytes ending 01.
    val buffer = ByteBuffer.allocate(8) // Long is always 8 bytes
    buffer.putLong(l)
    return buffer.array()
}

fun BitSet.toInt(): Int {
    var value = 0
    var bit = nextSetBit(0)

    while (bit >= 0) {
        value += (1 shl (20 - bit))
        bit = nextSetBit(bit + 1)
    }
    return value
}
