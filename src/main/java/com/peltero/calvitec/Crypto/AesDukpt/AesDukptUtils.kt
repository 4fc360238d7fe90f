package com.peltero.calvitec.Crypto.AesDukpt

import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.MhdErrorCode
import com.peltero.calvitec.Crypto.CryptoUtils
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The static functions needed for performing AES DUKPT
 */
@OptIn(ExperimentalStdlibApi::class)
internal object AesDukptUtils {
    /**
     * Load the IPEK as initial future key, calculate other future keys, and init the context
     * @param key key as the IPEK
     * @param initialKeyId IKSN
     * @return context of AES DUKPT
     */
    fun loadInitialKey(key: ByteArray, initialKeyId: String): AesDukptContext {
        // Only 16-, 24- or 32-byte keys are accepted; any other length throws before a context is
        // built.
        val keyBits = key.size * 8
        val keyType = when (keyBits) {
            128 -> AesDukptKeyType._AES128
            192 -> AesDukptKeyType._AES192
            256 -> AesDukptKeyType._AES256
            else -> throw Exception("the key bits $keyBits in DUKPT-AES is not allowed")
        }

        // One register per counter bit (bits 0..31), each the same length as the initial key.
        val defaultFutureKeys = ArrayList<ByteArray>(32).apply {
            repeat(32) { // adding 32 byteArray with size of keyBits / 8
                add(ByteArray(keyBits / 8))
            }
        }

        // The initial key goes into register 0 because currentDerivationKey starts at 0, so
        // aesUpdateFutureKeys derives every register from it.
        key.copyInto(defaultFutureKeys[0], 0, 0, key.size)
        val context = AesDukptContext(initialKeyId, 0, defaultFutureKeys, keyType)

        // Fills registers 31 down to 0 from the initial key, each with the counter 0 OR that
        // single bit, and marks all 32 as in use.
        aesUpdateFutureKeys(context, 31)
        // The counter starts at 1, since a zero counter has no set bit to select a register.
        context.encryptionCounter += 1
        return context
    }

    /**
     * Generate a working key based on key usage, type, and context
     * @return the working key
     */
    fun generateWorkingKey(
        context: AesDukptContext,
        workingKeyUsage: AesDukptKeyUsage,
        workingKeyType: AesDukptKeyType,
    ): ByteArray {
        shiftRegisters(context)
        // Skips counters whose lowest-set-bit register was already used, e.g. counter 6 (0b110)
        // with register 1 cleared becomes 6 + 2 = 8.
        while ((context.keysInUseBits and (1 shl context.currentDerivationKey).toUInt()) == 0u) {
            context.encryptionCounter += context.shiftRegister // skip to the next key in use
            // toUInt() >= 0xFFFFFFFF only when the counter is all ones (-1 as Int).
            if (context.encryptionCounter.toUInt() >= 0xFFFFFFFFu) {
                throw MhdRuntimeException(
                    MhdErrorCode.MHD_KMS_INCORRECT_ENCRYPT.code,
                    "DUKPT AES Working key generation crypto fails. Transaction Counter hits the maximum value ${context.encryptionCounter.toHexString()}"
                )
            }

            shiftRegisters(context)
        }

        val kdd = createDerivationData(
            keyUsage = workingKeyUsage,
            keyType = workingKeyType,
            initialKeyId = context.initialKeyId.hexToByteArray(),
            dukptCounter = context.encryptionCounter
        )

        return aesDukptDeriveKey(context.futureKeyRegisters[context.currentDerivationKey], kdd, workingKeyType)
    }

    /**
     * Upate DUKPT-AES internal state to prepare for next encryption transaction
     * @param context context of AES DUKPT
     */
    fun updateStateForNextTransaction(context: AesDukptContext) {
        // find right most bit as shift register
        shiftRegisters(context)
        while ((context.keysInUseBits and (1 shl context.currentDerivationKey).toUInt()) == 0u) {
            context.encryptionCounter += context.shiftRegister // skip to the next key in use
            if (context.encryptionCounter.toUInt() >= 0xFFFFFFFFu) {
                throw MhdRuntimeException(
                    MhdErrorCode.MHD_KMS_INCORRECT_ENCRYPT.code,
                    "DUKPT AES Working key generation crypto fails. Transaction Counter hits the maximum value ${context.encryptionCounter.toHexString()}"
                )
            }
            shiftRegisters(context)
        }

        if (context.encryptionCounter.toUInt() >= 0xFFFFFFFFu) {
            throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_INCORRECT_ENCRYPT.code,
                "DUKPT AES Working key generation crypto fails. Transaction Counter hits the maximum value ${context.encryptionCounter.toHexString()}"
            )
        }

