/*
 * Turns stored key text into DataKey objects and back, using one shared Json configuration.
 * DataKeyFromString first trims the text to its outer braces with removeNonAscii. It then parses
 * the text as a generic field map and uses which fields are present to pick the concrete
 * serializer. DataKeyToString writes through the base DataKey serializer. Every exception while
 * reading, including an unknown version, is logged and surfaces as one MHD_KMS_KEY_READ_ERROR.
 */
package com.peltero.calvitec.Security.Storage

import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.MhdErrorCode
import com.peltero.calvitec.Logger.Slf4jLoggerUtil
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlin.text.hexToByteArray
import kotlin.text.toHexString

object KeySerializableUtils {

    private val logger: Logger = LoggerFactory.getLogger("KMS-KeySerializable")

    private val json = Json {
        encodeDefaults = true
        prettyPrint = true
        // ignoreUnknownKeys lets each concrete serializer skip fields it does not declare,
        // including those used only to identify the format; encodeDefaults keeps default-valued
        // properties in the written text.
        ignoreUnknownKeys = true
    }

    fun removeNonAscii(value: String): String {
        // Keep only the text from the first '{' to the last '}'
        var value = value
        val start = value.indexOf('{')
        // A start of 0 needs no cut and -1 means there is no '{', so text without braces passes
        // through whole.
        if (start > 0) {
            value = value.substring(start)
        }
        val end = value.lastIndexOf('}')
        // For example "ab{"k":1}\n" becomes {"k":1} after both cuts.
        if (end >= 0) {
            value = value.substring(0, end + 1)
        }

        return value
    }

    fun DataKeyFromString(kvalue: String): DataKey {

        try {
            val value = this.removeNonAscii(kvalue)

            // The map is used only to inspect top-level field names; the same trimmed text is
            // decoded again by the chosen serializer.
            val json_map: Map<String, JsonElement> =
                json.decodeFromString(MapSerializer(String.serializer(), JsonElement.serializer()), value)

            // Formats are checked in a fixed order: a "type" field wins over "KEY_TYPE" with
            // "alg", which wins over "key_version"; text with none of them falls through to the
            // final throw.
            if (json_map.containsKey("type")) {
                return json.decodeFromString(DataKey.serializer(), value)
            } else if (json_map.containsKey("KEY_TYPE") && json_map.containsKey("alg")) {
                // A missing or non-integer KeyUsage makes !! throw, and the catch below turns that
                // into the generic read error.
                val keyUsage = json_map["KeyUsage"]!!.jsonPrimitive.intOrNull!!
                if (keyUsage == KeyUsageEnum.KU_DUKPT_IPEK_KEY.intValue) {
                    val dkv1: DataKey.KeyDataV1 =
                        json.decodeFromString(DataKey.KeyDataV1.serializer(), value)

                    // In this form the key field holds nested JSON text, which is decoded
                    // separately into KeyIPEK2.
                    val keyIpek = json.decodeFromString(KeyIPEK2.serializer(), dkv1.key)
                    val keySize = dkv1.keySize
                    // Each intermediate key is cut to keySize bytes: with keySize 16, an entry of
                    // 64 hex digits keeps its first 16 bytes and becomes 32 uppercase hex digits;
                    // an entry shorter than keySize bytes throws and ends in the read error.
                    keyIpek.intermediateKeys =
                        keyIpek.intermediateKeys.map { x -> x.hexToByteArray().copyOfRange(0, keySize).toHexString().uppercase() }

                    return DataKey.KeyDataIpekV1(
                        KEY_TYPE = dkv1.KEY_TYPE,
                        keyAlias = dkv1.keyAlias,
                        alg = dkv1.alg,
                        keyUsage = dkv1.keyUsage,
                        keySize = dkv1.keySize,
                        keyEncoded = dkv1.keyEncoded,
                        modeOfUse = dkv1.modeOfUse,
                        attributes = dkv1.attributes,
                        key = keyIpek,
                    )
                } else {
                    // DK_V1
                    return json.decodeFromString(DataKey.KeyDataV1.serializer(), value)
                }
            } else if (json_map.containsKey("key_version")) {
                // Only versions 2, 3 and 4 are recognised; a missing or non-integer key_version
                // throws.
                when (json_map["key_version"]!!.jsonPrimitive.intOrNull!!) {

                    2 -> {
                        return json.decodeFromString(DataKey.KeyDataV2.serializer(), value)
                    }

                    3 -> {
                        return json.decodeFromString(DataKey.KeyDataV3.serializer(), value)
                    }

                    4 -> {

                        return json.decodeFromString(DataKey.KeyDataIpekV4.serializer(), value)
                    }

                    else -> throw MhdRuntimeException(
                        MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code,
                        "key reading error as key version is not known ${json_map["key_version"]!!.jsonPrimitive.intOrNull}"
                    )
                }
            }
        } catch (e: Exception) {
            // Every exception lands here, including the unknown-version one thrown above, so
            // callers see only the message below.
            logger.error("decode key error \n", e)
            Slf4jLoggerUtil.pushLogs()

            e.printStackTrace()
        }

        throw MhdRuntimeException(
            MhdErrorCode.MHD_KMS_KEY_READ_ERROR.code,
            "key reading error as key cannot be identified"
        )
    }

    /**
     * Output uses the shared configuration, so it is pretty-printed and includes default values.
     */
    fun DataKeyToString(value: DataKey): String {
        return json.encodeToString(DataKey.serializer(), value)
    }
}
