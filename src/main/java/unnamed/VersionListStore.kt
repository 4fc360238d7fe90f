/*
 * Stores a version list in a typed store under one key, reading an empty list when none is stored.
 * Also parses language tags.
 */
package unnamed

val versionListKey = TypedKey<List<VersionInfo>>("VersionList")

val TypedStore.versionList: List<VersionInfo>
    get() {
        return this.get(versionListKey) ?: emptyList()
    }

fun TypedStore.setVersionList(list: List<VersionInfo>) {
    put(versionListKey, list)
}

fun getLanguageTag(l: String): LanguageTag {
    return LanguageTag.Companion.parse(l)
}
