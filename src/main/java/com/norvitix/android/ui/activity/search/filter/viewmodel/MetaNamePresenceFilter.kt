package com.norvitix.android.ui.activity.search.filter.viewmodel

/**
 * Filters out search key entries that do not have a localized name map.
 * Entries with non-null Map values are retained.
 */
internal object MetaNamePresenceFilter : (Pair<String, Map<String, String>?>) -> Boolean {
    /**
     * An empty map is still non-null, so its entry is kept.
     */
    override fun invoke(entry: Pair<String, Map<String, String>?>): Boolean =
        entry.second != null
}
