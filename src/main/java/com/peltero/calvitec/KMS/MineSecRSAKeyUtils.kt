/*
 * Converts RSA keys between Java key objects, PEM text and version 3 key blocks (KeyDataV3), and
 * runs RSA encryption or decryption. transferRsaKeyBlock upgrades older V1 and V2 blocks by
 * routing them to the matching createRsaKeyBlock overload. Each overload checks for an RSA public
 * or private type, parses the PEM to measure the modulus, and fills a V3 block with PEM encoding
 * and SHA-256 identifiers. readRsaKey goes the other way, picking public or private parsing from
 * the block's key_type.
 */
package com.peltero.calvitec.KMS

import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.MhdErrorCode
import com.peltero.calvitec.Crypto.RSA.RSAGeneralUtils
import com.peltero.calvitec.Security.Storage.DataKey
import com.peltero.calvitec.Security.Storage.DataKey.KeyDataV3
import com.peltero.calvitec.Security.Storage.KeyEncodedEnum
import com.peltero.calvitec.Security.Storage.KeyTypeEnum
import com.peltero.calvitec.Security.Storage.KeyUsageEnum

internal object MineSecRSAKeyUtils {
    private val logger = org.slf4j.LoggerFactory.getLogger(MineSecRSAKeyUtils::class.java)

    /**
     * Returns the digest via toHexString with its default format, so 32 digest bytes become 64
     * lowercase hex characters and substring(0, 5) always yields five hex digits.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun sha256(data: ByteArray): String {
        val md = java.security.MessageDigest.getInstance("SHA-256")
        val digest = md.digest(data)
        return digest.toHexString()
    }

    /**
     * The type check runs before parsing, so a block of any other type never reaches the
     * private-key PEM parser.
     */
    fun readRsaPrivateKey(dataKey: KeyDataV3): java.security.PrivateKey? {
        if (dataKey.key_type != KeyTypeEnum.KEY_TYPE_RSA_SK) throw MhdRuntimeException(
            MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code,
            "key is not a private key. key type = " + dataKey.key_type,
        )
        return RSAGeneralUtils.getPrivateKeyFromPem(dataKey.key_value)
    }

    /**
     * Mirrors readRsaPrivateKey for the public type; both throw MHD_KMS_KEY_READ_ERROR, while
     * readRsaKey throws MHD_KMS_KEY_TYPE_ERROR for non-RSA types.
     */
    fun readRsaPublicKey(dataKey: KeyDataV3): java.security.PublicKey? {
        if (dataKey.key_type != KeyTypeEnum.KEY_TYPE_RSA_PK) throw MhdRuntimeException(
            MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code,
            "key is not a private key. key type = " + dataKey.key_type,
        )
        return RSAGeneralUtils.getPublicKeyFromPem(dataKey.key_value)
    }

    /**
     * Each branch matches the type check inside the reader it calls, so that reader's own check
     * always passes when reached from here.
     */
    fun readRsaKey(dataKey: KeyDataV3): java.security.Key? = when (dataKey.key_type) {
        KeyTypeEnum.KEY_TYPE_RSA_PK -> readRsaPublicKey(dataKey)
        KeyTypeEnum.KEY_TYPE_RSA_SK -> readRsaPrivateKey(dataKey)
        else -> throw MhdRuntimeException(
            MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
            "provided key is not a RSA key. key type (${dataKey.key_type} ), key name (${dataKey.key_alias})",
        )
    }

    /**
     * Upgrades a V1 block, whose integer KEY_TYPE code goes through fromIntValue before any check.
     */
    internal fun createRsaKeyBlock(key: DataKey.KeyDataV1): KeyDataV3 {
        val kte = KeyTypeEnum.fromIntValue(key.KEY_TYPE)
        if (kte !in listOf(KeyTypeEnum.KEY_TYPE_RSA_SK, KeyTypeEnum.KEY_TYPE_RSA_PK)) {
            throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
                "key block is not a RSA key block (key type=$kte, original KEY_TYPE=${key.KEY_TYPE}",
            )
        }

        // The PEM is parsed only to measure the modulus; a parse result that is null or not an RSA
        // key makes the cast throw, and a 2048-bit key gives keyBits 2048.
        val keyBits = if (kte == KeyTypeEnum.KEY_TYPE_RSA_SK) {
            (RSAGeneralUtils.getPrivateKeyFromPem(key.key) as java.security.interfaces.RSAPrivateKey).modulus.bitLength()
        } else {
            (RSAGeneralUtils.getPublicKeyFromPem(key.key) as java.security.interfaces.RSAPublicKey).modulus.bitLength()
        }

