/*
 * Wraps a swappable SecureStorageApi backend as three named tables: SDK_DB_INTERNAL holds the SDK
 * root record under "sdkcontext", SDK_DB_KEY holds DataKey entries by alias, and MINEHADES_DBNAME
 * holds raw user data. Table and item names go to the backend as UTF-8 bytes, and every read,
 * write or delete passes through storageRead, storageWrite or storageDelete. readSdkData trims and
 * screens the root JSON with convertInvalidDate before decoding it. Keys are decoded by readKey,
 * then checked or converted into block, RSA or DUKPT IPEK form. The backend is process-wide state
 * held by this object, so setCyWallJavaApi affects every later call.
 */
package com.peltero.calvitec.Security.Storage

import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.MhdErrorCode
import com.peltero.calvitec.KMS.MineSecBlockKeyUtils
import com.peltero.calvitec.KMS.MineSecDukptKeyUtils
import com.peltero.calvitec.KMS.MineSecRSAKeyUtils
import com.peltero.calvitec.Logger.Slf4jLoggerUtil
import com.peltero.calvitec.Security.Storage.Crypto.CyWallJavaApi
import com.peltero.calvitec.SecureStorageApi

import java.security.PrivateKey
import java.security.PublicKey
import java.util.Base64
import java.util.Date

import kotlin.text.Charsets
import kotlin.text.Regex

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

import org.slf4j.LoggerFactory

object DataStorage {
    /**
     * Of these names, only SDK_REGISTER_DATE and SDK_EMV_FLAG are used in this object, as JSON
     * field names checked by convertInvalidDate.
     */
    const val SDK_TLS_CERT: String = "sdk_tls_cert"
    const val SDK_TLS_PRIV: String = "sdk_tls_priv"
    const val SDK_SDK_ID: String = "sdk_sdk_id"
    const val SDK_USER_ID: String = "sdk_user_id"
    const val SDK_KEK_PRIV: String = "minesecsk"
    const val SDK_KEK_PUB: String = "minesecpk"
    const val SDK_ATTEST_MAC: String = "sdk_attest_mac"
    const val SDK_ATTEST_KEY: String = "sdk_attest_key"
    const val SDK_CSR_ID: String = "sdk_csr_id"
    const val SDK_IS_REGISTERED: String = "sdk_is_registered"
    const val SDK_REGISTER_DATE: String = "sdk_register_date"
    const val SDK_STATUS: String = "sdk_status"
    const val SDK_EMV_FLAG: String = "sdk_emv_flag"

    // storage tables (also known as db names)
    const val MINEHADES_DBNAME: String = "MineHades"
    const val SDK_DB_KEY: String = "MineHadesSec"
    /**
     * SDK_DB_INTERNAL holds the single "sdkcontext" root record, SDK_DB_KEY holds keys by alias,
     * and MINEHADES_DBNAME holds the user data items.
     */
    const val SDK_DB_INTERNAL: String = "_sec_798Ac0db"


    private val logger = LoggerFactory.getLogger(javaClass)
    /**
     * Shared codec for the root record and keys. encodeDefaults writes fields even when they hold
     * default values, and ignoreUnknownKeys lets records that carry extra fields still decode.
     */
    private val json = Json {
        encodeDefaults = true
        prettyPrint = true
        ignoreUnknownKeys = true
    }

    /**
     * Backend for every table operation. It can be replaced through setCyWallJavaApi, and because
     * this is a singleton the change holds for all later calls.
     */
    private var cyWallJavaApi: SecureStorageApi = CyWallJavaApi()

    fun setCyWallJavaApi(api: SecureStorageApi) {
        cyWallJavaApi = api
    }

    // keeps only the part from the first '{' to the last '}'
    fun removeNonAscii(value: String): String {
        // Example: "xx{\"a\":1}yy" becomes "{\"a\":1}". A '{' at index 0 needs no cut, and input
        // with no '{' or no '}' passes through that step unchanged.
        var result = value
        var idx = result.indexOf('{', 0)
        if (idx > 0) {
            result = result.substring(idx)
        }
        idx = result.lastIndexOf('}')
        if (idx >= 0) {
            result = result.substring(0, idx + 1)
        }

        return result
    }

