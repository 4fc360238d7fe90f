/*
 * Setters and paired getters for style settings: a function supplying the default Typeface, an
 * IFontSource, and a callback that receives an AVViewConfig.
 */
package com.ss.android.ugc.tools.launcher

import android.graphics.Typeface
import com.ss.android.ugc.tools.AVViewConfig
import com.ss.android.ugc.tools.view.style.IFontSource

interface IStyleLaunchHandler {

    fun defaultFont(provider: () -> Typeface)

    fun getDefaultFont(): (() -> Typeface)?

    fun fontSource(source: IFontSource)

    fun getFontSource(): IFontSource?

    fun viewConfig(configure: (AVViewConfig) -> Unit)

    fun getViewConfig(): ((AVViewConfig) -> Unit)?
}
