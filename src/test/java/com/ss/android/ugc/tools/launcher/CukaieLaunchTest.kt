/*
 * Configures Cukaie through its app and style builder blocks, launches it, and then reads the
 * stored context, the debug flag and the fonts back through CukaieManifest and StyleCentre.
 */
package com.ss.android.ugc.tools.launcher

import android.graphics.Typeface
import com.ss.android.ugc.tools.CukaieManifest
import com.ss.android.ugc.tools.view.style.IFontSource
import com.ss.android.ugc.tools.view.style.StyleCentre
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Start-up of the video tools: the app hands Cukaie its context and fonts, launches it (delayed),
 * and the tools read them back on first use.
 */
@RunWith(RobolectricTestRunner::class)
class CukaieLaunchTest {

    @Test
    fun launchedToolsReadTheAppContextAndFontsOnFirstUse() {
        val app = RuntimeEnvironment.getApplication()
        Cukaie.app {
            it.appContext(app)
            it.debug(true)
        }
        Cukaie.style {
            it.fontSource(object : IFontSource {
                override fun getFont(fontName: String): Typeface? = if (fontName == "bold") Typeface.DEFAULT_BOLD else null
            })
            it.defaultFont { Typeface.SERIF }
        }
        // The assertions run right after this call, so everything set in the blocks must be
        // readable once launch(true) returns.
        Cukaie.launch(true)

        assertSame(app, CukaieManifest.getAppContext())
        assertTrue(CukaieManifest.getDebug())
        assertSame(Typeface.DEFAULT_BOLD, StyleCentre.getFont("bold"))
        // The font source returns null for every name except bold, so medium has to come from the
        // defaultFont supplier, which gives SERIF.
        assertSame(Typeface.SERIF, StyleCentre.getFont("medium"))
    }
}
