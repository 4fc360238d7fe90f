/*
 * Describes one file: its name, absolute and canonical paths, type, and optional timestamps and
 * size.
 */
package unnamed

import bytekn.foundation.io.file.FileType

data class FileMeta(
    val name: String,
    val absolutePath: FilePath,
    val canonicalPath: FilePath,
    val createdAt: Double? = null,
    val modifiedAt: Double? = null,
    val size: Long? = null,
    val type: FileType,
)
