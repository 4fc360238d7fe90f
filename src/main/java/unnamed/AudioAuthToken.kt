/*
 * Holds an app key, app token and expiry timestamp together.
 */
package unnamed

data class AudioAuthToken(
    val app_key: String,
    val app_token: String,
    val expiredTs: Long
)
