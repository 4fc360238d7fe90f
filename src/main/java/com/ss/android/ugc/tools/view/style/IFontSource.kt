package com.ss.android.ugc.tools.view.style

import android.graphics.Typeface

/**
 * The app's fonts for the video tools' styled views, given to Cukaie.style { fontSource(...) }.
 */
interface IFontSource {
    /** The font of that name, or null when the app has none by it. */
    fun getFont(fontName: String): Typeface?
}
