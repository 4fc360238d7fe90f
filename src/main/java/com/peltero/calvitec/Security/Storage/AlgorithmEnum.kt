/*
 * Maps key algorithms between a stored integer code and several other forms: the CryptoAlg enum,
 * the string identifiers used in MsKeyProperties, the TR31 Algorithm, and KeyTypeEnum. The
 * CryptoAlg conversions cover every value in both directions. The string and TR31 paths accept
 * only AES and TDES and throw MhdRuntimeException for anything else. from(Int) reverses intValue,
 * so the numbers here act as a persisted format.
 */
package com.peltero.calvitec.Security.Storage

import com.peltero.MineHades.Crypto.CryptoAlg
import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.MhdErrorCode
import com.peltero.calvitec.Crypto.Tr31.Algorithm

/**
 * intValue is the code that from() reads back, so changing or reusing a number would make existing
 * stored codes resolve to a different algorithm.
 */
enum class AlgorithmEnum(val intValue: Int){
    ALG_AES(1),
    ALG_TDES(2),
    ALG_RSA(3),
    ALG_CMAC(4),
    ALG_HMAC(5),
    ;

    companion object {
        /**
         * The when has no else branch, so it must name every CryptoAlg value. A newly added value
         * has to be mapped here before this compiles.
         */
        fun CryptoAlgToAlgorithmEnum(alg: CryptoAlg):AlgorithmEnum{
            return when(alg){
                CryptoAlg.AES -> ALG_AES
                CryptoAlg.TDES -> ALG_TDES
                CryptoAlg.CMAC -> ALG_CMAC
                CryptoAlg.RSA -> ALG_RSA
                CryptoAlg.HMAC -> ALG_HMAC
            }
        }
        /**
         * This is the exact inverse of CryptoAlgToAlgorithmEnum, so a round trip through both
         * returns the starting value.
         */
        fun AlgorithmEnumToCryptoAlg(algorithmEnum: AlgorithmEnum) :CryptoAlg{
            return when(algorithmEnum) {
                ALG_AES -> CryptoAlg.AES
                ALG_TDES -> CryptoAlg.TDES
                ALG_CMAC -> CryptoAlg.CMAC
                ALG_RSA -> CryptoAlg.RSA
                ALG_HMAC -> CryptoAlg.HMAC
            }
        }
        /**
         * Only "AES" and "TDES" are accepted; any other identifier throws
         */
        fun MsKeyPropertiesToAlgorithmEnum(algorithmIdentifier: String):AlgorithmEnum{
            val alg: AlgorithmEnum
            when(algorithmIdentifier){
                "AES" -> alg = ALG_AES
                "TDES" -> alg = ALG_TDES
                else -> throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
                    "MsKeyProperties do not include algorithm ${algorithmIdentifier}")
            }
            return alg
        }


        /**
         * Only ALG_AES and ALG_TDES are accepted; any other algorithm throws
         */
        fun AlgorithmEnumToMsProperties(algorithmIdentifier: AlgorithmEnum):String{
            val alg: String
            when(algorithmIdentifier){
                ALG_AES -> alg = "AES"
                ALG_TDES -> alg = "TDES"
                else -> throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
                    "MsKeyProperties do not include algorithm ${algorithmIdentifier}")
            }
            return alg
        }
        /**
         * Only the AES and triple-DES TR31 algorithms map. Every other value throws with
         * MHD_KMS_NOTSUPPORTED_TR31 rather than the key-type error code used by the other
         * conversions.
         */
        fun Tr31AlgorithmToAlgorithmEnum(alg: Algorithm):AlgorithmEnum {
             return when(alg) {
                Algorithm._A_AES ->ALG_AES
                Algorithm._T_TRIPLE_DES ->ALG_TDES
                 else -> {
                     throw MhdRuntimeException(
                         MhdErrorCode.MHD_KMS_NOTSUPPORTED_TR31.code,
                         "the algorithm ${alg} of key wrapped in TR31 is not supported")
                 }
             }
        }
        /**
         * Collapses key sizes and variants into one algorithm each: both TDEA lengths give
         * ALG_TDES, all three AES sizes give ALG_AES, and both RSA key types (SK and PK) give
         * ALG_RSA.
         */
        fun fromKeyType(keyType: KeyTypeEnum):AlgorithmEnum {
            return when(keyType) {
                KeyTypeEnum.KEY_TYPE_2TDEA -> AlgorithmEnum.ALG_TDES
                KeyTypeEnum.KEY_TYPE_3TDEA -> AlgorithmEnum.ALG_TDES
                KeyTypeEnum.KEY_TYPE_AES_128 -> AlgorithmEnum.ALG_AES
                KeyTypeEnum.KEY_TYPE_AES_192 -> AlgorithmEnum.ALG_AES
                KeyTypeEnum.KEY_TYPE_AES_256 -> AlgorithmEnum.ALG_AES
                KeyTypeEnum.KEY_TYPE_HMAC -> AlgorithmEnum.ALG_HMAC
                KeyTypeEnum.KEY_TYPE_CMAC -> AlgorithmEnum.ALG_CMAC
                KeyTypeEnum.KEY_TYPE_RSA_SK -> ALG_RSA
                KeyTypeEnum.KEY_TYPE_RSA_PK -> ALG_RSA
            }
        }

        /**
         * Searches entries linearly by intValue. For example, 2 gives ALG_TDES, while 0 or 6
         * throws MHD_KMS_KEY_TYPE_ERROR.
         */
        fun from(alg: Int): AlgorithmEnum =
            entries.firstOrNull() { it.intValue == alg }
                ?: throw MhdRuntimeException(
                    MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
                    "unknown key algorithm $alg"
                )
    }
}
