/*
 * Models the stored formats of a data key as one sealed, polymorphically serialized hierarchy,
 * from the older V1 records through the V2, V3 and IPEK V4 layouts. Every variant exposes an
 * algorithm, a key name and an IPEK flag, so callers can read any stored key without branching on
 * its version. V3 and IPEK V4 also convert themselves into MineHades objects. toMineSecKey builds
 * a MineSecKey that carries key material or IPEK attributes, while toMineSecKey2 fills a
 * MineSecKey2 with metadata such as usage, alias, type and KSN.
 */
package com.peltero.calvitec.Security.Storage

import com.peltero.MineHades.Crypto.MineSecKey
import com.peltero.MineHades.Crypto.MineSecKey2
import java.util.Base64
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.text.encodeToByteArray
import kotlin.text.hexToByteArray
import kotlin.text.hexToInt
import org.json.JSONObject

@Polymorphic
@Serializable
sealed class DataKey{
    /**
     * Each variant computes these three members from its own stored fields, so none of them are
     * written to storage.
     */
    abstract val algorithm: AlgorithmEnum
    abstract val keyName: String
    abstract val isIpek: Boolean

    /**
     * Holds the same fields as KeyDataV1, but its key is a structured KeyIPEK2 rather than a
     * string, and it reports isIpek as true.
     */
    @Serializable
    data class KeyDataIpekV1(
        val KEY_TYPE: Int,
        @SerialName("KeyAlias") val keyAlias: String,           // Key Alias
        val alg: Int,                   // algorithm enum see [AlgorithmEnum]
        @SerialName("KeyUsage") val keyUsage: Int,              // key usage
        @SerialName("KeySize") val keySize: Int,               // key size
        @SerialName("KeyEncoded") val keyEncoded: Int,
        val modeOfUse: Int = 0,         // mode of use, default is 0
        val attributes: String = "",    // additional attributes, default is ""
        @SerialName("Key") val key: KeyIPEK2               // Key
    ): DataKey() {
        override val algorithm: AlgorithmEnum
            get() = AlgorithmEnum.from(alg)
        override val keyName: String
            get() = keyAlias
        override val isIpek: Boolean
            get() = true
    }
    /**
     * Stores the algorithm as a raw Int in alg, and AlgorithmEnum.from turns it back into an enum
     * value each time it is read.
     */
    @Serializable
    data class KeyDataV1(
        val KEY_TYPE: Int,
        @SerialName("KeyAlias") val keyAlias: String,           // Key Alias
        val alg: Int,                   // algorithm enum see [AlgorithmEnum]
        @SerialName("KeyUsage") val keyUsage: Int,              // key usage
        @SerialName("KeySize") val keySize: Int,               // key size
        @SerialName("KeyEncoded") val keyEncoded: Int,
        val modeOfUse: Int = 0,         // mode of use, default is 0
        val attributes: String = "",    // additional attributes, default is ""
        @SerialName("Key") val key: String                 // Key
    ): DataKey() {
        override val algorithm: AlgorithmEnum
            get() = AlgorithmEnum.from(alg)
        override val keyName: String
            get() = keyAlias
        override val isIpek: Boolean
            get() = false
    }

    /**
     * Unlike V1, this layout stores no algorithm field, so the algorithm has to be derived from
     * key_type.
     */
    @Serializable
    data class KeyDataV2(
        val key_type: Int, // [KeyTypeEnum]
        val key_version: Int = 2,
        val key_usage: Int,
        val key_encoded: Int,
        val key_alias: String,
        val key_id: String,
        val key_check_value: String,
        val key: String
    ): DataKey() {

        /**
         * Converts the stored Int to a KeyTypeEnum first, then maps that key type to its
         * algorithm.
         */
        override val algorithm: AlgorithmEnum
            get() = AlgorithmEnum.fromKeyType(KeyTypeEnum.fromIntValue(key_type))
        override val keyName: String
            get() = key_alias
        override val isIpek: Boolean
            get() = false
    }

