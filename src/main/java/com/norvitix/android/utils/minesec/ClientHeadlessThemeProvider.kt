/*
 * Ignores darkTheme, so the parent theme always gives its light colors, and sets a fixed vertical
 * bias of 0.4 for the screens.
 */
package com.norvitix.android.utils.minesec

import com.peltero.sdk.headless.ui.ThemeProvider

class ClientHeadlessThemeProvider internal constructor() : ThemeProvider() {
    override fun provideColors(darkTheme: Boolean): HeadlessColors {
        return super.provideColors(false)
    }

    override fun provideVerticalBias(): VerticalBias = VerticalBias(0.4f)
}
