package com.norvitix.android.network.models

/**
 * Holds paging remote key state.
 */
data class RemoteKeyModel(
    var hash: String = "",
    var nextPageKey: Int? = 0,
    var pageToken: String? = null
)
