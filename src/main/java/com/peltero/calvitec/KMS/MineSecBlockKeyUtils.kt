package com.peltero.calvitec.KMS

import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.MhdErrorCode
import com.peltero.calvitec.Crypto.CryptoUtils
import com.peltero.calvitec.Security.Storage.AlgorithmEnum
import com.peltero.calvitec.Security.Storage.DataKey
import com.peltero.calvitec.Security.Storage.DataStorage
import com.peltero.calvitec.Security.Storage.KeyEncodedEnum
import com.peltero.calvitec.Security.Storage.KeyTypeEnum
import com.peltero.calvitec.Security.Storage.KeyUsageEnum

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Base64

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.json.JSONObject

object MineSecBlockKeyUtils {
    /**
     * SHA-256 HASH
     *
     * @param data data to be hashed
     * @return hashed hex format string
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun sha256(data: ByteArray): String {
        val digested = MessageDigest.getInstance("SHA-256").digest(data)
        // Lower-case hex, 64 characters for 32 digest bytes.
        return digested.toHexString()
    }

    /**
     * get Algorithm KCV, default is the first 10 hex characters of the SHA-256 digest
     *
     * @param key           key to be calculate
     * @param algorithmEnum the algorithm for key using
     * @return  key check value string
     */
    fun kcv(key: ByteArray, algorithmEnum: AlgorithmEnum): String {
        return if (algorithmEnum === AlgorithmEnum.ALG_AES) {
            CryptoUtils.aesKCV(key)
        } else if (algorithmEnum === AlgorithmEnum.ALG_TDES) {
            CryptoUtils.tdesKCV(key)
        } else {
            // Other algorithms take the first 10 hex characters, which are 5 bytes of the digest.
            sha256(key).substring(0, 10)
        }
    }

    /**
     * get Algorithm KCV, default is the full SHA-256 hex string
     *
     * @param key           key to be calculate
     * @param keyType the type for key using
     * @return  key check value string
     */
    fun kcv(key: ByteArray, keyType: KeyTypeEnum): String {
        return when (keyType) {
            KeyTypeEnum.KEY_TYPE_AES_128, KeyTypeEnum.KEY_TYPE_AES_192, KeyTypeEnum.KEY_TYPE_AES_256 -> kcv(
                    key, AlgorithmEnum.ALG_AES)
            KeyTypeEnum.KEY_TYPE_2TDEA, KeyTypeEnum.KEY_TYPE_3TDEA -> kcv(
                    key, AlgorithmEnum.ALG_TDES)
            else -> sha256(key)
        }
    }

    /**
     * get key id from the key check value
     *
     * @param key           key to be calculate
     * @param algorithmEnum the algorithm for key using
     * @return key id string
     */
    fun keyId(key: ByteArray, algorithmEnum: AlgorithmEnum): String {
        return kcv(key, algorithmEnum)
    }

    /**
     * get key id from the "IK" or "KS" attribute
     *
     * @param attributes           key attributes in JSON
     * @return key id string, empty if none found
     */
    fun keyId(attributes: String): String {
        var keyId = ""
        // IK wins when both are present. When neither text appears, the result is the empty
        // string. The test is a substring match, so the JSON is parsed only after it passes.
        if (attributes.contains("IK") || attributes.contains("KS")) {
            val json = JSONObject(attributes)
            keyId = if (json.has("IK")) json.getString("IK") else json.optString("KS", "")
        }
        return keyId
    }

    /**
     * Get Key as byte array in Block Format.
     *
     * @param encoding      encoding mode
     * @param value         encoded value
     * @return              decoded key byte array
     */
    fun getKeyByteArray(encoding: Int, value: String): ByteArray {
        return try {
            when (encoding) {
                (KeyEncodedEnum.KEY_ENCODE_BINARY.intValue) -> value.hexToByteArray()
                (KeyEncodedEnum.KEY_ENCODE_B64.intValue) -> Base64.getDecoder().decode(value)
                (KeyEncodedEnum.KEY_ENCODE_CJSON.intValue) -> value.encodeToByteArray()
                (KeyEncodedEnum.KEY_ENCODE_PEM.intValue) -> value.encodeToByteArray()
                else -> DataStorage.autoIdentifyEncoding(value)?.let { getKeyByteArray(it.intValue, value) }
                        ?: throw MhdRuntimeException(
                                MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
                                "key encode mode $encoding not match with support list"
                        )
            }
        } catch (e: Exception) {
            // Every failure, including the MhdRuntimeException below, is rethrown as a plain
            // Exception whose message carries the encoding number. Callers cannot catch it by the
            // original type.
            throw Exception("KeyArray: Encode$encoding " + e.message)
        }
    }

