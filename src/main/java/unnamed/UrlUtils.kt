/*
 * Appends a slash or the PathConstants suffix only when missing, so repeating a call never doubles
 * it.
 */
package unnamed

/**
 * 防止`/`重复拼接
 */
fun String.ensureTrailingSlash(): String {
    return if (!endsWith("/")) {
        "$this/"
    } else {
        this
    }
}

fun String.ensureTrailingSuffix(): String {
    return if (!endsWith(PathConstants.suffix())) {
        "$this${PathConstants.suffix()}"
    } else {
        this
    }
}
