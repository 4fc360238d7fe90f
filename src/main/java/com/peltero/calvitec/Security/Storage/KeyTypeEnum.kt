/*
 * Defines the stored key-type codes and converts between them and algorithms, DUKPT key types,
 * external integer codes and key sizes. Each entry carries its own integer code and derives its
 * algorithm family. The companion functions map inward from other representations and throw
 * MHD_KMS_KEY_TYPE_ERROR for values they do not cover. Several integer codes fold onto one RSA
 * entry, so converting a code to an entry and back does not always return the same number.
 */
package com.peltero.calvitec.Security.Storage

import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.KMS.DUKPT.DukptKeyType
import com.peltero.MineHades.MhdErrorCode
import com.peltero.calvitec.Crypto.AesDukpt.AesDukptKeyType

// value to AlgorithmEnum mapping:
//        KEY_TYPE_2TDEA -> AlgorithmEnum.ALG_TDES
//        KEY_TYPE_3TDEA -> AlgorithmEnum.ALG_TDES
//        KEY_TYPE_AES_128 -> AlgorithmEnum.ALG_AES
//        KEY_TYPE_AES_192 -> AlgorithmEnum.ALG_AES
//        KEY_TYPE_AES_256 -> AlgorithmEnum.ALG_AES
//        KEY_TYPE_RSA_PK -> AlgorithmEnum.ALG_RSA
//        KEY_TYPE_RSA_SK -> AlgorithmEnum.ALG_RSA
//        KEY_TYPE_HMAC -> AlgorithmEnum.ALG_HMAC
//        KEY_TYPE_CMAC -> AlgorithmEnum.ALG_CMAC
enum class KeyTypeEnum(val intValue: Int) {
    /**
     * Codes 8 to 14 are not entries; 9 to 14 are accepted only as input aliases for the RSA
     * entries by the companion parsers.
     */
    KEY_TYPE_2TDEA(1),
    KEY_TYPE_3TDEA(2),
    KEY_TYPE_AES_128(3),
    KEY_TYPE_AES_192(4),
    KEY_TYPE_AES_256(5),
    KEY_TYPE_RSA_PK(6),
    KEY_TYPE_RSA_SK(7),
    KEY_TYPE_HMAC(15),
    KEY_TYPE_CMAC(16);

    /**
     * The when has no else, so adding an entry without a branch here stops compilation.
     */
    val algorithmEnum: AlgorithmEnum
        get() = when (this) {
            KEY_TYPE_2TDEA -> AlgorithmEnum.ALG_TDES
            KEY_TYPE_3TDEA -> AlgorithmEnum.ALG_TDES
            KEY_TYPE_AES_128 -> AlgorithmEnum.ALG_AES
            KEY_TYPE_AES_192 -> AlgorithmEnum.ALG_AES
            KEY_TYPE_AES_256 -> AlgorithmEnum.ALG_AES
            KEY_TYPE_RSA_PK -> AlgorithmEnum.ALG_RSA
            KEY_TYPE_RSA_SK -> AlgorithmEnum.ALG_RSA
            KEY_TYPE_HMAC -> AlgorithmEnum.ALG_HMAC
            KEY_TYPE_CMAC -> AlgorithmEnum.ALG_CMAC
        }

    companion object {

        /**
         * Only the five symmetric entries have a DUKPT counterpart; RSA, HMAC and CMAC throw.
         */
        fun toAesDukptKeyType(keyType: KeyTypeEnum): AesDukptKeyType = when (keyType) {
            KEY_TYPE_2TDEA -> AesDukptKeyType._2TDEA
            KEY_TYPE_3TDEA -> AesDukptKeyType._3TDEA
            KEY_TYPE_AES_128 -> AesDukptKeyType._AES128
            KEY_TYPE_AES_192 -> AesDukptKeyType._AES192
            KEY_TYPE_AES_256 -> AesDukptKeyType._AES256
            else -> throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
                "DUKPT only support AES/TDES keys. the provided ${keyType} is not supported"
            )
        }

