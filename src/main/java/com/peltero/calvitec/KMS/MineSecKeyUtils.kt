/*
 * Turns wrapped or raw key material into stored key records. RSA-wrapped blocks are decrypted with
 * a private key that DataStorage reads by name. TR-31 blocks are unwrapped with a stored key block
 * protection key, after its type and usage are checked. The resulting bytes or unwrapped packet
 * then go to the create methods. These send DUKPT initial keys (AES or TDES) through the matching
 * loadInitialKey and MineSecDukptKeyUtils builder, and other symmetric keys through
 * MineSecBlockKeyUtils.createBlockKey. A failed key read or a refused usage/algorithm pair raises
 * MhdRuntimeException with a KMS error code.
 */
package com.peltero.calvitec.KMS

import com.peltero.MineHades.Crypto.CryptoAlg
import com.peltero.MineHades.Crypto.KeyUsage
import com.peltero.MineHades.Crypto.MineSecKey
import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.MhdErrorCode
import com.peltero.calvitec.Crypto.AesDukpt.AesDukptUtils
import com.peltero.calvitec.Crypto.RSA.RSAGeneralUtils
import com.peltero.calvitec.Crypto.TdesDukpt.TdesDukptUtils
import com.peltero.calvitec.Crypto.Tr31.TR31UnwrappedPacket
import com.peltero.calvitec.Crypto.Tr31.Tr31KeyParser
import com.peltero.calvitec.Security.Storage.AlgorithmEnum
import com.peltero.calvitec.Security.Storage.DataKey
import com.peltero.calvitec.Security.Storage.DataStorage
import com.peltero.calvitec.Security.Storage.KeyEncodedEnum
import com.peltero.calvitec.Security.Storage.KeyTypeEnum
import com.peltero.calvitec.Security.Storage.KeyUsageEnum

import java.util.Base64
import javax.crypto.Cipher

import org.json.JSONException
import org.json.JSONObject

import org.slf4j.LoggerFactory

object MineSecKeyUtils {
    private val logger = LoggerFactory.getLogger(this::class.java)

