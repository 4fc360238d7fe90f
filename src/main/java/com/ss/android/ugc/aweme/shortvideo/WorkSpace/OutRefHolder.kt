package com.ss.android.ugc.aweme.shortvideo.WorkSpace

/**
 * 用于持有 Workspace 的引用
 */
interface OutRefHolder {
    /**
     * Implementations keep the passed Workspace; a later call replaces the earlier one.
     */
    fun setOutRef(outRef: Workspace)
}