        // Counters with more than 16 one bits are skipped; their register is cleared without
        // deriving new future keys.
        if (CryptoUtils.countOnes(context.encryptionCounter) <= 16) {
            aesUpdateFutureKeys(context, context.currentDerivationKey)
            // clear the keysInUse flag corresponding to the right most 1
            context.keysInUseBits = context.keysInUseBits and (1 shl context.currentDerivationKey).inv().toUInt()
            // then increment the DUKPT counter
            context.encryptionCounter += 1
        } else {
            // unsetting key register
            context.keysInUseBits = context.keysInUseBits and (1 shl context.currentDerivationKey).inv().toUInt()
            // counter has more than 16 one bits: skip to the next counter value
            context.encryptionCounter += context.shiftRegister
        }
    }

    /**
     * Shift register to find out the CurrentKey
     * @param context context of AES DUKPT
     */
    fun shiftRegisters(context: AesDukptContext) {
        // A zero counter has no set bit, so the loop below would never end; the previous register
        // values are kept.
        if (context.encryptionCounter == 0) return

        // Example: counter 12 (0b1100) gives shiftRegister 4 and currentDerivationKey 2.
        var balancedDukptCounter = 1 // shiftRegister shall be power of 2 (only one bit)
        var currentDerivationKey = 0
        // shift balancedDukptCounter to left one by one, based on 0, 1, 2, 3 bits of counter
        // so shiftRegister is power of 2
        while (balancedDukptCounter and context.encryptionCounter == 0) {
            balancedDukptCounter = balancedDukptCounter shl 1
            currentDerivationKey++
        }
        context.shiftRegister = balancedDukptCounter
        context.currentDerivationKey = currentDerivationKey
    }

    /**
     * Prepare Key Derivation Data for deriving a key
     * @param keyUsage Key Usage, eg: ENC, MAC etc.
     * @param keyType Desired key type, eg: AES128, AES192 etc.
     * @param initialKeyId Initial Key ID (IKSN)
     * @param dukptCounter DUKPT counter
     * @return key derivation data
     */
    fun createDerivationData(
        keyUsage: AesDukptKeyUsage,
        keyType: AesDukptKeyType,
        initialKeyId: ByteArray,
        dukptCounter: Int,
        isDeriveWorkingKey: Boolean = true
    ): ByteArray {
        // Byte layout: version 01 and iteration 01 (replaced in aesDukptDeriveKey), then usage,
        // type and key length (two bytes each for Int values), then IKSN bytes 4..7 and the 4-byte
        // counter. That totals 16 bytes, one AES block. initialKeyId needs at least 8 bytes.
        return if (isDeriveWorkingKey) {
            "0101${keyUsage.value.toHexString().substring(4)}${keyType.value.toHexString().substring(4)}${
                AesDukptKeyType.keySizeInBits(keyType).toHexString().substring(4)
            }${initialKeyId.copyOfRange(4, 8).toHexString()}${dukptCounter.toHexString()}".hexToByteArray()
        } else {
            "0101${keyUsage.value.toHexString().substring(4)}${keyType.value.toHexString().substring(4)}${
                AesDukptKeyType.keySizeInBits(keyType).toHexString().substring(4)
            }${initialKeyId.toHexString()}".hexToByteArray()
        }
    }

    /**
     * Derive a key from IPEK/Future Key
     */
    fun aesDukptDeriveKey(key: ByteArray, kdd: ByteArray, keyType: AesDukptKeyType): ByteArray {
        val keyLen = AesDukptKeyType.keySizeInBits(keyType) / 8
        // Byte 1 is the block number; kdd is changed in place. Two blocks give 32 bytes, which
        // covers AES-256.
        kdd[1] = 1
        var derivedKey: ByteArray = aesEcbEncrypt(key, kdd)
        kdd[1] = 2
        derivedKey += aesEcbEncrypt(key, kdd)
        // key size might be less than 32 bytes, take key based on keyLength
        return derivedKey.copyOfRange(0, keyLen)
    }

    /**
     * Update the Future Key (Computed on earlier transactions), continue from lvl
     */
    fun aesUpdateFutureKeys(
        context: AesDukptContext,
        highestBitLvl: Int,
    ) {
        var bitMask = 1 shl highestBitLvl
        var currentBitLevel = highestBitLvl
        // Cloned because the loop may overwrite the source register (register 0 last during
        // loading, currentDerivationKey first otherwise).
        val baseFutureKey = context.futureKeyRegisters[context.currentDerivationKey].clone()
        while (bitMask != 0) {
            val kdd = createDerivationData(
                keyUsage = AesDukptKeyUsage._KeyDerivation,
                keyType = context.ipekKeyType,
                initialKeyId = context.initialKeyId.hexToByteArray(),
                dukptCounter = context.encryptionCounter or bitMask
            )
            val derivedKey = aesDukptDeriveKey(baseFutureKey, kdd, context.ipekKeyType)
            derivedKey.copyInto(context.futureKeyRegisters[currentBitLevel], 0, 0, derivedKey.size)
            context.keysInUseBits = context.keysInUseBits or (1 shl currentBitLevel).toUInt()
            // ushr, not shr: 1 shl 31 is negative, and shr would keep the sign bit so bitMask
            // never reaches 0.
            bitMask = bitMask ushr 1
            currentBitLevel--
        }
    }

    /**
     * AES/ECB/NoPadding encryption
     */
    fun aesEcbEncrypt(key: ByteArray, data: ByteArray): ByteArray {
        val secretKeySpec = SecretKeySpec(key, "AES")
        // With NoPadding, doFinal throws unless the data length is a multiple of 16.
        val cipher = Cipher.getInstance("AES/ECB/NoPadding")

        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
        return cipher.doFinal(data)
    }
}
