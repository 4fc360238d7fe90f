/*
 * Derives TDES DUKPT keys held in a TdesDukptContext. loadInitialKey stores the initial key in
 * future-key register 20, fills the other registers through newKey3 and starts the counter.
 * workingKeyGeneration then picks the register for the counter, checks its LRC byte and fills the
 * MAC, data and PIN key registers from variants of that key. updateFutureKeys (newKey) must run
 * after it, because it uses the shiftRegister and currentKeyPointer that workingKeyGeneration
 * leaves. It then either regenerates lower registers or erases the used one. Each future-key
 * register holds a 16-byte key at offsets 0 to 15 and its LRC at offset 16.
 */
package com.peltero.calvitec.Crypto.TdesDukpt

import com.peltero.calvitec.Crypto.Tr31.xor
import java.nio.ByteBuffer
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.experimental.inv

/**
 * Utils for TDES DUKPT
 */
object TdesDukptUtils {
    /**
     * Encodes the 64 bits big-endian, which is ByteBuffer's default order, so 0x0102uL becomes six
     * zero bytes followed by 01 02.
     */
    fun uLongToByteArray(value: ULong): ByteArray {
        val buffer = ByteBuffer.allocate(8)
        buffer.putLong(value.toLong())
        val bs = buffer.array()

        return bs
    }

    // Builds the KSN register pair: the upper 16 bits and the lower 64 bits holding the 21-bit counter
    fun generateKeySerialNumber(initialKeySerialNumber: String, encryptionCounter: Int): Pair<ByteArray, ByteArray> {
        // Parses the serial as hex, and toULong throws on invalid or too many digits. The first
        // array holds bits 43 to 58 of the serial. The second shifts the serial left 21 bits and
        // puts the counter's low 21 bits below it, so a counter of 0x200001 contributes only 1.
        val slot1 = initialKeySerialNumber.toULong(16)
        val slot2 = ((slot1 shr 43) and (0xFFFFuL))
        val slot3 = (slot1 shl 21) or ((encryptionCounter and 0x1FFFFF).toULong())

        return uLongToByteArray(slot2) to uLongToByteArray(slot3)
    }

