package com.norvitix.android.ui.activity.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Custom [WebView] with scroll callback.
 */
class ObservableWebView : WebView {

    /**
     * These constructors mirror WebView's so the view can be created from code or inflated from
     * XML.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Holds a single listener; setting a new one replaces it and null removes it.
     */
    private var onScrollChangedCallback: OnScrollChangeListener? = null

    interface OnScrollChangeListener {
        /**
         * Called on scroll change.
         *
         * @param currentHorizontalScroll current horizontal scroll value
         * @param currentVerticalScroll   current vertical scroll value
         * @param oldHorizontalScroll     old horizontal scroll value
         * @param oldcurrentVerticalScroll    old vertical scroll value
         */
        fun onScrollChanged(currentHorizontalScroll: Int, currentVerticalScroll: Int, oldHorizontalScroll: Int, oldcurrentVerticalScroll: Int)
    }

    override fun onScrollChanged(currentHorizontalScroll: Int, currentVerticalScroll: Int, oldHorizontalScroll: Int,
            oldcurrentVerticalScroll: Int) {
        // WebView's own scroll handling runs first, then the listener receives the new and old
        // offsets in the same order as this method's parameters.
        super.onScrollChanged(currentHorizontalScroll, currentVerticalScroll, oldHorizontalScroll, oldcurrentVerticalScroll)
        onScrollChangedCallback?.onScrollChanged(currentHorizontalScroll, currentVerticalScroll, oldHorizontalScroll, oldcurrentVerticalScroll)
    }

    fun getOnScrollChangedCallback(): OnScrollChangeListener? {
        return onScrollChangedCallback
    }

    fun setOnScrollChangedCallback(onScrollChangedCallback: OnScrollChangeListener?) {
        this.onScrollChangedCallback = onScrollChangedCallback
    }
}
