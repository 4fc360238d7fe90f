/*
 * Exposes hashing, hex conversion and random-key helpers as static JVM entry points, each
 * forwarding unchanged to PlatformCrypto or CryptoCommon so callers do not reach those objects
 * directly.
 */
package unnamed

import java.nio.charset.Charset
import java.security.NoSuchAlgorithmException

object Crypto {
    const val SIZE_BYTES = 16

    @JvmStatic
    fun hash(input: ByteArray): ByteArray {
        return PlatformCrypto.hash(input)
    }

    @InternalApi
    @JvmStatic
    suspend fun writeAndFinishBytes(builder: HashBuilder, data: ByteArray): ByteArray {
        return CryptoCommon.writeAndFinish(builder, data)
    }

    @JvmStatic
    fun fromHexString(input: String): ByteArray {
        return CryptoCommon.fromHexString(input)
    }

    @JvmStatic
    fun hashFunction(key: String, function: (String) -> String): (String) -> ByteArray {
        return PlatformCrypto.hashFunction(key, function)
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun createHashBuilder(name: String): HashBuilder {
        return PlatformCrypto.createHashBuilder(name)
    }

    @InternalApi
    @JvmStatic
    suspend fun encodeAndFinish(
        builder: HashBuilder,
        str: String,
        charset: Charset = Charsets.UTF_8
    ): ByteArray {
        return CryptoCommon.encodeAndFinish(builder, str, charset)
    }

    @JvmStatic
    fun randomHexKey(): String {
        return PlatformCrypto.randomHexKey()
    }

    @JvmStatic
    fun toHexString(input: ByteArray): String {
        return CryptoCommon.toHexString(input)
    }

    @JvmStatic
    fun randomBytes(count: Int): ByteArray {
        return CryptoCommon.randomBytes(count)
    }
}
