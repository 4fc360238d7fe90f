/*
 * Creates and checks HMAC-signed tokens that expire. generate signs "nonce:timestamp", using a
 * fresh nonce and a System.nanoTime stamp. verify checks the token's shape and age, then
 * recomputes and compares the signature. Each call creates its own Mac, so calls share only the
 * key.
 */
package unnamed

import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Token format:  nonce + "+" + timestamp(16 hex) + "+" + hex signature of "nonce:timestamp"
 */
class SignedTokenFactory(
    val secretKey: SecretKeySpec,
    val algorithm: String = "HmacSHA256",
    val timeoutMillis: Long = 60_000L,
    val nonceGenerator: () -> String = HexUtils::newNonce
) : TokenGenerator {
    /**
     * Wraps the raw key bytes in a SecretKeySpec under the same algorithm name.
     */
    constructor(
        key: ByteArray,
        algorithm: String = "HmacSHA256",
        timeoutMillis: Long = 60_000L,
        nonceGenerator: () -> String = HexUtils::newNonce
    ) : this(SecretKeySpec(key, algorithm), algorithm, timeoutMillis, nonceGenerator)

    private val macLength: Int

    /**
     * Fails at construction if the algorithm or key is unusable. It records the MAC byte length
     * that verify checks against.
     */
    init {
        val mac = Mac.getInstance(algorithm)
        mac.init(secretKey)
        macLength = mac.macLength
    }

    override suspend fun generate(): String {
        val nonce = nonceGenerator()
        // System.nanoTime has an arbitrary origin, so a stamp is comparable only within the same
        // JVM.
        val timestamp = System.nanoTime().toString(16).padStart(16, '0')
        val mac = Mac.getInstance(algorithm)
        mac.init(secretKey)
        mac.update("$nonce:$timestamp".toByteArray(Charsets.ISO_8859_1))
        return "$nonce+$timestamp+${HexUtils.toHex(mac.doFinal())}"
    }

    override suspend fun verify(token: String): Boolean {
        val parts = token.split('+')
        if (parts.size != 3) return false
        val (nonce, timestamp, signature) = parts
        if (nonce.length < 8) return false
        // For example, HmacSHA256 gives 32 bytes, so 64 hex characters.
        if (signature.length != macLength * 2) return false
        if (timestamp.length != 16) return false
        // With the default 60,000 ms, a token fails once the current nanoTime exceeds its stamp by
        // 60,000,000,000.
        if ((timestamp.toLongOrNull(16) ?: return false) + TimeUnit.MILLISECONDS.toNanos(timeoutMillis) < System.nanoTime()) return false
        val mac = Mac.getInstance(algorithm)
        mac.init(secretKey)
        mac.update("$nonce:$timestamp".toByteArray(Charsets.ISO_8859_1))
        val expected = HexUtils.toHex(mac.doFinal())
        // Every character is compared instead of stopping at the first mismatch
        val minLen = minOf(expected.length, signature.length)
        val matches = (0 until minLen).count { expected[it] == signature[it] }
        // The signature length is already fixed at macLength * 2, so this count reaches that only
        // if every position matches.
        return matches == macLength * 2
    }
}
