/*
 * Wraps a regex in a capturing group when asked, counting that group.
 */
package unnamed

private class GroupedRegex(
    regexRaw: String,
    groupsCountRaw: Int = 0,
    group: Boolean = false
) {
    val pattern = if (group) "(" + regexRaw + ")" else regexRaw

    val groupCount = if (group) groupsCountRaw + 1 else groupsCountRaw
}