    /**
     * Stores the type, usage and encoding as enums rather than raw Ints, and records the key
     * length in bits.
     */
    @Serializable
    data class KeyDataV3(
        val key_type : KeyTypeEnum,
        val key_version : Int = 3,
        val key_usage : KeyUsageEnum,
        val key_encoded: KeyEncodedEnum,
        val key_sizebits : Int,
        val key_alias   : String,
        val key_id  : String,
        val key_kcv : String,
        val key_value: String,
        val key_attributes: String = ""
    ): DataKey() {
        override val algorithm: AlgorithmEnum
            get() = AlgorithmEnum.fromKeyType(key_type)
        override val keyName: String
            get() = key_alias

        /**
         * Translates each enum into its MineHades id, builds the key with getMineSecKey, and then
         * attaches the decoded key bytes as wrappedKey.
         */
        fun toMineSecKey(): MineSecKey {
            val alg = AlgorithmEnum.AlgorithmEnumToCryptoAlg(this.key_type.algorithmEnum).id
            val keytype = this.key_type.intValue
            val keyusage = KeyUsageEnum.KeyUsageEnumToMineHadesKeyUsage(this.key_usage).keyUsageId
            // Converts bits to bytes because getMineSecKey takes the size in bytes; for example, a
            // key_sizebits of 128 gives 128 / 8 = 16.
            val keysize = this.key_sizebits / Byte.SIZE_BITS
            val encoding = this.key_encoded


            // r starts out with the stored encoding, and the when block below replaces it for the
            // binary and Base64 cases.
            val r = MineSecKey.getMineSecKey(this.key_alias, alg,keysize, keyusage, encoding.intValue, keytype, this.key_attributes)
            // B64 and hex values are decoded to raw bytes, so the key is stored as binary
            val processDataKey =  when(key_encoded) {
                // In the binary case key_value holds hex text, so "0A1B" becomes the two bytes
                // 0x0A and 0x1B.
                KeyEncodedEnum.KEY_ENCODE_BINARY -> { r.keyEncoded =  KeyEncodedEnum.KEY_ENCODE_BINARY.intValue;this.key_value.hexToByteArray()}
                KeyEncodedEnum.KEY_ENCODE_B64 -> {r.keyEncoded =  KeyEncodedEnum.KEY_ENCODE_BINARY.intValue; Base64.getDecoder().decode(this.key_value) }
                // CJSON and PEM values are kept as text bytes, so keyEncoded keeps its original
                // encoding.
                KeyEncodedEnum.KEY_ENCODE_CJSON -> key_value.encodeToByteArray()
                KeyEncodedEnum.KEY_ENCODE_PEM -> key_value.encodeToByteArray()
            }

            r.wrappedKey = processDataKey
            return r
        }

        /**
         * Copies only metadata and never key_value: the KCV goes into keyHash and key_id goes into
         * ksn.
         */
        fun toMineSecKey2():  MineSecKey2 {
           val metaKey = MineSecKey2()
            metaKey.keyUsage = KeyUsageEnum.KeyUsageEnumToMsKeyProperties(this.key_usage)
            metaKey.keyAlias = this.key_alias
            metaKey.keyHash = this.key_kcv
            metaKey.keyType = this.key_type.intValue
            metaKey.ksn = this.key_id

            return metaKey
        }

        override val isIpek: Boolean
            get() = false
    }
    /**
     * Stores an IPEK together with its derivation state, including the KSN, a counter kept as hex
     * text, and register settings.
     */
    @Serializable
    data class KeyDataIpekV4(
        val key_type : KeyTypeEnum,
        val key_version : Int = 4,
        val key_usage : KeyUsageEnum,
        val key_encoded: KeyEncodedEnum,
        val key_alias   : String,
        val key_sizebits : Int,
        val key_array : List<String>,
        val key_ksn : String,
        val key_cnt : String,
        val key_current_derivation: Int,
        @Serializable(with = UIntSerializer::class)
        val key_in_bits: UInt,
        val number_of_registers : Int,
        val shift_registers : Int,
        val key_attributes: String = ""
    ): DataKey() {
        override val algorithm: AlgorithmEnum
            get() = AlgorithmEnum.fromKeyType(key_type)

        override val keyName: String
            get() = key_alias

        /**
         * Passes a JSON string built from the KSN and counter in the position where V3 passes
         * key_attributes, with the encoding fixed to the Base64 id.
         */
        fun toMineSecKey():  MineSecKey {

            val key_IPEK: JSONObject= JSONObject()

            key_IPEK.put("IK",this.key_ksn)
            key_IPEK.put("counter",this.key_cnt)

            key_IPEK.put("KSN",this.key_ksn)


            return MineSecKey.getMineSecKey(  key_alias,
                AlgorithmEnum.AlgorithmEnumToCryptoAlg(this.key_type.algorithmEnum).id,
                this.key_sizebits/Byte.SIZE_BITS,
                KeyUsageEnum.KeyUsageEnumToMineHadesKeyUsage(key_usage).keyUsageId,
                KeyEncodedEnum.KEY_ENCODE_B64.intValue,
                this.key_type.intValue,
                key_IPEK.toString()
            )
        }

        fun toMineSecKey2():  MineSecKey2 {
            val metaKey = MineSecKey2()
            metaKey.keyUsage = KeyUsageEnum.KeyUsageEnumToMsKeyProperties(this.key_usage)
            metaKey.keyAlias = this.key_alias
            metaKey.keyHash = ""
            metaKey.keyType = this.key_type.intValue
            metaKey.ksn = this.key_ksn
            // key_cnt is read as hex, so "0A" gives 10; text that is not valid hex makes hexToInt
            // throw.
            metaKey.ikCounter = this.key_cnt.hexToInt()

            return metaKey
        }
        override val isIpek: Boolean
            get() = true
    }
}
