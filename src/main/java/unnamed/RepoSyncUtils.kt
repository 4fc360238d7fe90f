/*
 * Registers a repository and its sync settings with the shared sync manager, and turns values into
 * length-capped strings.
 */
@file:JvmName("RepoSyncUtils")

package unnamed

private const val TAG = "REPO_SYNC"

fun <T> syncRepo(settings: SyncSettings<T>, repo: SyncRepository<T>) {
    RepoSyncManager.instance.register(repo, settings)
}

// String form of the value, cut to 200 characters.
fun toShortString(value: Any?): String {
    if (value != null) {
        var str = value.toString()
        if (str.length > 200) {
            // So a 250-character text becomes its first 200 characters plus "...".
            str = "${str.substring(0, 200)}..."
        }
        return str
    }
    return "null"
}
