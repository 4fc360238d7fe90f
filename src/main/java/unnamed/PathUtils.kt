/*
 * Appends the platform file separator unless the string already ends with one, so on Unix-like
 * systems "a/b" and "a/b/" both become "a/b/".
 */
package unnamed

import java.io.File

fun String.withTrailingSeparator(): String {
    return if (endsWith(File.separator)) {
        this
    } else {
        "$this${File.separator}"
    }
}
