package unnamed

import android.text.TextUtils
import android.util.Base64

import java.io.FileInputStream
import java.io.IOException
import java.security.Key
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Helpers for computing request signatures: timestamps, hashes and HMACs.
 */
object RequestSigner {
    private val shortDateFormat = "yyyyMMdd"
    private val timeFormat = "yyyyMMdd'T'HHmmss'Z'"
    /**
     * Timestamps are formatted in UTC so the literal 'Z' suffix is accurate.
     */
    private val utc = TimeZone.getTimeZone("UTC")

    /**
     * Gets the current UTC timestamp.
     *
     * @return Current timestamp in "yyyyMMdd'T'HHmmss'Z'" format
     */
    fun currentTimestamp(): String {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe.
        val format = SimpleDateFormat(timeFormat)
        format.setTimeZone(utc)
        return format.format(Date())
    }

    /**
     * Calculates SHA-256 hash of the provided string and returns it as a hex string.
     *
     * @param str The string to hash
     * @return The SHA-256 hash as a hexadecimal string, or empty string if an error occurs
     */
    fun sha256Hex(str: String): String {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            // Kotlin's toByteArray() encodes as UTF-8.
            digest.update(str.toByteArray())
            val hash = digest.digest()
            toHex(hash)
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }

    /**
     * Converts a byte array to a hexadecimal string.
     *
     * @param arr The byte array to convert
     * @return Hexadecimal string representation of the byte array
     */
    fun toHex(arr: ByteArray): String {
        var result = ""
        for (b in arr) {
            // Masking with 0xff maps negative bytes to 0..255, so -1 gives "ff". One-digit values
            // get a leading zero, so 10 gives "0a" and every byte yields two characters.
            val hex = Integer.toHexString((b.toInt() and 0xff))
            if (hex.length == 1) {
                result += "0"
            }
            result += hex
        }
        return result
    }

    /**
     * Converts a timestamp string to the short date format (yyyyMMdd).
     *
     * @param str The timestamp string to convert
     * @return The date in yyyyMMdd format
     */
    fun toShortDate(str: String): String {
        // These locals shadow the pattern properties. Both use the default time zone, so the date
        // digits pass through parsing and formatting unchanged.
        val timeFormat = SimpleDateFormat(timeFormat)
        val shortDateFormat = SimpleDateFormat(shortDateFormat)
        var resultDate: Date? = null
        try {
            // A ParseException is rethrown as IllegalArgumentException with the original as cause.
            resultDate = timeFormat.parse(str)
        } catch (e: ParseException) {
            throw IllegalArgumentException("Invalid timestamp: " + str, e)
        }

        return shortDateFormat.format(resultDate)
    }

    /**
     * Reads a file and converts its contents to Base64.
     *
     * @param filePath Path to the file to convert
     * @return Base64 string representation of the file, or empty string if an error occurs
     */
    fun fileToBase64(filePath: String): String {
        // An empty path returns "" without opening anything.
        if (TextUtils.isEmpty(filePath)) {
            return ""
        }
        return try {
            // The buffer is sized by available() and filled by a single read. use() closes the
            // stream. Base64.DEFAULT inserts line breaks in the output.
            FileInputStream(filePath).use { fis ->
                val ins = ByteArray(fis.available())
                fis.read(ins)
                Base64.encodeToString(ins, Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Calculates HMAC-SHA256 using the provided key and data.
     * This is used for request authentication signatures.
     *
     * @param key The secret key bytes
     * @param data The data to sign
     * @return The HMAC-SHA256 hash as a byte array
     * @throws Exception If an error occurs during the HMAC calculation
     */
    @Throws(Exception::class)
    fun hmacSha256(key: ByteArray?, data: String): ByteArray {
        // Any failure, including a null or empty key rejected by SecretKeySpec, is rethrown
        // wrapped with the original as cause.
        try {
            val sha256Hmac = Mac.getInstance("HmacSHA256")
            val secretKey: Key = SecretKeySpec(key, "HmacSHA256")
            sha256Hmac.init(secretKey)
            return sha256Hmac.doFinal(data.toByteArray())
        } catch (e: Exception) {
            throw Exception("Unable to calculate a request signature: " + e.message, e)
        }
    }
}