    /**
     * Returns the two's-complement negation of the byte sum, so the data plus the result sums to
     * zero modulo 256: bytes 01 02 sum to 03, giving FD. An empty array gives 0.
     */
    fun LRC(data: ByteArray): Byte {
        var sum: Byte = 0
        data.forEach {
            sum = (sum + it).toByte()
        }

        return (sum.inv() + 1).toByte()
    }
    fun tdesEncryptECB(key: ByteArray, data: ByteArray) : ByteArray {
        // A 16-byte key K1K2 is extended to K1K2K1 to make the 24-byte DESede key; keys of other
        // lengths reach the cipher unchanged. With NoPadding, data must be a multiple of 8 bytes
        // or doFinal throws.
        val keyEx: ByteArray = if (key.size == 24) {
            key
        } else if (key.size == 16) {
            key + key.copyOfRange(0, 8)
        } else {
            key
        }

        val sk = SecretKeySpec(keyEx, "DESede")
        val cipher = Cipher.getInstance("DESede/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, sk)

        return cipher.doFinal(data)
    }

    fun desEncryptECB(key: ByteArray, data: ByteArray) : ByteArray {
        val sk = SecretKeySpec(key, "DES")
        val cipher = Cipher.getInstance("DES/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, sk)

        return cipher.doFinal(data)
    }

    /**
     * The key must fit in register 20, and index 16 gets its LRC; for a 16-byte key this matches
     * the LRC check in workingKeyGeneration.
     */
    fun loadInitialKey(key: ByteArray, initialKeySerialNumber: String): TdesDukptContext {
        val ctx = TdesDukptContext(initialKeySerialNumber)
        key.copyInto(ctx.futureKeyRegisters[20], 0, 0, key.size)
        ctx.futureKeyRegisters[20][16] = LRC(key)
        ctx.currentKeyPointer = 20

        ctx.initialKeySerialNumber =
            if (initialKeySerialNumber.hexToByteArray().size > 8) {
                initialKeySerialNumber.hexToByteArray().copyOfRange(0, 8).run {
                    this.toHexString().hexToLong(HexFormat.Default).toULong().shr(5)
                }.toHexString(HexFormat.Default).padStart(16, '0')
            } else initialKeySerialNumber

        ctx.initialKeySerialNumber = ctx.initialKeySerialNumber.padStart(16, '0')

        ctx.encryptionCounter = 0

        // 1048576 is 1 shl 20, the top bit of the 21-bit counter mask 0x1FFFFF, so newKey3 walks
        // bits 20 down to 0.
        ctx.shiftRegister = 1048576

        // Fills the future-key registers from the initial key; newKey4 then erases register 20 and
        // sets the counter to 1.
        newKey3(ctx)
        return ctx;
    }

    fun newKey(context: TdesDukptContext) {
        // If the counter has fewer than ten set bits, newKey1 regenerates the registers for lower
        // bits. Otherwise the used register is erased and the counter skips ahead by
        // shiftRegister.
        if (TdesDukptContext.countOnes(context.encryptionCounter) < 10) {
            newKey1(context)
        } else {
            context.futureKeyRegisters[context.currentKeyPointer].fill(0)
            // Zeroing and then bumping byte 16 leaves an LRC of 1 over sixteen zero bytes, whose
            // computed LRC is 0, so workingKeyGeneration rejects this register.
            context.futureKeyRegisters[context.currentKeyPointer][16] = (context.futureKeyRegisters[context.currentKeyPointer][16] + 1).toByte()
            context.encryptionCounter += context.shiftRegister
        }
    }

    fun newKey1(context: TdesDukptContext) {
        // Halving moves to the next lower counter bit; when no bit remains, only newKey4 runs.
        context.shiftRegister = context.shiftRegister ushr 1
        if (context.shiftRegister != 0)
            newKey3(context)
        else
            newKey4(context)
    }

    fun newKey3(context: TdesDukptContext) {
        // Runs one rolling step per remaining bit of shiftRegister, e.g. 21 steps when it starts
        // at 1 shl 20, then newKey4 after the last step.
        do {
            newKey3Rolling(context)
        } while (context.shiftRegister != 0)
        newKey4(context)
    }

    fun newKey3Rolling(context: TdesDukptContext) {
        context.shiftRegister.also {
            // Crypto register 1 becomes the shift register, as 8 big-endian bytes, XORed with the
            // second array from genKeySerialNumberRegister. The key register is loaded from the
            // current future-key register.
            val temp = xor(it.toULong().toHexString(HexFormat.Default).hexToByteArray(), context.genKeySerialNumberRegister().second)
            temp.copyInto(context.cryptoRegister1, 0, 0, temp.size)
            context.futureKeyRegisters[context.currentKeyPointer].copyInto(context.keyRegister, 0, 0, context.keyRegister.size)
            keyGenerateProcess(context)
        }

        // 17d
        val pointer = context.findKeyIndexFromShiftRegister()
        // The 16-byte result, crypto register 1 then crypto register 2, goes into the register
        // mapped from the current shift bit, with a fresh LRC at index 16.
        context.cryptoRegister1.copyInto(context.futureKeyRegisters[pointer], 0, 0, context.cryptoRegister1.size)
        context.cryptoRegister2.copyInto(context.futureKeyRegisters[pointer], 8, 0, context.cryptoRegister2.size)
        context.futureKeyRegisters[pointer][16] = LRC(context.futureKeyRegisters[pointer].copyOfRange(0, 16))

        context.shiftRegister = context.shiftRegister ushr 1
    }

    fun newKey4(context: TdesDukptContext) {
        context.futureKeyRegisters[context.currentKeyPointer].fill(0)
        context.futureKeyRegisters[context.currentKeyPointer][16] = (context.futureKeyRegisters[context.currentKeyPointer][16] + 1).toByte()
        context.encryptionCounter += 1
    }

    /**
     * Treats the 16-byte key register as a left and a right half. Crypto register 2 gets DES(left,
     * right XOR cr1) XOR right. The key register is then XORed with a fixed mask, and crypto
     * register 1 gets the same computation under the masked key. The key register stays masked on
     * return, and step 17k still sees the original crypto register 1, since only register 2
     * changed before it.
     */
    fun keyGenerateProcess(context: TdesDukptContext) {
        // 17g
        xor(
            context.keyRegister.copyOfRange(8, 16),
            context.cryptoRegister1
        ).also { it.copyInto(context.cryptoRegister2, 0, 0, context.cryptoRegister2.size) }

        // 17h (DES Key, Data to Encrypt)
        desEncryptECB(context.keyRegister.copyOfRange(0, 8), context.cryptoRegister2).also {
            it.copyInto(context.cryptoRegister2, 0, 0, context.cryptoRegister2.size)
        }

        // 17i
        val rt = context.keyRegister.copyOfRange(8, 16)
        xor(context.cryptoRegister2, rt).also {
            it.copyInto(context.cryptoRegister2, 0, 0, context.cryptoRegister2.size)
        }


        // 17j
        xor(
            "C0C0C0C000000000C0C0C0C000000000".hexToByteArray(),
            context.keyRegister
        ).also {
            it.copyInto(context.keyRegister, 0, 0, context.keyRegister.size)
        }

        // 17k
        xor(
            context.keyRegister.copyOfRange(8, 16),
            context.cryptoRegister1
        ).also {
            it.copyInto(context.cryptoRegister1, 0, 0, it.size)
        }

        // 17l (DES Key, Data to Encrypt)
        desEncryptECB(context.keyRegister.copyOfRange(0, 8), context.cryptoRegister1).also {
            it.copyInto(context.cryptoRegister1, 0, 0, it.size)
        }

        // 17m
        val b = context.keyRegister.copyOfRange(8, 16)

        xor(b, context.cryptoRegister1).also {
            it.copyInto(context.cryptoRegister1, 0, 0, context.cryptoRegister1.size)
        }
    }

    fun workingKeyGeneration(context: TdesDukptContext) {
        do {
            // Takes the bit that findFirstBitIndex returns for the counter, then the future-key
            // register mapped from that bit.
            context.shiftRegister = 1 shl TdesDukptContext.findFirstBitIndex(context.encryptionCounter)
            context.currentKeyPointer = context.findKeyIndexFromShiftRegister()
            val keyRegisterLRC = LRC(context.futureKeyRegisters[context.currentKeyPointer].copyOfRange(0, 16))
            // A register whose LRC byte does not match its first 16 bytes, such as one erased by
            // newKey4, is skipped by adding shiftRegister to the counter and retrying. The loop
            // ends only on a matching register.
            if (keyRegisterLRC == context.futureKeyRegisters[context.currentKeyPointer][16]) {
                context.futureKeyRegisters[context.currentKeyPointer].copyInto(context.keyRegister, 0, 0, context.keyRegister.size)
                // Each variant differs from the key register only in the bytes its mask sets to
                // FF, which the XOR inverts.
                val keyMaskedForMac = xor("000000000000FF00000000000000FF00".hexToByteArray(), context.keyRegister)
                val keyMaskedForMacRes = xor("00000000FF00000000000000FF000000".hexToByteArray(), context.keyRegister)
                val keyMaskedForDataEnc = xor("0000000000FF00000000000000FF0000".hexToByteArray(), context.keyRegister)
                val keyMaskedForDataDecrypt = xor("000000FF00000000000000FF00000000".hexToByteArray(), context.keyRegister)

                keyMaskedForDataEnc.also {
                    val intermidiateKey1 = it.copyOfRange(0, 8)
                    val intermidiateKey2 = it.copyOfRange(8, 16)
                    // Each data-key variant encrypts its own two halves under itself as a 16-byte
                    // TDES key. Both halves are encrypted before either is written back, so the
                    // second encryption still uses the unmodified variant.
                    val tmp1 = tdesEncryptECB(keyMaskedForDataEnc, intermidiateKey1)
                    val tmp2 = tdesEncryptECB(keyMaskedForDataEnc, intermidiateKey2)

                    tmp1.copyInto(keyMaskedForDataEnc, 0, 0, tmp1.size)
                    tmp2.copyInto(keyMaskedForDataEnc, 8, 0, tmp2.size)
                }

                keyMaskedForDataDecrypt.also {
                    val intermidiateKey1 = it.copyOfRange(0, 8)
                    val intermidiateKey2 = it.copyOfRange(8, 16)
                    val tmp1 = tdesEncryptECB(keyMaskedForDataDecrypt, intermidiateKey1)
                    val tmp2 = tdesEncryptECB(keyMaskedForDataDecrypt, intermidiateKey2)

                    tmp1.copyInto(keyMaskedForDataDecrypt, 0, 0, tmp1.size)
                    tmp2.copyInto(keyMaskedForDataDecrypt, 8, 0, tmp2.size)
                }

                val keyMaskedForPin = xor("00000000000000FF00000000000000FF".hexToByteArray(), context.keyRegister)

                keyMaskedForMac.copyInto(context.macKeyRegister, 0, 0, keyMaskedForMac.size)
                keyMaskedForMacRes.copyInto(context.macResponseKeyRegister, 0, 0, keyMaskedForMacRes.size)
                keyMaskedForDataEnc.copyInto(context.dataEncryptionKeyRegister, 0, 0, keyMaskedForDataEnc.size)
                keyMaskedForDataDecrypt.copyInto(context.dataEncryptionResponseKeyRegister, 0, 0, keyMaskedForDataDecrypt.size)
                keyMaskedForPin.copyInto(context.pinKeyRegister, 0, 0, keyMaskedForPin.size)
                break
            } else context.encryptionCounter += context.shiftRegister
        } while (true)
    }

    /**
     * Same as newKey; call it after workingKeyGeneration so the used register is replaced or
     * erased.
     */
    fun updateFutureKeys(context: TdesDukptContext) {
        newKey(context)
    }

}
