/*
 * Appends the platform separator to a path that lacks a trailing one.
 */
package unnamed

import java.io.File

fun ensureTrailingSeparator(path: String): String =
    if (!path.endsWith(File.separator)) path + File.separator else path
