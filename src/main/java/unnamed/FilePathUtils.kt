/*
 * Turns a given path into one kept under a base directory before joining it to that base.
 * toRelativeFile normalizes the path, drops its root, then strips leading separators and `.`/`..`
 * segments, with normalizedPrefixLength measuring what gets cut.
 */
package unnamed

import java.io.File

public fun File.resolveRelative(relative: String): File = this.resolveContained(File(relative))

public fun File.toRelativeFile(): File = this.normalize().dropRoot().stripLeadingSeparators()

private fun File.resolveContained(relative: File): File {
    val result = relative.toRelativeFile()
    // File.startsWith compares whole path components, so only a leading `..` component matches,
    // not a name like `..a`; such a path throws IllegalArgumentException.
    if (result.startsWith("..")) {
        throw IllegalArgumentException("Bad relative path $relative")
    }
    // check throws IllegalStateException, not IllegalArgumentException.
    check(!result.isAbsolute) { "Bad relative path $relative" }
    return File(this, result.path)
}

/**
 * Drops the root of a rooted file; files that are not rooted are returned unchanged.
 */
private fun File.dropRoot(): File {
    if (!this.isRooted) {
        // we drop leading separators after
        return this
    }
    var current = this
    var parent: File?
    while (true) {
        // Climbs parentFile until it is null, leaving current as the topmost ancestor, e.g. `/`
        // for `/a/b`.
        parent = current.parentFile
        if (parent == null) break
        current = parent
    }
    // For `/a/b` the root's name is empty, so drop removes nothing and dropWhile trims the `/`,
    // giving `a/b`.
    val result = path.drop(current.name.length).dropWhile { it == '\\' || it == '/' }
    return File(result)
}

/**
 * Returns the length of the leading part made of separators and `.`/`..` segments.
 *
 * ```
 * "/a//b" -> 1
 * "a//b" -> 0
 * "..//b" -> 4
 * "a/../b" -> 0
 * ".//b" -> 3
 * "." -> 1
 * "a/.." -> 0
 * "a/./" -> 0
 * ```
 */
internal fun String.normalizedPrefixLength(): Int {
    val end = this.length - 1
    var start = 0
    while (start <= end) {
        val ch = this[start]
        if (ch.isSeparator()) {
            start++
            continue
        }
        if (ch != '.') {
            break
        }
        if (start == end) {
            start++
            break
        }
        val dotOrSeparator = this[start + 1]
        if (dotOrSeparator.isSeparator()) {
            start += 2
            continue
        }
        if (dotOrSeparator != '.') {
            break
        }
        if (start + 2 == this.length) {
            start += 2
            continue
        }
        if (this[start + 2].isSeparator()) {
            start += 3
            continue
        }
        // A segment that only starts with dots, such as `..a` or `...`, is a real name, so
        // scanning stops before it.
        break
    }
    return start
}

private fun Char.isSeparator(): Boolean = this == '\\' || this == '/'

private fun Char.isDotOrSeparator(): Boolean = this == '.' || this.isSeparator()

private fun File.stripLeadingSeparators(): File {
    val norm = this.path
    val prefixLength = norm.normalizedPrefixLength()
    if (prefixLength == 0) return this
    // A path made only of prefix, such as `./`, becomes `.` instead of an empty path.
    if (prefixLength >= path.length) {
        return File(".")
    }
    return norm.substring(prefixLength).let(::File)
}
