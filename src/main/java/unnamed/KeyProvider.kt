/*
 * Declares a suspending fetch and check of a string key; either call may throw key or algorithm
 * exceptions.
 */
package unnamed

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

interface KeyProvider {

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    suspend fun fetchKey(): String

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    suspend fun verifyKey(key: String): Boolean
}
