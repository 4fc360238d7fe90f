/*
 * Holds a 128-bit identifier as two longs, ordered by signed mostSigBits and then unsigned
 * leastSigBits. It renders as 26 characters, serializes to 16 big-endian bytes, and next() yields
 * the following id.
 */
package unnamed

import java.io.Serializable

data class SortableId(
    override val mostSigBits: Long,
    override val leastSigBits: Long
) : LongPair, Serializable {

    companion object {
        private val serialVersionUID: Long = 1
    }


    override fun toString(): String {
        // Fills the array through HexWriter in three sections: version, a 40-bit middle value,
        // then leastSigBits.
        val chars = CharArray(26)
        HexWriter.writeHex(chars, version, 10, 0)
        // Infix and, shl and or share one precedence and apply left to right, so this is
        // ((mostSigBits and 0xFFFF) shl 24) or (leastSigBits ushr 40), which joins the low 16 bits
        // of mostSigBits with the top 24 bits of leastSigBits.
        HexWriter.writeHex(chars, mostSigBits and 0xFFFFL shl 24 or (leastSigBits ushr 40), 8, 10)
        HexWriter.writeHex(chars, leastSigBits, 8, 18)
        return chars.concatToString()
    }

    /**
     * The top 48 bits of mostSigBits, shifted down; for example, 0x12340005 gives 0x1234.
     */
    override val version: Long
        get() = ((mostSigBits ushr 16) )

    // Increments the low 80 bits; on overflow the low 16 bits of mostSigBits wrap to zero
    override fun next(): LongPair {
        return if(leastSigBits != -1L) {
            SortableId(mostSigBits, leastSigBits + 1L)
        } else if((mostSigBits and 0xFFFFL) != 0xFFFFL) {
            SortableId(mostSigBits + 1L, 0L)
        } else {
            // Clearing only the low 16 bits keeps version unchanged after a full wrap.
            SortableId(mostSigBits and 0xFFFFL.inv(), 0L)
        }
    }

    override fun toByteArray(): ByteArray {
        val bytes = ByteArray(16)
        for (i in 0 until 8) {
            // Byte 0 holds the highest byte of mostSigBits, so the array is big-endian.
            bytes[i] = ((mostSigBits ushr (7 - i) * 8) and 0xffL).toByte()
        }
        for (i in 8 until 16) {
            bytes[i] = ((leastSigBits ushr (15 - i) * 8) and 0xffL).toByte()
        }
        return bytes
    }

    /**
     * mostSigBits compares as a signed long; leastSigBits compares as an unsigned long, so a
     * leastSigBits with its top bit set sorts above one without it.
     */
    override fun compareTo(other: LongPair): Int {
        return if(mostSigBits < other.mostSigBits) {
            -1
        } else if(mostSigBits > other.mostSigBits) {
            1
        } else {
            if((leastSigBits xor Long.MIN_VALUE) < (other.leastSigBits xor Long.MIN_VALUE)) -1
            else if((leastSigBits xor Long.MIN_VALUE) > (other.leastSigBits xor Long.MIN_VALUE)) 1
            else 0
        }
    }

    override fun hashCode(): Int {
        return 31 * mostSigBits.hashCode() + leastSigBits.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortableId) return false
        if (mostSigBits != other.mostSigBits) return false
        if (leastSigBits != other.leastSigBits) return false
        return true
    }
}
