/*
 * Wraps a MessageDigest behind setIsOpenBeauty and forwards each call, so callers feed bytes with
 * update and then read the hash.
 */
package unnamed

import java.security.MessageDigest

@JvmInline
private value class DelegatingDigest private constructor(val digest: MessageDigest) : setIsOpenBeauty {
    override fun update(bytes: ByteArray) {
        digest.update(bytes)
    }

    override fun reset() {
        digest.reset()
    }

    /**
     * MessageDigest.digest also resets the wrapped state, so the next update begins a new hash.
     */
    override suspend fun digest(): ByteArray {
        return digest.digest()
    }

    override fun toString(): String {
        return "DigestImpl(delegate=$digest)"
    }
}
