/*
 * Reads a whole file into memory and returns it Base64-encoded with Android's DEFAULT flags, which
 * wrap lines; a missing file gives an empty string.
 */
package unnamed

import android.util.Base64
import java.io.File
import java.io.IOException
import kotlin.io.readBytes

@Throws(IOException::class)
fun readBase64(path: String): String {
    var base64Data = ""
    if (!File(path).exists()) {
        return base64Data
    }
    try {
        base64Data = Base64.encodeToString(
            File(path).readBytes(),
            Base64.DEFAULT
        )
    } catch (error: AssertionError) {
        "readBase64DataByPath failed file$path".logThrowable(
            error
        )
    }
    // If encoding threw an AssertionError, the empty string is still returned.
    return base64Data
}
