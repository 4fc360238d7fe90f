package com.talnenor.ui.gallery.album.preview

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import unnamed.MutablePreviewExtension

/**
 *  View to be displayed on Android Gallery Materials Preview
 */
open class PreviewBaseView(context: Context, val position: Int, private var extension: MutablePreviewExtension?) :
        FrameLayout(context, null) {

    /***
     * 展示状态
     */
    private var shown: Boolean = false

    /***
     * 获取列表扩展插件
     */
    fun getExtension() : MutablePreviewExtension? {
        return extension
    }

    fun setExtension(mutablePreviewExtension: MutablePreviewExtension?) {
        extension = mutablePreviewExtension
    }
    /**
     * Call this function when the view is on screen
     */
    open fun onShown() {
        //do nothing
    }

    /**
     * Call this function when the view is off screen
     */
    open fun onHidden() {
        //do nothing
    }

    /**
     * Whether the view is currently displayed on the screen or not.
     */
    fun isCurrentlyShown(): Boolean {
        return shown
    }

    fun setShown(shown : Boolean) {
        this.shown = shown
    }
    /**
     *  The [Listener] is shared by [PreviewImageView] and [PreviewVideoView].
     */
    interface Listener {
        fun onTap()
    }

    public fun checkShown() {
        // Only the page whose position matches the extension's currentPosition marks itself shown.
        // Without an extension nothing happens.
        extension?.run {
            if (position == currentPosition) {
                shown = true
                onShown()
            }
        }
    }

    public fun onPageChanged(position: Int) {
        // The shown flag guards both branches, so onShown and onHidden each fire once per
        // transition rather than on every page change.
        if (position == this.position) {
            if (!shown) {
                shown = true
                onShown()
            }
        } else if (shown) {
            shown = false
            onHidden()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // With the extension cleared, later visibility changes and checkShown cannot show this
        // page until setExtension is called again.
        extension = null
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // Only the current page reacts here. VISIBLE shows it, GONE hides it, and INVISIBLE
        // changes nothing.
        if (visibility == View.VISIBLE && !shown && extension?.currentPosition == position) {
            shown = true
            onShown()
        }

        if (visibility == View.GONE && shown && extension?.currentPosition == position) {
            shown = false
            onHidden()
        }
    }

    /**
     * The pager's page asks to close the preview.
     */
    interface PreviewCallback {
        fun onClose()
    }
}
