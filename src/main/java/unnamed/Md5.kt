/*
 * Hashes a string's UTF-8 bytes with MD5 and returns lowercase hex; ofString only delegates to
 * ofBytes.
 */
package unnamed

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun ofString(str:String): String {
    return ofBytes(str)
}

fun ofBytes(str: String): String {
    try {
        val md5Digest = MessageDigest.getInstance("MD5")
        val digest = md5Digest.digest(str.toByteArray(Charsets.UTF_8))
        val sb = StringBuffer()
        for (b in digest) {
            // Masking with 0xff maps negative bytes to 0..255, so -1 becomes ff.
            var hex = Integer.toHexString(0xff and b.toInt())
            // Zero-padding keeps two characters per byte, so 0x0a becomes 0a and the result is 32
            // characters long.
            if (hex.length < 2) {
                hex = "0$hex"
            }
            sb.append(hex)
        }
        return sb.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        return ""
    }
}