    /**
     * With isReset, all three tables are deleted first and the delete results are ignored. Tables
     * are then created in the order internal, key, user; any non-zero status throws
     * MHD_GENERAL_ERROR and stops, leaving the earlier tables created.
     */
    fun sdkInitStorage(isReset: Boolean) {
        if (isReset) {
            cyWallJavaApi.sdkDeleteTable(SDK_DB_INTERNAL.toByteArray())
            cyWallJavaApi.sdkDeleteTable(SDK_DB_KEY.toByteArray())
            cyWallJavaApi.sdkDeleteTable(MINEHADES_DBNAME.toByteArray())
        }

        val sdkDbResult = cyWallJavaApi.sdkCreateTable(SDK_DB_INTERNAL.toByteArray())
        if (sdkDbResult != 0) {
            throw MhdRuntimeException(
                MhdErrorCode.MHD_GENERAL_ERROR.code,
                "create SDK_DB_INTERNAL fails ${sdkDbResult}"
            )
        }
        val keyDbResult = cyWallJavaApi.sdkCreateTable(SDK_DB_KEY.toByteArray())
        if (keyDbResult != 0) {
            throw MhdRuntimeException(
                MhdErrorCode.MHD_GENERAL_ERROR.code,
                "create SDK_DB_KEY fails ${keyDbResult}"
            )
        }
        val mhdDbResult = cyWallJavaApi.sdkCreateTable(MINEHADES_DBNAME.toByteArray())
        if (mhdDbResult != 0) {
            throw MhdRuntimeException(
                MhdErrorCode.MHD_GENERAL_ERROR.code,
                "create MINEHADES_DBNAME fails ${mhdDbResult}"
            )
        }
    }

    /**
     * Returns whatever the backend gives, including null when the item is absent; no status code
     * is checked on reads.
     */
    fun storageRead(storageName: String, keyName: String): ByteArray? {
        return cyWallJavaApi.sdkReadItem(
            storageName.toByteArray(Charsets.UTF_8),
            keyName.toByteArray(Charsets.UTF_8),
        )
    }

    fun storageWrite(storageName: String, keyName: String, data: ByteArray) {
        val res = cyWallJavaApi.sdkWriteItem(
            storageName.toByteArray(Charsets.UTF_8),
            keyName.toByteArray(Charsets.UTF_8),
            data
        )
        // The backend status itself becomes the exception code, so callers see the storage error
        // number rather than a generic one.
        if (res != 0) {
            throw MhdRuntimeException(res, "local storage data $keyName fails $res")
        }
    }

    fun storageDelete(storageName: String, keyName: String) {
        // Exceptions are logged and swallowed, and the backend's return value is not examined, so
        // no delete failure reaches the caller.
        try {
            cyWallJavaApi.sdkDeleteItem(
                storageName.toByteArray(Charsets.UTF_8),
                keyName.toByteArray(Charsets.UTF_8)
            )
        } catch (e: Exception) {
            logger.error("delete $keyName fails", e)
        }
    }

    /**
     * Returns the trimmed JSON, re-encoded when it is an object. It returns an empty string when
     * SDK_REGISTER_DATE or SDK_EMV_FLAG holds a non-string primitive such as a number, and
     * readSdkData treats that as a failed read. An object or array in either field makes
     * jsonPrimitive throw; any exception returns the original input unchanged and pushes logs.
     */
    fun convertInvalidDate(jsonString: String): String {
        try {
            var result = removeNonAscii(jsonString)
            val json = Json.parseToJsonElement(result)
            if (json is JsonObject) {
                val map = json.toMutableMap()

                map[SDK_REGISTER_DATE]?.let { strElement ->
                    if (!strElement.jsonPrimitive.isString) {
                        logger.error("receive sdk string ${jsonString} which $SDK_REGISTER_DATE has to be transferred ")
                        map[SDK_REGISTER_DATE] = JsonPrimitive(Date().toString())
                        return ""
                    }
                }
                map[SDK_EMV_FLAG]?.let { strElement ->
                    if (!strElement.jsonPrimitive.isString) {
                        logger.error("receive sdk string ${jsonString} which $SDK_EMV_FLAG has to be transferred ")
                        map[SDK_EMV_FLAG] = JsonPrimitive("VMUAJD")
                        return ""
                    }
                }
                // Re-encoding uses the default Json rather than the configured one, so this output
                // is not pretty-printed.
                result = Json.encodeToString(map)
            }
            return result
        } catch (e: Exception) {
            logger.error("reading invalid string ${jsonString} with exception", e)
            Slf4jLoggerUtil.pushLogs()
            return jsonString
        }
    }

