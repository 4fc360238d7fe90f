/*
 * Pairs a license path with an optional audio token; toString labels the object AuthInfo.
 */
package unnamed

data class CaptureResult(
    val licensePath: String,
    val audioAuthToken: AudioAuthToken?
) {
    override fun toString(): String {
        return "AuthInfo(licensePath=$licensePath, audioAuthToken=$audioAuthToken)"
    }
}
