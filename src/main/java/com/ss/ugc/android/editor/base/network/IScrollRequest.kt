package com.ss.ugc.android.editor.base.network

/**
 * A list that its adapter asks to bring a position into view (missing in the tree, written from the
 * music lists that implement it).
 */
interface IScrollRequest {
    fun requestScroll(position: Int)
}
