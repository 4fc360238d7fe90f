// Stand-in (video12d) for the album SDK's missing MediaKeys: a stable key of a media file (AudioExtractor names the
// extracted audio by it): the MD5 of the path, in hex.
package unnamed

import java.security.MessageDigest

object MediaKeys {
    fun keyOf(path: String): String =
        MessageDigest.getInstance("MD5").digest(path.toByteArray()).joinToString("") { "%02x".format(it) }
}
