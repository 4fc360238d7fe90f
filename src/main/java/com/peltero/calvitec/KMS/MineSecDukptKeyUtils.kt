/*
 * Converts DUKPT initial-key state between stored key records and the AES and TDES DUKPT working
 * contexts. Version-1 records are rebuilt as version-4 records. Each context can be written to a
 * version-4 record and rebuilt from one, so a context's register state can be saved and later
 * restored. Future key registers are Base64 text in records and raw bytes in contexts, and the
 * transaction counter is hex text in records and a number in contexts. A private helper recomputes
 * the register in-use bitmask for the version-1 and TDES paths.
 */
package com.peltero.calvitec.KMS

import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.MhdErrorCode
import com.peltero.calvitec.Crypto.AesDukpt.AesDukptContext
import com.peltero.calvitec.Crypto.AesDukpt.AesDukptKeyType
import com.peltero.calvitec.Crypto.TdesDukpt.TdesDukptContext
import com.peltero.calvitec.Security.Storage.AlgorithmEnum
import com.peltero.calvitec.Security.Storage.DataKey
import com.peltero.calvitec.Security.Storage.KeyEncodedEnum
import com.peltero.calvitec.Security.Storage.KeyTypeEnum
import com.peltero.calvitec.Security.Storage.KeyUsageEnum
import java.util.Base64
import kotlin.text.hexToByteArray
import kotlin.text.hexToInt
import kotlin.text.padStart
import kotlin.text.toHexString

@OptIn(ExperimentalStdlibApi::class)
object MineSecDukptKeyUtils {

    // Sets bit i for every key register i that is not all zeros
    private fun getSecureKeysInBitsUse(
        bitsInUse: String,
        keyArrays: List<String>
    ): UInt {
        var use = 0u
        for (i in 0 until keyArrays.size) {
            for (c in keyArrays[i]) {
                if (c != '0') {
                    // The break stops at the first nonzero character, so each bit is added at most
                    // once and the sum acts as a bitwise OR. For registers "00", "0A", "00", "FF"
                    // the result is 0b1010, that is 10.
                    use += (1 shl i).toUInt()
                    break
                }
            }
        }

        return use
    }

    fun getV4DukptKeyBlock(
        skey: DataKey
    ): DataKey.KeyDataIpekV4 {
        // Non-IPEK keys are rejected before any cast. A key already in version-4 form is returned
        // unchanged, and any other IPEK is cast as version 1.
        if (!skey.isIpek) {
            throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code, skey.keyName + " is not a IPEK key")
        }

        if (skey is DataKey.KeyDataIpekV4) {
            return skey
        }
        skey as DataKey.KeyDataIpekV1

