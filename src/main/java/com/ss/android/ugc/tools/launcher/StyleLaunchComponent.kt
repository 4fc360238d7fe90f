/*
 * Holds style settings (a default Typeface provider, an IFontSource and an AVViewConfig callback)
 * and hands itself to StyleCentre and AVViewConfig on launch. Before returning a value, each
 * getter runs, once, the block given to setLazyInitializer, which receives this component and
 * calls the setters. Until a value is set, its getter returns null.
 */
package com.ss.android.ugc.tools.launcher

import android.graphics.Typeface
import com.ss.android.ugc.tools.AVViewConfig
import com.ss.android.ugc.tools.view.style.IFontSource
import com.ss.android.ugc.tools.view.style.StyleCentre

class StyleLaunchComponent : IStyleLaunchHandler, ILaunchComponent {
    private var _block: ((IStyleLaunchHandler) -> Unit)? = null
    /**
     * Stored, not called here; the reader decides when the Typeface is created.
     */
    private var _defaultFont: (() -> Typeface)? = null
    private var _fontSource: IFontSource? = null
    private var _viewConfigure: ((AVViewConfig) -> Unit)? = null

    private fun lazyFontSource(): IFontSource? {
        initialize()
        return _fontSource
    }

    private fun lazyDefaultFont(): (() -> Typeface)? {
        initialize()
        return _defaultFont
    }

    private fun lazyViewConfigure(): ((AVViewConfig) -> Unit)? {
        initialize()
        return _viewConfigure
    }

    override fun defaultFont(provider: () -> Typeface) {
        _defaultFont = provider
    }

    override fun getDefaultFont(): (() -> Typeface)? {
        return lazyDefaultFont()
    }

    override fun fontSource(source: IFontSource) {
        _fontSource = source
    }

    override fun getFontSource(): IFontSource? {
        return lazyFontSource()
    }

    override fun viewConfig(configure: (AVViewConfig) -> Unit) {
        _viewConfigure = configure
    }

    override fun getViewConfig(): ((AVViewConfig) -> Unit)? {
        return lazyViewConfigure()
    }

    /**
     * Setting a new block after the first one ran makes it run again on the next read.
     */
    fun setLazyInitializer(block: (IStyleLaunchHandler) -> Unit) {
        _block = block
    }

    override fun launch() {
        launch(false)
    }

    override fun launch(delay: Boolean) {
        StyleCentre.setStyleLaunchHandler(this, delay)
        AVViewConfig.setStyleLaunchHandler(this, delay)
    }

    // Runs the pending initializer at most once, on the first read.
    private fun initialize() {
        if (_block != null) {
            synchronized(this) {
                _block?.invoke(this)
                // Cleared after the block returns; a throwing block stays pending and is retried.
                _block = null
            }
        }
    }
}
