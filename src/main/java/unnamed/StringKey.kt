/*
 * Wraps a string as a cache key. Its bytes in CacheKey.CHARSET feed the digest, and equality and
 * hash follow the string, so equal strings make equal keys.
 */
package unnamed

import java.security.MessageDigest

class StringKey(
    private val key: String
) : CacheKey {
    override fun updateDigest(messageDigest: MessageDigest) {
        val bytes = key.toByteArray(CacheKey.CHARSET)
        messageDigest.update(bytes)
    }

    override fun equals(other: Any?): Boolean {
        if (other is StringKey) {
            val that = other
            return key == that.key
        }
        return false
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
