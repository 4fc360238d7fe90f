package unnamed

/**
 * Signature parameters
 */
data class SignParams(
    val accessKey: String,
    val secretKey: String,
    val service: String = "iccloud_muse",
    val region: String = "cn-north-1"
)