    fun getSdkData(data: String): SdkRootData? {
        // Unlike readSdkData, malformed input throws here; a JSON null literal yields null.
        return json.decodeFromString<SdkRootData?>(data)
    }

    fun getSdkString(data: SdkRootData): String {
        return json.encodeToString(data)
    }

    /**
     * Returns null for a missing, empty, screened-out or undecodable record. Every exception is
     * caught, so callers can tell these cases apart only through the logs.
     */
    fun readSdkData(): SdkRootData? {
        try {
            val data = storageRead(SDK_DB_INTERNAL, "sdkcontext")
            if (data == null) {
                return null
            } else if (data.isEmpty()) {
                logger.error("read root data empty")
                return null
            }
            // decodeToString reads the bytes as UTF-8, matching the UTF-8 toByteArray in
            // writeSdkData.
            val jsonString = convertInvalidDate(data.decodeToString())
            logger.info("read sdk data {}", jsonString)
            if (jsonString.isEmpty()) {
                logger.error("sdk root data decoded fails")
                return null
            }
            return json.decodeFromString<SdkRootData>(jsonString)
        } catch (e: Exception) {
            logger.error("read sdk data fails ", e)
            return null
        }
    }

    fun writeSdkData(data: SdkRootData) {
        try {
            val jsonString = json.encodeToString(data)
            return storageWrite(SDK_DB_INTERNAL, "sdkcontext", jsonString.toByteArray())
        } catch (e: Exception) {
            logger.error("write sdk root data fails", e)
            // Unlike the read path, write errors propagate after logging, including the
            // MhdRuntimeException from storageWrite.
            throw e
        }
    }

    fun readKey(keyAlias: String): DataKey? {
        // A missing alias gives null. Stored bytes are parsed by KeySerializableUtils, while
        // writeKey stores the shared json encoding of the DataKey.
        val keyData = storageRead(SDK_DB_KEY, keyAlias) ?: return null
        return KeySerializableUtils.DataKeyFromString(keyData.decodeToString())
    }

    fun writeKey(keyAlias: String, key: DataKey) {
        val keyData = json.encodeToString(key).toByteArray()
        return storageWrite(SDK_DB_KEY, keyAlias, keyData)
    }

    fun deleteKey(keyAlias: String) {
        return storageDelete(SDK_DB_KEY, keyAlias)
    }

