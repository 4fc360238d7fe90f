/*
 * Computes a triple-DES CMAC over a byte buffer, with TDES ECB and CBC helpers. deriveSubKeys
 * encrypts a zero block with tdesEncryptECB and doubles the result twice through shiftLeft1Bit.
 * cryptoTdesCMAC chains all blocks but the last through tdesEncryptCBC, then folds the matching
 * subkey into the IV of one final CBC call. 16-byte keys become 24 bytes by repeating their first
 * 8 bytes, and other key lengths pass through unchanged.
 */
package com.peltero.calvitec.Crypto.Tr31

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Tr31TdesCmac {
    /**
     * Shifts the array left one bit as a single big-endian number: each byte keeps its own bits
     * shifted left plus the next byte's top bit, and the first byte's top bit falls off. Example:
     * [0x01, 0x80] becomes [0x03, 0x00].
     */
    fun shiftLeft1Bit(data: ByteArray): ByteArray {
        val output = ByteArray(data.size)
        // Shift left by 1 bit for all bytes
        for (i in data.indices) {
            output[i] = (data[i].toInt() shl 1).toByte()
        }
        // Ensure that a carry bit is propagated from one byte to the next
        for (i in 0 until data.size - 1) {
            if ((data[i + 1].toUByte().toInt() and 0x80) == 128) {
                output[i] = (output[i].toInt() or 1).toByte()
            }
        }
        return output
    }

    fun tdesEncryptECB(key: ByteArray, data: ByteArray): ByteArray {
        // A key K1|K2 becomes K1|K2|K1, the 24-byte two-key form that DESede accepts.
        val paddedKey = if (key.size == 16) {
            val paddedKey = ByteArray(24)
            System.arraycopy(key, 0, paddedKey, 0, 16)
            System.arraycopy(key, 0, paddedKey, 16, 8)
            paddedKey
        } else {
            key
        }

        val cipher = Cipher.getInstance("DESede/ECB/NoPadding").apply {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(paddedKey, "DESede"))
        }
        // With NoPadding, data must be a multiple of 8 bytes or doFinal throws.
        return cipher.doFinal(data)
    }

    fun tdesEncryptCBC(key: ByteArray, data: ByteArray, iv: ByteArray): ByteArray {
        val paddedKey = if (key.size == 16) {
            key + key.copyOfRange(0, 8)
        } else {
            key
        }

        return Cipher.getInstance("DESede/CBC/NoPadding").apply {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(paddedKey, "DESede"), IvParameterSpec(iv))
        }.doFinal(data)    }

    fun tdesDecryptCBC(key: ByteArray, data: ByteArray, iv: ByteArray): ByteArray {
        val paddedKey = if (key.size == 16) {
            key + key.copyOfRange(0, 8)
        } else {
            key
        }

        return Cipher.getInstance("DESede/CBC/NoPadding").apply {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(paddedKey, "DESede"), IvParameterSpec(iv))
        }.doFinal(data)
    }

    // Derive CMAC subkeys using block cipher (TDES/ECB)
    @OptIn(ExperimentalStdlibApi::class)
    fun deriveSubKeys(key: ByteArray): Pair<ByteArray, ByteArray> {
        val zeroBlock = "0000000000000000".hexToByteArray()
        val encryptedZeroBlock = tdesEncryptECB(key, zeroBlock)
        val subKey1 = shiftLeft1Bit(encryptedZeroBlock)
        // If L's top bit was set, the shifted-out bit is reduced by xor with 0x1B, the CMAC
        // constant for 64-bit blocks; K2 repeats this step on K1.
        val subKey1Final = if ((encryptedZeroBlock[0].toUByte().toInt() and 0x80) == 128) {
            xor(subKey1, "000000000000001B".hexToByteArray())
        } else {
            subKey1
        }

        val subKey2 = shiftLeft1Bit(subKey1Final)
        val subKey2Final = if ((subKey1Final[0].toUByte().toInt() and 0x80) == 128) {
            xor(subKey2, "000000000000001B".hexToByteArray())
        } else {
            subKey2
        }
        return Pair(subKey1Final, subKey2Final)
    }

    // CMAC calculation using derived subkeys
    fun cryptoTdesCMAC(key: ByteArray, buf: ByteArray): ByteArray {
        val (subKey1, subKey2) = deriveSubKeys(key)

        val register = ByteArray(8)
        register.fill(0)

        var ecbOutput = ByteArray(0)
        var ecbInput: ByteArray

        // Process all blocks except the last one with CBC
        if (buf.size > 8) {
            var i = 0
            // Stops while 1 to 8 bytes remain, which leaves the last block for the final step.
            // Example: 20 bytes loop at i=0 and i=8, leaving 4; 16 bytes loop only at i=0, leaving
            // 8.
            while (i < buf.size - 8) {
                ecbInput = buf.copyOfRange(i, i + 8)
                // A one-block CBC call with register as IV equals ECB of the block xor the
                // previous ciphertext, which is CBC-MAC chaining; ecbOutput's size tracks how many
                // bytes have been consumed.
                val encryptedBlock = tdesEncryptCBC(key, ecbInput, register)
                ecbOutput += encryptedBlock
                encryptedBlock.copyInto(register, 0, 0, 8)
                i += 8
            }
        }

        // A full last block takes K1, and a partial or empty one takes K2; with no earlier blocks
        // the chaining value is zero.
        val ivData = when {
            buf.size - ecbOutput.size == 8 -> xor(
                if (ecbOutput.size >= 8) ecbOutput.copyOfRange(ecbOutput.size - 8, ecbOutput.size) else ByteArray(8).apply {
                    fill(
                        0,
                        0,
                        8
                    )
                },
                subKey1
            )

            else -> xor(
                if (ecbOutput.size >= 8) ecbOutput.copyOfRange(ecbOutput.size - 8, ecbOutput.size) else ByteArray(8).apply {
                    fill(
                        0,
                        0,
                        8
                    )
                },
                subKey2
            )
        }

        val paddedData = if (buf.size - ecbOutput.size == 8) {
            // Complete last block is used as-is
            buf.copyOfRange(buf.size - 8, buf.size)
        } else {
            // Incomplete last block is padded with 0x80 followed by zeros
            val lastBlock = buf.copyOfRange(ecbOutput.size, buf.size)
            // Empty input yields only 0x80, which is then zero-filled to one block.
            val newList = lastBlock + (128).toByte()
            val newList2 = newList.takeIf { it.size >= 8 } ?: (newList + ByteArray(8 - newList.size).apply {
                fill(0, 0, 8 - newList.size)
            })
            newList2
        }

        // The result is E(M_last xor C_prev xor subkey), the whole 8-byte MAC.
        return tdesEncryptCBC(key, paddedData, ivData)
    }

}
