package com.ss.ugc.android.editor.base.network

/**
 * A failed fetch of the music library (missing in the tree, written from its callers): its code and
 * message.
 */
class NetException(val code: Int, val msg: String?) : Exception(msg)
