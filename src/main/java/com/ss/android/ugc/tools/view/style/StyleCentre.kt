package com.ss.android.ugc.tools.view.style

import android.graphics.Typeface
import com.ss.android.ugc.tools.launcher.IStyleLaunchHandler

/**
 * Where the styled views get their fonts: from the style handler Cukaie launches with.
 */
object StyleCentre {
    private var styleLaunchHandler: IStyleLaunchHandler? = null

    /**
     * Fonts are read when a view asks for one, so a delayed launch changes nothing here.
     */
    @JvmStatic
    internal fun setStyleLaunchHandler(handler: IStyleLaunchHandler, delay: Boolean) {
        styleLaunchHandler = handler
    }

    /**
     * The named font from the font source, else the default font; null before launch or with neither.
     */
    @JvmStatic
    fun getFont(fontName: String): Typeface? {
        val handler = styleLaunchHandler ?: return null
        return handler.getFontSource()?.getFont(fontName) ?: handler.getDefaultFont()?.invoke()
    }
}