        return if (KeyTypeEnum.fromIntValue(skey.KEY_TYPE).algorithmEnum == AlgorithmEnum.ALG_TDES) {
            val secureKeys = getSecureKeysInBitsUse(skey.key.keysInUseBits, skey.key.intermediateKeys)
            // The new record stores key size in bits, so the version-1 byte count is multiplied by
            // eight.
            DataKey.KeyDataIpekV4(
                KeyTypeEnum.fromIntValue(skey.KEY_TYPE),
                4,
                KeyUsageEnum.from(skey.keyUsage),
                KeyEncodedEnum.KEY_ENCODE_CJSON,
                skey.keyAlias,
                skey.keySize * 8,
                skey.key.intermediateKeys.map {
                    // Each register is hex-decoded and cut to keySize bytes before Base64
                    // encoding. With keySize 16, a 48-digit hex register keeps only its first 16
                    // bytes. A register shorter than keySize bytes makes copyOfRange throw, and
                    // text that is not valid hex makes hexToByteArray throw.
                    Base64.getEncoder().encodeToString(it.hexToByteArray().copyOfRange(0, skey.keySize))
                },
                skey.key.KSN,
                skey.key.CNT,
                skey.key.currentDerivationKey,
                secureKeys,
                skey.key.numofRegs,
                0
                )
        } else {
            val secureKeys = getSecureKeysInBitsUse(skey.key.keysInUseBits, skey.key.intermediateKeys)
            DataKey.KeyDataIpekV4(
                KeyTypeEnum.fromIntValue(skey.KEY_TYPE),
                4,
                KeyUsageEnum.from(skey.keyUsage),
                KeyEncodedEnum.KEY_ENCODE_CJSON,
                skey.keyAlias,
                skey.keySize * 8,
                skey.key.intermediateKeys.map {
                    Base64.getEncoder().encodeToString(it.hexToByteArray().copyOfRange(0, skey.keySize))
                },
                skey.key.KSN,
                skey.key.CNT,
                skey.key.currentDerivationKey,
                secureKeys,
                skey.key.numofRegs,
                0
            )
        }
    }

    fun createAesDukptKeyBlock(
        context: AesDukptContext,
        keyAlias: String
    ) : DataKey.KeyDataIpekV4 {
        val keySize: Int
        // Only the three AES IPEK types are accepted, so a context holding _2TDEA or _3TDEA, which
        // createAesDukptContext can produce, throws here. keySize is set directly in bits.
        val keyType = when (context.ipekKeyType) {
            AesDukptKeyType._AES128 -> { keySize = 128; KeyTypeEnum.KEY_TYPE_AES_128 }
            AesDukptKeyType._AES192 -> { keySize = 192; KeyTypeEnum.KEY_TYPE_AES_192 }
            AesDukptKeyType._AES256 -> { keySize = 256; KeyTypeEnum.KEY_TYPE_AES_256 }
            else -> {
                throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code, "AES DUKPT IPEK key type error. ${context.ipekKeyType}")
            }
        }

        return DataKey.KeyDataIpekV4(
            keyType,
            4,
            KeyUsageEnum.KU_DUKPT_IPEK_KEY,
            KeyEncodedEnum.KEY_ENCODE_CJSON,
            keyAlias,
            keySize,
            context.futureKeyRegisters.map {
                Base64.getEncoder().encodeToString(it)
            },
            context.initialKeyId,
            context.encryptionCounter.toHexString(),
            context.currentDerivationKey,
            context.keysInUseBits,
            32,
            context.shiftRegister
        )
    }

    fun createTdesDukptKeyBlock(
        context: TdesDukptContext,
        keyAlias: String
    ) : DataKey.KeyDataIpekV4 {
        // TDES records are always double-length 2TDEA: 16 bytes, stored as 128 bits.
        val keySize = 16
        val keyType = KeyTypeEnum.KEY_TYPE_2TDEA

        return DataKey.KeyDataIpekV4(
            keyType,
            4,
            KeyUsageEnum.KU_DUKPT_IPEK_KEY,
            KeyEncodedEnum.KEY_ENCODE_CJSON,
            keyAlias,
            keySize * 8,
            context.futureKeyRegisters.map {
                Base64.getEncoder().encodeToString(it)
            },
            context.initialKeySerialNumber,
            context.encryptionCounter.toHexString(),
            context.currentKeyPointer,
            getSecureKeysInBitsUse("", context.futureKeyRegisters.map { it.toHexString() }),
            21,
            context.shiftRegister
        )
    }

    fun createAesDukptContext(
        key: DataKey.KeyDataIpekV4
    ) : AesDukptContext {

        // Both AES and TDEA record types map to an AES DUKPT key type here. Any other record type
        // throws.
        val ipekKeyType = when (key.key_type) {
            KeyTypeEnum.KEY_TYPE_AES_128 -> AesDukptKeyType._AES128
            KeyTypeEnum.KEY_TYPE_AES_192 -> AesDukptKeyType._AES192
            KeyTypeEnum.KEY_TYPE_AES_256 -> AesDukptKeyType._AES256
            KeyTypeEnum.KEY_TYPE_2TDEA -> AesDukptKeyType._2TDEA
            KeyTypeEnum.KEY_TYPE_3TDEA -> AesDukptKeyType._3TDEA
            else -> {
                throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code, "DUKPT IPEK Key Type can not be ${key.key_type}")
            }
        }

        return AesDukptContext(
            key.key_ksn.padStart(16, '0'),
            key.key_cnt.hexToInt(),
            key.key_array.map {
                Base64.getDecoder().decode(it)
            },
            ipekKeyType,
            key.key_current_derivation,
            key.key_in_bits,
            key.shift_registers
        )
    }

    fun createTdesDukptContext(
        key: DataKey.KeyDataIpekV4
    ) : TdesDukptContext {

        // Unlike the AES builder, this does no key type check or serial padding, and it decodes
        // the registers into a mutable list for the context.
        return TdesDukptContext(
            key.key_ksn,
            key.key_cnt.hexToInt(),
            key.key_array.map {
                Base64.getDecoder().decode(it)
            }.toMutableList(),
            key.key_current_derivation,
            key.shift_registers,
        )
    }

}