    /**
     * Decrypts with RSA PKCS#1 padding using the private key stored under kekName. A missing key
     * throws MHD_KMS_KEY_READ_ERROR before any decryption is tried.
     */
    fun unwrapRsaPKCSv1KeyBlock(pkcs: ByteArray, kekName: String): ByteArray {
        val key = DataStorage.readRsaPrivateKey(kekName)
                ?: throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code, "read key $kekName fails")
        return RSAGeneralUtils.rsaPkcs1Crypt(pkcs, Cipher.DECRYPT_MODE, key)
    }

    /**
     * Same flow as the PKCS#1 variant, but it decrypts through rsaOaepSha256Mgf1Sha256Crypt, so
     * the block must have been wrapped with that OAEP scheme.
     */
    fun unwrapRsaOAEPKeyBlock(pkcs: ByteArray, kekName: String): ByteArray {
        val key = DataStorage.readRsaPrivateKey(kekName)
                ?: throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code, "read key $kekName fails")
        return RSAGeneralUtils.rsaOaepSha256Mgf1Sha256Crypt(pkcs, Cipher.DECRYPT_MODE, key)
    }

    fun unwrapTR31KeyBlock(keyBlock: String, kbpkName: String): TR31UnwrappedPacket {
        val kbpk = DataStorage.readKey(kbpkName) ?: throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code, "KBPK $kbpkName read fails")

        // A stored record that transferBlockKey cannot convert (null) is reported with the same
        // read error as a missing key.
        val kbpkContent = MineSecBlockKeyUtils.transferBlockKey(kbpk) ?: throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code, "KBPK $kbpkName read fails")

        // Only non-RSA stored keys may act as the TR-31 protection key, so both RSA key types are
        // refused here.
        if (listOf(KeyTypeEnum.KEY_TYPE_RSA_SK, KeyTypeEnum.KEY_TYPE_RSA_PK).contains(kbpkContent.key_type)) {
            throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code, "$kbpkName key type (${kbpkContent.key_type} can not be used for TR31")
        }

        // Any usage other than key-encryption is refused, even for a symmetric key.
        if (kbpkContent.key_usage != KeyUsageEnum.KU_KEY_ENCRYPTION_KEY) {
            throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code, "$kbpkName key usage (${kbpkContent.key_usage} error. it expects ${KeyUsageEnum.KU_KEY_ENCRYPTION_KEY}")
        }

        // The stored key_value is decoded according to its key_encoded form to get the raw key
        // bytes that the parser uses.
        val kbpkKey = MineSecBlockKeyUtils.getKeyByteArray(kbpkContent.key_encoded.intValue, kbpkContent.key_value)

        return Tr31KeyParser.parseTr31(keyBlock, kbpkKey)
    }

    /**
     * The MineHades enums are mapped first, then three cases are tried in order. For example, an
     * IPEK usage with AES builds an AES DUKPT record, and a non-IPEK usage with HMAC builds a
     * plain block key. keyId defaults to an empty string and is passed through unchanged.
     */
    fun createBlockKeyOrDukptIpek(key: ByteArray, keyName: String, keyUsage: KeyUsage, algorithm: CryptoAlg, keyId: String = ""): DataKey {
        val usageEnum = KeyUsageEnum.MineHadesKeyUsageToKeyUsageEnum(keyUsage)
        val algEnum = AlgorithmEnum.CryptoAlgToAlgorithmEnum(algorithm)
        return if (usageEnum == KeyUsageEnum.KU_DUKPT_IPEK_KEY && algEnum == AlgorithmEnum.ALG_AES) {
            AesDukptUtils.loadInitialKey(key, keyId).let {
                MineSecDukptKeyUtils.createAesDukptKeyBlock(it, keyName)
            }
        } else if (usageEnum == KeyUsageEnum.KU_DUKPT_IPEK_KEY && algEnum == AlgorithmEnum.ALG_TDES) {
            TdesDukptUtils.loadInitialKey(key, keyId).let {
                MineSecDukptKeyUtils.createTdesDukptKeyBlock(it, keyName)
            }
        } else if (usageEnum != KeyUsageEnum.KU_DUKPT_IPEK_KEY && listOf(AlgorithmEnum.ALG_AES, AlgorithmEnum.ALG_TDES, AlgorithmEnum.ALG_HMAC, AlgorithmEnum.ALG_CMAC).contains(algEnum)) {
            MineSecBlockKeyUtils.createBlockKey(key, algEnum, usageEnum, keyName, keyId)
        } else {
            throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code, "the key is not accepted key usage $usageEnum, algorithm $algEnum")
        }
    }

    /**
     * Narrower form that accepts only the two DUKPT IPEK cases. Both builders therefore yield a
     * KeyDataIpekV4, and every other pair throws.
     */
    fun createDukptIpek(key: ByteArray, keyName: String, keyUsage: KeyUsageEnum, algorithm: AlgorithmEnum, initialKeyId: String): DataKey.KeyDataIpekV4 {
        return if (keyUsage == KeyUsageEnum.KU_DUKPT_IPEK_KEY && algorithm == AlgorithmEnum.ALG_AES) {
            AesDukptUtils.loadInitialKey(key, initialKeyId).let {
                MineSecDukptKeyUtils.createAesDukptKeyBlock(it, keyName)
            }
        } else if (keyUsage == KeyUsageEnum.KU_DUKPT_IPEK_KEY && algorithm == AlgorithmEnum.ALG_TDES) {
            TdesDukptUtils.loadInitialKey(key, initialKeyId).let {
                MineSecDukptKeyUtils.createTdesDukptKeyBlock(it, keyName)
            }
        } else {
            throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code, "the key is not accepted key usage $keyUsage, algorithm $algorithm")
        }
    }

    fun createBlockKeyOrDukptIpek(packet: TR31UnwrappedPacket, keyName: String): DataKey {
        val usageEnum = KeyUsageEnum.Tr31KeyUsageToKeyUsageEnum(packet.header.keyUsage)
        val algEnum = AlgorithmEnum.Tr31AlgorithmToAlgorithmEnum(packet.header.algorithm)

        // The initial key ID comes from the first KS or IK option block, if any
        val initialKeyId = packet.header.optionBlocks.firstOrNull { it.optionId == "KS" || it.optionId == "IK" }?.value ?: ""

        // An IPEK block without a KS or IK option throws. Unlike the byte-array overload, any
        // algorithm other than AES takes the TDES path.
        return if (usageEnum == KeyUsageEnum.KU_DUKPT_IPEK_KEY) {
            if (initialKeyId.isEmpty()) throw MhdRuntimeException(MhdErrorCode.MHD_KMS_NOTSUPPORTED_TR31.code, "missing IK or KS option header in Initial DUKPT key block")

            if (algEnum == AlgorithmEnum.ALG_AES) {
                AesDukptUtils.loadInitialKey(packet.key, initialKeyId).let {
                    MineSecDukptKeyUtils.createAesDukptKeyBlock(it, keyName)
                }
            } else {
                TdesDukptUtils.loadInitialKey(packet.key, initialKeyId).let {
                    MineSecDukptKeyUtils.createTdesDukptKeyBlock(it, keyName)
                }
            }
        } else {
            // Non-IPEK keys are stored with the option-derived ID, possibly empty. No algorithm
            // filter is applied here.
            MineSecBlockKeyUtils.createBlockKey(packet.key, algEnum, usageEnum, keyName, initialKeyId)
        }
    }

    /**
     * Builds a version-3 record straight from the packet with no DUKPT builder, so an IPEK is kept
     * as its raw initial key.
     */
    @Throws(JSONException::class)
    fun createMineSecKeyWithoutExpendingIPEK(packet: TR31UnwrappedPacket, keyName: String): MineSecKey {
        val usageEnum = KeyUsageEnum.Tr31KeyUsageToKeyUsageEnum(packet.header.keyUsage)
        val algEnum = AlgorithmEnum.Tr31AlgorithmToAlgorithmEnum(packet.header.algorithm)
        val initialKeyId = packet.header.optionBlocks.firstOrNull { it.optionId == "KS" || it.optionId == "IK" }?.value ?: ""

        // The ID is carried as a JSON object with a single "IK" field, or as an empty string when
        // no KS/IK option exists.
        val optionIK = if (initialKeyId.isNotEmpty())
            JSONObject()
                    .put("IK", initialKeyId).toString()
        else ""

        // For example, a 16-byte key gives 128 bits. This count picks the key type together with
        // the algorithm and is also stored as the key length.
        val bitLength = packet.key.size * 8
        val keyType = KeyTypeEnum.fromKeySizeAndAlgorithm(bitLength, algEnum)

        // The raw key is stored Base64-encoded, beside a check value computed from the raw bytes
        // and the chosen key type.
        return DataKey.KeyDataV3(
                keyType,
                3,
                usageEnum,
                KeyEncodedEnum.KEY_ENCODE_B64,
                bitLength,
                keyName,
                initialKeyId,
                MineSecBlockKeyUtils.kcv(packet.key, keyType),
                Base64.getEncoder().encodeToString(packet.key),
                optionIK
        ).toMineSecKey()
    }
}
