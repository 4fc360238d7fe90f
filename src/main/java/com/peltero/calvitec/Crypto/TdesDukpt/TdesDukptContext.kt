package com.peltero.calvitec.Crypto.TdesDukpt

import java.nio.ByteBuffer

data class TdesDukptContext(
    var initialKeySerialNumber: String,    // Hex string, parsed as an unsigned 64-bit value
    var encryptionCounter: Int = 0,        // 21 bits
    var futureKeyRegisters: MutableList<ByteArray> = MutableList(21) {ByteArray(17)},  // Use to store intermediate key when Key Register Generation
    var currentKeyPointer: Int = 0,
    var shiftRegister: Int = 0,       // use to track 21 bits counter
    var cryptoRegister1: ByteArray = ByteArray(8),
    var cryptoRegister2: ByteArray = ByteArray(8),
    var keyRegister: ByteArray = ByteArray(16),
    var macKeyRegister: ByteArray = ByteArray(16),
    var macResponseKeyRegister: ByteArray = ByteArray(16),
    var dataEncryptionKeyRegister: ByteArray = ByteArray(16),
    var dataEncryptionResponseKeyRegister: ByteArray = ByteArray(16),
    var pinKeyRegister: ByteArray = ByteArray(16),
) {
    companion object {
        // A function to calculate number of 1 in a number
        fun countOnes(num: Int): Int {
            var count = 0
            var n = num
            while (n != 0) {
                count += (n and 1)
                // ushr fills with zeros, so negative inputs still end the loop and all 32 bits are
                // counted.
                n = n ushr 1
            }
            return count
        }

        // A function to find the index of the first bit that is set to 1 (Least Significant Bit)
        fun findFirstBitIndex(num: Int): Int {
            // Returns 0 for both 0 and 1; 8 gives 3.
            var index = 0
            var n = num
            while (n != 0 && (n and 1) != 1) {
                n = n ushr 1
                index++
            }
            return index
        }
    }

    // Compares array contents; shiftRegister and pinKeyRegister are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TdesDukptContext

        if (initialKeySerialNumber != other.initialKeySerialNumber) return false
        if (encryptionCounter != other.encryptionCounter) return false
        if (futureKeyRegisters.size != other.futureKeyRegisters.size ||
            futureKeyRegisters.indices.any { !futureKeyRegisters[it].contentEquals(other.futureKeyRegisters[it]) }) return false
        if (currentKeyPointer != other.currentKeyPointer) return false
        if (!cryptoRegister1.contentEquals(other.cryptoRegister1)) return false
        if (!cryptoRegister2.contentEquals(other.cryptoRegister2)) return false
        if (!keyRegister.contentEquals(other.keyRegister)) return false
        if (!macKeyRegister.contentEquals(other.macKeyRegister)) return false
        if (!macResponseKeyRegister.contentEquals(other.macResponseKeyRegister)) return false
        if (!dataEncryptionKeyRegister.contentEquals(other.dataEncryptionKeyRegister)) return false
        if (!dataEncryptionResponseKeyRegister.contentEquals(other.dataEncryptionResponseKeyRegister)) return false

        return true
    }

    // Uses exactly the fields equals compares, so equal contexts hash alike.
    override fun hashCode(): Int {
        var result = initialKeySerialNumber.hashCode()
        result = 31 * result + encryptionCounter
        result = 31 * result + futureKeyRegisters.map { it.contentHashCode() }.hashCode()
        result = 31 * result + currentKeyPointer
        result = 31 * result + cryptoRegister1.contentHashCode()
        result = 31 * result + cryptoRegister2.contentHashCode()
        result = 31 * result + keyRegister.contentHashCode()
        result = 31 * result + macKeyRegister.contentHashCode()
        result = 31 * result + macResponseKeyRegister.contentHashCode()
        result = 31 * result + dataEncryptionKeyRegister.contentHashCode()
        result = 31 * result + dataEncryptionResponseKeyRegister.contentHashCode()
        return result
    }

    fun uLongToByteArray(value: ULong): ByteArray {
        val buffer = ByteBuffer.allocate(8)
        // toLong keeps the bit pattern, so values above Long.MAX_VALUE encode unchanged;
        // ByteBuffer writes big-endian.
        buffer.putLong(value.toLong())
        return buffer.array()
    }

    fun genKeySerialNumberRegister(): Pair<ByteArray, ByteArray> {
        // The KSN hex must fit in 64 bits; toULong throws NumberFormatException otherwise.
        val ksnULong = initialKeySerialNumber.toULong(16)
        // Masked to 21 bits so the counter never carries into the KSN bits; KSN "1" with counter 5
        // gives 0x200005.
        val firstPart = (ksnULong shl 21) or (encryptionCounter.toULong() and 0x1FFFFFu)
        // Recovers KSN bits 43-58 that the shift above pushed out, so both halves together carry
        // 80 bits.
        val secondPart = (ksnULong shr 43) and 0xFFFFu
        return Pair(uLongToByteArray(secondPart),uLongToByteArray(firstPart))
    }

    // Returns the last 20 hex digits of the initial KSN shifted left by 21 bits with the encryption counter in the low bits
    fun getCurrentKeySerialNumber(): String{
        val manipulatedKeySerialNumber = genKeySerialNumberRegister()
        val output = manipulatedKeySerialNumber.first.toHexString().padStart(16,'0') + manipulatedKeySerialNumber.second.toHexString().padStart(16,'0')
        // Keeps 80 bits: the low 4 digits of the high part plus all 16 of the low part.
        return output.substring(output.length - 20)
    }

    // Counts from bit 20 down: 0x100000 gives 0, 0x1 gives 20, and 21 when none of the low 21 bits
    // is set.
    fun findKeyIndexFromShiftRegister(): Int {
        var mask = 1 shl 20  // Start with mask for the most significant bit of the 21-bit number
        var index = 0
        while (mask != 0 && (shiftRegister and mask) == 0) {
            mask = mask ushr 1  // Moves the mask to the next lower bit
            index++
        }
        return index
    }
}
