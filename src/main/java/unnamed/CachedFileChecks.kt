/*
 * Decides whether a capture result has a usable cached file: the cached file must be non-null with
 * a non-empty key and uri, and the result's own path must exist on disk.
 */
package unnamed

import java.io.File

object  CachedFileChecks {
    @JvmStatic
    fun  isValid(param: CachedFile): Boolean {
        if (param.key.length > 0 && param.uri.length > 0) {
            return true
        }
        return false
    }

    @JvmStatic
    fun isFileAvailable(param: CaptureResult): Boolean {
        var cryptedFile = param.cachedFile
        if (cryptedFile!= null) {
            if ((isValid(cryptedFile!!) != false)) {
                val file = File(param.path)
                if (file.exists() == true) {
                    return true
                }
            }
        }
        return false
    }
}