    /**
     * create block format key <V3> from raw key data
     */
    fun createBlockKey(key: ByteArray, algorithmEnum: AlgorithmEnum, keyUsageEnum: KeyUsageEnum, keyName: String, keyId: String = "", keyAttributes: String = ""): DataKey.KeyDataV3 {
        // The size is in bits; for example, a 24-byte key gives 192.
        val keySize = (key.size * 8)
        // The key type is derived from the size and the algorithm. The KCV is then computed from
        // that type, so a size with no matching type fails here.
        return DataKey.KeyDataV3(KeyTypeEnum.fromKeySizeAndAlgorithm(keySize, algorithmEnum), 3, keyUsageEnum, KeyEncodedEnum.KEY_ENCODE_B64, keySize, keyName, keyId, kcv(key, KeyTypeEnum.fromKeySizeAndAlgorithm(keySize, algorithmEnum)), Base64.getEncoder().encodeToString(key), keyAttributes)
    }

    /**
     * create block format key <V3> from block format key-format V1
     */
    fun createBlockKey(key: DataKey.KeyDataV1): DataKey.KeyDataV3 {
        // An id stored in the attributes is preferred. Otherwise the id is the KCV of the decoded
        // key bytes.
        val keyId =
                keyId(key.attributes).ifEmpty { keyId(getKeyByteArray(key.keyEncoded, key.key), AlgorithmEnum.from(key.alg)) }
        // The V3 value is always Base64, whatever encoding the V1 key used. Its size is taken from
        // the decoded bytes.
        return DataKey.KeyDataV3(KeyTypeEnum.fromIntValue(key.KEY_TYPE), 3, KeyUsageEnum.from(key.keyUsage), KeyEncodedEnum.KEY_ENCODE_B64, getKeyByteArray(key.keyEncoded, key.key).size * 8,
                key.keyAlias, keyId, kcv(getKeyByteArray(key.keyEncoded, key.key), AlgorithmEnum.from(key.alg)), Base64.getEncoder().encodeToString(getKeyByteArray(key.keyEncoded, key.key)), key.attributes)
    }

    /**
     * create block format key <V3> from block format key-format V2
     */
    fun createBlockKey(key: DataKey.KeyDataV2): DataKey.KeyDataV3 {
        val keyId = key.key_id
        // The V2 id and check value are carried over unchanged rather than recomputed.
        return DataKey.KeyDataV3(KeyTypeEnum.fromIntValue(key.key_type), 3, KeyUsageEnum.from(key.key_usage), KeyEncodedEnum.KEY_ENCODE_B64, getKeyByteArray(key.key_encoded, key.key).size * 8,
                key.key_alias, keyId, key.key_check_value, Base64.getEncoder().encodeToString(getKeyByteArray(key.key_encoded, key.key)))
    }

