/*
 * Holds a nullable path resolved to an absolute File and builds child references beneath it.
 */
package unnamed

import java.io.File

class FileRef constructor(path: String?) {

    private val file: File? = path?.let { File(it).absoluteFile }

    val path: String? = path

    override fun toString(): String {
        return "[component=$path, canonicalPath=${file?.canonicalPath}, absolutePath=${file?.absolutePath}]"
    }

    fun child(s: String): FileRef? {
        // Without a path there is no base, so the result is null.
        val absoluteFile = file ?: return null
        val path = File(absoluteFile.absolutePath, s).absoluteFile.absolutePath
        return FileRef(path)
    }
}