        /**
         * The when is exhaustive without an else, so a new DukptKeyType constant must be mapped
         * here before the code compiles.
         */
        fun DukptKeyTypeToKeyTypeEnum(keyType: DukptKeyType): KeyTypeEnum {
            return when (keyType) {
                DukptKeyType.TDEA_2KEY -> KEY_TYPE_2TDEA
                DukptKeyType.TDEA_3KEY -> KEY_TYPE_3TDEA
                DukptKeyType.AES_128 -> KEY_TYPE_AES_128
                DukptKeyType.AES_192 -> KEY_TYPE_AES_192
                DukptKeyType.AES_256 -> KEY_TYPE_AES_256
            }
        }

        fun fromIntValue(value: Int): KeyTypeEnum {
            return when (value) {
                1 -> KEY_TYPE_2TDEA
                2 -> KEY_TYPE_3TDEA
                3 -> KEY_TYPE_AES_128
                4 -> KEY_TYPE_AES_192
                5 -> KEY_TYPE_AES_256
                // For example fromIntValue(11) gives KEY_TYPE_RSA_PK, whose intValue is 6, so the
                // alias is not kept.
                6, 9, 11, 13 -> KEY_TYPE_RSA_PK
                7, 10, 12, 14 -> KEY_TYPE_RSA_SK
                15 -> KEY_TYPE_HMAC
                16 -> KEY_TYPE_CMAC
                else -> throw MhdRuntimeException(
                    MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
                    "key type number(${value}) unclear"
                )
            }
        }

        /**
         * Same mapping as fromIntValue except that 6, 7, 15 and 16 are rejected, so RSA comes only
         * from codes 9 to 14 and HMAC or CMAC never result.
         */
        fun fromMsKeyProperties(value: Int): KeyTypeEnum {
            return when (value) {
                1 -> KEY_TYPE_2TDEA
                2 -> KEY_TYPE_3TDEA
                3 -> KEY_TYPE_AES_128
                4 -> KEY_TYPE_AES_192
                5 -> KEY_TYPE_AES_256
                9 -> KEY_TYPE_RSA_PK
                10 -> KEY_TYPE_RSA_SK
                11 -> KEY_TYPE_RSA_PK
                12 -> KEY_TYPE_RSA_SK
                13 -> KEY_TYPE_RSA_PK
                14 -> KEY_TYPE_RSA_SK
                else -> throw MhdRuntimeException(
                    MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
                    "MsKeyProperties key type number(${value}) is not identified "
                )
            }
        }

        /**
         * Sizes are in bits; for example 192 with ALG_TDES gives KEY_TYPE_3TDEA, whose
         * algorithmEnum is ALG_TDES again.
         */
        fun fromKeySizeAndAlgorithm(keySizeBits: Int, algorithm: AlgorithmEnum, isPublicKey: Boolean = false) =
            when (algorithm) {
                AlgorithmEnum.ALG_AES -> when (keySizeBits) {
                    128 -> KEY_TYPE_AES_128
                    192 -> KEY_TYPE_AES_192
                    256 -> KEY_TYPE_AES_256

                    else -> throw MhdRuntimeException(
                        MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
                        "key size ${keySizeBits} for AES is not supported"
                    )
                }

                AlgorithmEnum.ALG_TDES -> when (keySizeBits) {
                    // TDES sizes count the full key material including parity bits: 128 is two
                    // 8-byte keys, 192 is three.
                    128 -> KEY_TYPE_2TDEA
                    192 -> KEY_TYPE_3TDEA

                    else -> throw MhdRuntimeException(
                        MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
                        "key size ${keySizeBits} for TDES is not supported"
                    )
                }

                // RSA ignores keySizeBits, and isPublicKey defaults to false, so a call without it
                // yields the private-key type.
                AlgorithmEnum.ALG_RSA -> if (isPublicKey) KEY_TYPE_RSA_PK else KEY_TYPE_RSA_SK
                // HMAC and CMAC also ignore keySizeBits.
                AlgorithmEnum.ALG_HMAC -> KEY_TYPE_HMAC
                AlgorithmEnum.ALG_CMAC -> KEY_TYPE_CMAC

            }
    }
}