    /**
     * create block format key <V3> from block format key-formats
     */
    fun transferBlockKey(key: DataKey): DataKey.KeyDataV3 {
        // A V3 key is returned as the same instance, not a copy.
        return if (key is DataKey.KeyDataV3) {
            key
        } else if (key is DataKey.KeyDataV1) {
            createBlockKey(key)
        } else if (key is DataKey.KeyDataV2) {
            createBlockKey(key)
        } else throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code, "the key type (${key::class.java.name}) is made up of group keys")
    }


    /**
     * AES CBC Mode cipher for block key format
     *
     * @param key aes key
     * @param iv   iv parameter
     * @param data cipher data
     * @param mode cipher mode, Cipher.Encrypt or Cipher.Decrypt
     * @return cipher result
     */
    fun aesCbcCipher(key: DataKey.KeyDataV3, iv: ByteArray, data: ByteArray, mode: Int): ByteArray {
        return aesCbcCipher(Base64.getDecoder().decode(key.key_value), iv, data, mode)
    }

    /**
     * AES ECB Mode cipher for block key format
     *
     * @param key aes key
     * @param data cipher data
     * @param mode cipher mode, Cipher.Encrypt or Cipher.Decrypt
     * @return cipher result
     */
    fun aesEcbCipher(key: DataKey.KeyDataV3, data: ByteArray, mode: Int): ByteArray {
        return aesEcbCipher(Base64.getDecoder().decode(key.key_value), data, mode);
    }

    /**
     * AES GCM Mode cipher for block key format
     *
     * @param key aes key
     * @param iv   iv parameter
     * @param data cipher data
     * @param mode cipher mode, Cipher.Encrypt or Cipher.Decrypt
     * @return cipher result
     */
    fun aesGcmCipher(key: DataKey.KeyDataV3, iv: ByteArray, data: ByteArray, mode: Int): ByteArray {
        return aesGcmCipher(Base64.getDecoder().decode(key.key_value), iv, data, mode);
    }

    /**
     * AES CBC Mode cipher for block key format
     *
     * @param key aes key
     * @param iv   iv parameter
     * @param data cipher data
     * @param mode cipher mode, Cipher.Encrypt or Cipher.Decrypt
     * @return cipher result
     */
    fun aesCbcCipher(key: ByteArray, iv: ByteArray, data: ByteArray, mode: Int): ByteArray {
        val cipher: Cipher
        try {
            // Some providers do not register PKCS7Padding under that name. PKCS5Padding gives the
            // same padding for 16-byte AES blocks, so the fallback output matches.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        } catch (e: NoSuchAlgorithmException) {
            val aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            return aes.doFinal(data)
        }
        cipher.init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return cipher.doFinal(data)
    }

    /**
     * AES ECB Mode cipher for block key format
     *
     * @param key aes key
     * @param data cipher data
     * @param mode cipher mode, Cipher.Encrypt or Cipher.Decrypt
     * @return cipher result
     */
    fun aesEcbCipher(key: ByteArray, data: ByteArray, mode: Int): ByteArray {
        // With NoPadding, the data length must be a multiple of 16 or doFinal throws.
        val cipher = Cipher.getInstance("AES/ECB/NoPadding")
        cipher.init(mode, SecretKeySpec(key, "AES"))
        return cipher.doFinal(data)
    }

    /**
     * AES GCM Mode cipher for block key format
     *
     * @param key aes key
     * @param iv   iv parameter
     * @param data cipher data
     * @param mode cipher mode, Cipher.Encrypt or Cipher.Decrypt
     * @return cipher result
     */
    fun aesGcmCipher(key: ByteArray, iv: ByteArray, data: ByteArray, mode: Int): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return cipher.doFinal(data)
    }

    /**
     * TDES CBC Mode cipher for block key format
     *
     * @param key tdes key
     * @param iv   iv parameter
     * @param data cipher data
     * @param mode cipher mode, Cipher.Encrypt or Cipher.Decrypt
     * @return cipher result
     */
    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
            BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    fun tdesCbcCipher(key: ByteArray, iv: ByteArray, data: ByteArray, mode: Int): ByteArray {
        val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
        // The IV must be 8 bytes, the DESede block size.
        cipher.init(mode, SecretKeySpec(key, "DESede"), IvParameterSpec(iv))
        return cipher.doFinal(data)
    }

    /**
     * TDES ECB Mode cipher for block key format
     *
     * @param key tdes key
     * @param data cipher data
     * @param mode cipher mode, Cipher.Encrypt or Cipher.Decrypt
     * @return cipher result
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, BadPaddingException::class,
            IllegalBlockSizeException::class, NoSuchPaddingException::class)
    fun tdesEcbCipher(key: ByteArray, data: ByteArray, mode: Int): ByteArray {
        // With NoPadding, the data length must be a multiple of 8 bytes, the DESede block size.
        val cipher = Cipher.getInstance("DESede/ECB/NoPadding")
        cipher.init(mode, SecretKeySpec(key, "DESede"))
        return cipher.doFinal(data)
    }

    /**
     * AES CBC Mode encryption of account data with a random transport key wrapped by the master key
     *
     * @param key master key
     * @param data cipher data
     * @return sensitive data block
     */
    fun MineSecAesAccountDataEncryption(key: ByteArray, data: ByteArray): ByteArray {
        val keyBlock = ByteArray(16)
        val padding = ByteArray(16)
        // The transport key takes the master key's length, so both use the same AES size. The key
        // must be 16, 24 or 32 bytes or the cipher init throws.
        val tdk = ByteArray(key.size)
        // A fresh random IV wraps the transport key; it is written out in clear so the reader can
        // unwrap it.
        MsSecureRandom.getRandomNumbers(keyBlock)
        MsSecureRandom.getRandomNumbers(tdk)

        val encByteData = aesCbcCipher(tdk, padding, data, Cipher.ENCRYPT_MODE)
        val encTDK = aesCbcCipher(key, keyBlock, tdk, Cipher.ENCRYPT_MODE)

        // Each section header is the AA 55 marker followed by a two-byte length, low byte first.
        // Only the low 16 bits of the size are kept, so a section of 65536 bytes or more cannot be
        // described.
        val block0 = byteArrayOf(0xAA.toByte(), 0x55.toByte(), (encTDK.size shr 0 and 0xff).toByte(), (encTDK.size shr 8 and 0xff).toByte())
        val prefix = byteArrayOf(0xAA.toByte(), 0x55.toByte(), (encByteData.size shr 0 and 0xff).toByte(), (encByteData.size shr 8 and 0xff).toByte())

        // Layout of the result: [AA 55, len lo, len hi] + 16-byte IV + wrapped transport key + [AA
        // 55, len lo, len hi] + encrypted data. For a 16-byte master key, the transport key is 16
        // bytes and pads to 32 when wrapped, so block0 is AA 55 20 00 and 52 bytes come before the
        // data header.
        return block0 + keyBlock + encTDK + prefix + encByteData
    }
}
