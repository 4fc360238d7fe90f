/*
 * Mutable signing credentials, with default service and region values.
 */
package unnamed

data class SigningCredentials (
    var accessKey: String = "",     // ak
    var secretKey: String = "",     // sk
    var service: String = "iccloud_muse",
    var region: String = "cn-north-1",
    var date: String = ""

) {
    /**
     * Prints secretKey as asterisks, so logging an instance hides it.
     */
    override fun toString(): String =
        "" + accessKey + ", secretKey=****" + ", service=" + service + ", region=" + region + ", date=" + date + ")"
}