    /**
     * Returns KeyDataV3 as stored and converts KeyDataV1/V2 through transferBlockKey; in both
     * cases an RSA algorithm is rejected. Every other DataKey type throws MHD_KMS_KEY_READ_ERROR.
     */
    fun readBlockKey(keyAlias: String): DataKey.KeyDataV3? {
        val key = readKey(keyAlias) ?: return null
        when (key) {
            is DataKey.KeyDataV3 -> {
                if (key.algorithm == AlgorithmEnum.ALG_RSA) {
                    throw MhdRuntimeException(
                        MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code,
                        "The key($keyAlias) is a RSA key. a AES/TDES key is expected"
                    )
                }
                return key
            }

            is DataKey.KeyDataV1, is DataKey.KeyDataV2 ->
                return MineSecBlockKeyUtils.transferBlockKey(key).apply {
                    if (this.algorithm == AlgorithmEnum.ALG_RSA) {
                        throw MhdRuntimeException(
                            MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code,
                            "The key($keyAlias) is a RSA key. a AES/TDES key is expected"
                        )
                    }
                }

            else -> throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code,
                "The key($keyAlias) is not a block key. it is a ${key::class.java.name} which cant be transferred to block key"
            )
        }
    }

    /**
     * IPEK types are rejected, and V1/V2 keys are converted and must be ALG_RSA with
     * KEY_TYPE_RSA_PK. The remaining types are cast to KeyDataV3 and go to MineSecRSAKeyUtils
     * without these checks here.
     */
    fun readRsaPublicKey(keyAlias: String): PublicKey? {
        val key = readKey(keyAlias) ?: return null
        val dataKey = when (key) {
            is DataKey.KeyDataIpekV1, is DataKey.KeyDataIpekV4 -> throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code,
                "The key($keyAlias) is not a RSA Public key. it is a IPEK key"
            )

            is DataKey.KeyDataV1, is DataKey.KeyDataV2 -> MineSecBlockKeyUtils.transferBlockKey(key).let {
                if (it.algorithm != AlgorithmEnum.ALG_RSA) {
                    throw MhdRuntimeException(
                        MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code,
                        "The key($keyAlias) is Not RSA key. it is a key for ${it.algorithm}"
                    )
                }
                if (it.key_type != KeyTypeEnum.KEY_TYPE_RSA_PK) {
                    throw MhdRuntimeException(
                        MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code,
                        "The key($keyAlias) is Not a RSA Public key."
                    )
                }
                it
            }

            else -> key as DataKey.KeyDataV3
        }
        return MineSecRSAKeyUtils.readRsaPublicKey(dataKey)
    }

    /**
     * Follows the same path as readRsaPublicKey, but requires KEY_TYPE_RSA_SK on the converted
     * V1/V2 path.
     */
    fun readRsaPrivateKey(keyAlias: String): PrivateKey? {
        val key = readKey(keyAlias) ?: return null
        val dataKey = when (key) {
            is DataKey.KeyDataIpekV1, is DataKey.KeyDataIpekV4 -> throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code,
                "The key($keyAlias) is not a RSA Public key. it is a IPEK key"
            )

            is DataKey.KeyDataV1, is DataKey.KeyDataV2 -> MineSecBlockKeyUtils.transferBlockKey(key).let {
                if (it.algorithm != AlgorithmEnum.ALG_RSA) {
                    throw MhdRuntimeException(
                        MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code,
                        "The key($keyAlias) is Not RSA key. it is a key for ${it.algorithm}"
                    )
                }
                if (it.key_type != KeyTypeEnum.KEY_TYPE_RSA_SK) {
                    throw MhdRuntimeException(
                        MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code,
                        "The key($keyAlias) is Not a RSA Private key."
                    )
                }
                it
            }

            else -> key as DataKey.KeyDataV3
        }
        return MineSecRSAKeyUtils.readRsaPrivateKey(dataKey)
    }

    /**
     * Any key whose isIpek flag is false throws. An IPEK key is passed to getV4DukptKeyBlock, and
     * its KeyDataIpekV4 result is returned.
     */
    fun readDukptIPEK(keyAlias: String): DataKey.KeyDataIpekV4? {
        val key = readKey(keyAlias) ?: return null

        if (!key.isIpek) {
            throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code,
                "The key($keyAlias) is Not a DUKPT IPEK key. It is a ${key::class.java.name} type"
            )
        }
        return MineSecDukptKeyUtils.getV4DukptKeyBlock(key)
    }

    /**
     * User data goes to MINEHADES_DBNAME as raw bytes with no encoding step; userDataDelete
     * swallows errors through storageDelete.
     */
    fun userDataWrite(dataName: String, data: ByteArray) {
        return storageWrite(MINEHADES_DBNAME, dataName, data)
    }

    fun userDataReader(dataName: String): ByteArray? {
        return storageRead(MINEHADES_DBNAME, dataName)
    }

    fun userDataDelete(dataName: String) {
        return storageDelete(MINEHADES_DBNAME, dataName)
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun autoIdentifyEncoding(data: String): KeyEncodedEnum? {
        // binary pattern - 0~9, A~F
        try {
            data.hexToByteArray()
            return KeyEncodedEnum.KEY_ENCODE_BINARY
        } catch (e: Exception) {
        }

        try {
            // The basic decoder rejects line breaks and '-' characters, so PEM text fails here and
            // reaches isPemFormat.
            Base64.getDecoder().decode(data)
            return KeyEncodedEnum.KEY_ENCODE_B64
        } catch (e: Exception) {
        }

        if (isPemFormat(data)) {
            return KeyEncodedEnum.KEY_ENCODE_PEM
        }

        try {
            Json.parseToJsonElement(data)
            // Parsing alone also accepts arrays such as [1], so the brace check limits this result
            // to objects.
            if (data.trim().trimIndent().startsWith("{") && data.trim().trimIndent().endsWith("}")) {
                return KeyEncodedEnum.KEY_ENCODE_CJSON
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun isPemFormat(input: String): Boolean {
        // The body may hold only Base64 characters and '\n', so a PEM with "\r\n" line endings or
        // spaces does not match. matches requires the whole trimmed input to be one block.
        val pemPattern = Regex("-----BEGIN [^-]+-----[A-Za-z0-9+/=\\n]+-----END [^-]+-----")
        return pemPattern.matches(input.trim().trimIndent())
    }
}