        // version 3 block; the key id is the first 5 hex digits of the key hash
        return KeyDataV3(
            kte,
            3,
            KeyUsageEnum.from(key.keyUsage),
            KeyEncodedEnum.KEY_ENCODE_PEM,
            keyBits,
            key.keyAlias,
            sha256(key.key.encodeToByteArray()).substring(0, 5),
            sha256(key.key.encodeToByteArray()),
            key.key,
        )
    }

    /**
     * Same upgrade for V2 blocks, which name their fields key_type, key_usage and key_alias; the
     * V3 block is built exactly as for V1.
     */
    internal fun createRsaKeyBlock(key: DataKey.KeyDataV2): KeyDataV3 {
        val kte = KeyTypeEnum.fromIntValue(key.key_type)

        if (kte !in listOf(KeyTypeEnum.KEY_TYPE_RSA_SK, KeyTypeEnum.KEY_TYPE_RSA_PK)) {
            throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
                "key block is not a RSA key block (key type=$kte, original key_type=${key.key_type}",
            )
        }

        val keyBits = if (kte == KeyTypeEnum.KEY_TYPE_RSA_SK) {
            (RSAGeneralUtils.getPrivateKeyFromPem(key.key) as java.security.interfaces.RSAPrivateKey).modulus.bitLength()
        } else {
            (RSAGeneralUtils.getPublicKeyFromPem(key.key) as java.security.interfaces.RSAPublicKey).modulus.bitLength()
        }

        return KeyDataV3(
            kte,
            3,
            KeyUsageEnum.from(key.key_usage),
            KeyEncodedEnum.KEY_ENCODE_PEM,
            keyBits,
            key.key_alias,
            sha256(key.key.encodeToByteArray()).substring(0, 5),
            sha256(key.key.encodeToByteArray()),
            key.key,
        )
    }

    // Converts a key block of any known version into a version 3 block
    fun transferRsaKeyBlock(rsaKey: DataKey): KeyDataV3 = when (rsaKey) {
        is KeyDataV3 -> {
            // The same instance is returned, so later changes to the result also change the
            // caller's block.
            rsaKey
        }

        is DataKey.KeyDataV1 -> {
            createRsaKeyBlock(rsaKey)
        }

        is DataKey.KeyDataV2 -> {
            createRsaKeyBlock(rsaKey)
        }

        else -> {
            // Reached for any other DataKey subtype.
            throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code, "rsa key type ${rsaKey::class.java} can not be transferred")
        }
    }

    /**
     * Builds a V3 block from a Java key object; usage defaults to key-encryption-key. The
     * algorithm test uppercases first, so "rsa" and "RSA" both pass.
     */
    fun createRsaKeyBlock(key: java.security.Key, keyAlias: String, keyUsage: KeyUsageEnum = KeyUsageEnum.KU_KEY_ENCRYPTION_KEY): KeyDataV3 {
        val kte: KeyTypeEnum
        val keyBits: Int
        // PublicKey is tested before PrivateKey; a key implementing neither interface is rejected
        // even when its algorithm is RSA.
        when (key) {
            is java.security.PublicKey -> {
                if (key.algorithm.uppercase() != "RSA") {
                    throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code, "create RSA key block fails, key is not a RSA key. ${key.algorithm}")
                }
                keyBits = (key as java.security.interfaces.RSAPublicKey).modulus.bitLength()
                kte = KeyTypeEnum.KEY_TYPE_RSA_PK
            }

            is java.security.PrivateKey -> {
                if (key.algorithm.uppercase() != "RSA") {
                    throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code, "create RSA key block fails, key is not a RSA key. ${key.algorithm}")
                }
                keyBits = (key as java.security.interfaces.RSAPrivateKey).modulus.bitLength()
                kte = KeyTypeEnum.KEY_TYPE_RSA_SK
            }

            else -> {
                throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code, "create RSA key block fails, key is not recognized. ${key.javaClass.name} - ${key.algorithm}")
            }
        }

        // kte can only be one of the two RSA types here, so the else branch only completes the
        // when.
        return when (kte) {
            KeyTypeEnum.KEY_TYPE_RSA_PK -> {
                // Both the short id and the full hash come from key.encoded, and the stored value
                // is PEM converted from the key.
                KeyDataV3(
                    kte,
                    3,
                    keyUsage,
                    KeyEncodedEnum.KEY_ENCODE_PEM,
                    keyBits,
                    keyAlias,
                    sha256(key.encoded).substring(0, 5),
                    sha256(key.encoded),
                    RSAGeneralUtils.convertToPublicKeyPem(key as java.security.PublicKey),
                )
            }

            KeyTypeEnum.KEY_TYPE_RSA_SK -> {
                // The PEM string is built once and reused for the stored value and the short id,
                // while the full hash still comes from key.encoded.
                val keyString = RSAGeneralUtils.convertToPrivateKeyPem(key as java.security.PrivateKey)
                KeyDataV3(
                    kte,
                    3,
                    keyUsage,
                    KeyEncodedEnum.KEY_ENCODE_PEM,
                    keyBits,
                    keyAlias,
                    sha256(keyString.encodeToByteArray()).substring(0, 5),
                    sha256(key.encoded),
                    keyString,
                )
            }

            else -> {
                throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code, "create RSA key block fails, key type is not either RSA Public Key or Private key (key type = $kte")
            }
        }
    }

    /**
     * mode is a Cipher mode constant such as Cipher.ENCRYPT_MODE or DECRYPT_MODE; each call
     * creates its own Cipher. PKCS#1 v1.5 padding limits input to modulus bytes minus 11, e.g. 256
     * − 11 = 245 bytes for a 2048-bit key, and doFinal throws beyond that.
     */
    fun rsaCipher(data: ByteArray, key: java.security.Key, mode: Int): ByteArray {
        val ci = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding")
        ci.init(mode, key)
        return ci.doFinal(data)
    }
}
