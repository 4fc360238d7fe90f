package com.ss.ugc.android.editor.base.network

/**
 * The answer of one fetch of the music library (missing in the tree, written from its callers).
 */
interface IFetchListener<T> {
    fun onSuccess(response: T)

    fun onFailure(e: NetException)
}
