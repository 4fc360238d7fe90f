/*
 * A process-wide cache that builds a token from CredentialStore's keys and reuses it until it
 * expires.
 */
package unnamed

import java.util.Date

object TokenCache {
    var cachedValue: String = ""
    var cachedTime: Long = 0

    // Regenerated when empty or older than 23 h 59 min
    @Throws(InterruptedException::class)
    fun getToken(): String {
        // 24*3600*1000 - 60*1000 = 86,340,000 ms; on the first call the empty value forces
        // generation.
        if (cachedValue == "" || Date().time - cachedTime > 24 * 3600 * 1000 - 60 * 1000) {
            val ak = CredentialStore.instance.getCredentials().getAccessKey()
            val sk = CredentialStore.instance.getCredentials().getSecretKey()

            cachedValue = TokenGenerator(ak, sk).generateToken()
            // The time is stamped after generation, so the age is counted from when the token
            // became available.
            cachedTime = Date().time
        }
        return cachedValue;
    }
}
