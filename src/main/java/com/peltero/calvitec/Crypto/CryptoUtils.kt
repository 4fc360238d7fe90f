/*
 * Computes five-byte key check values for AES and Triple-DES keys by encrypting a zero block, and
 * has two helpers that count set bits and find the lowest one.
 */
package com.peltero.calvitec.Crypto

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    fun aesKCV(key :ByteArray) : String {
        // compute KCV from the first 5 bytes of AES(key, zeroblock)
        val cipher = Cipher.getInstance("AES/ECB/NoPadding")
        // A key that is not 16, 24 or 32 bytes makes init throw InvalidKeyException.
        val secretKey = SecretKeySpec(key, "AES")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)

        val zeroblock = ByteArray(16) { 0.toByte() }
        val encryptedZeroblock = cipher.doFinal(zeroblock)
        return encryptedZeroblock.copyOfRange(0, 5).toHexString()
    }

    fun tdesKCV(key: ByteArray): String {
        // 2TDEA keys are K1 || K2, expand into K1 || K2 || K1
        val transformedKey = if (key.size == 16) {
            key + key.copyOfRange(0, 8)
        } else {
            // 24-byte 3TDEA keys are used as they are.
            key
        }
        val zeroblock = ByteArray(8) { 0.toByte() }

        // compute KCV from the first 5 bytes of DESEDE(key, zeroblock)
        val cipher = Cipher.getInstance("DESede/ECB/NoPadding")
        val secretKeySpec = SecretKeySpec(transformedKey, "DESede")
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)

        val encryptedZeroblock = cipher.doFinal(zeroblock)

        return encryptedZeroblock.copyOfRange(0, 5).toHexString()
    }

    fun countOnes(num: Int): Int {
        var count = 0
        var n = num

        // ushr shifts zeros into the sign bit, so negative inputs still end; -1 counts 32.
        while (n != 0) {
            count += n and 1
            n = n ushr 1
        }

        return count
    }

    fun findFirstBitIndex(num: Int): Int {
        var index = 0
        var n = num

        // Gives the index of the lowest set bit, e.g. 12 (binary 1100) gives 2; zero also gives 0,
        // as any odd number does.
        while (n != 0 && (n and 1) != 1) {
            n = n ushr 1
            index++
        }

        return index
    }
}
