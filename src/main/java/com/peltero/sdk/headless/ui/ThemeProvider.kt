/*
 * Defines the theme values for the headless UI and converts them into Material 3 objects: color
 * palettes, spacing, icon sizes, a vertical bias, per-scheme brand colors, corner shapes and
 * typography. Colors come from provideColors as ARGB Ints, and provideMaterialColors wraps
 * selected ones back into Compose Color to build a ColorScheme. Shapes and typography are single
 * companion-object instances that every provider returns. Only provideColors and
 * provideVerticalBias are open, so a subclass can restyle those two and nothing else.
 */
package com.peltero.sdk.headless.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.peltero.sdk.headless.ui.theme.body
import com.peltero.sdk.headless.ui.theme.h1
import com.peltero.sdk.headless.ui.theme.h2
import com.peltero.sdk.headless.ui.theme.h3
import com.peltero.sdk.headless.ui.theme.h4
import com.peltero.sdk.headless.ui.theme.h5
import com.peltero.sdk.headless.ui.theme.label

/**
 * Open so that a subclass can override its open providers; every internal provider is final and
 * always returns the built-in values.
 */
open class ThemeProvider {
    /**
     * Each slot is an ARGB Int, not a Compose Color; most come in pairs where the Foreground slot
     * is meant for content drawn on the matching base slot.
     */
    interface HeadlessColors {
        val primary: Int
        val primaryForeground: Int
        val secondary: Int
        val secondaryForeground: Int

        val background: Int
        val foreground: Int

        val muted: Int
        val mutedForeground: Int
        val accent: Int
        val accentForeground: Int
        val approval: Int
        val approvalForeground: Int
        val error: Int
        val errorForeground: Int
        val ring: Int
    }

    /**
     * Every field has a default, so callers can use copy to change one slot and keep the rest. In
     * both palettes, approval and approvalForeground default to the same values as primary and
     * primaryForeground.
     */
    data class HeadlessColorsLight(
        override val primary: Int = Color(0xFF29D657).toArgb(),
        override val primaryForeground: Int = Color(0xFFF0FDF4).toArgb(),
        override val secondary: Int = Color(0xFF0A307A).toArgb(),
        override val secondaryForeground: Int = Color(0xFFEDF2FD).toArgb(),
        override val background: Int = Color(0xFFFFFFFF).toArgb(),
        override val foreground: Int = Color(0xFF0F172A).toArgb(),
        override val muted: Int = Color(0xFFF1F5F9).toArgb(),
        override val mutedForeground: Int = Color(0xFF64748B).toArgb(),
        override val accent: Int = Color(0xFFE2E8F0).toArgb(),
        override val accentForeground: Int = Color(0xFF334155).toArgb(),
        override val approval: Int = Color(0xFF29D657).toArgb(),
        override val approvalForeground: Int = Color(0xFFF0FDF4).toArgb(),
        override val error: Int = Color(0xFFEF4444).toArgb(),
        override val errorForeground: Int = Color(0xFFFEF2F2).toArgb(),
        override val ring: Int = Color(0xFFCBD5E1).toArgb(),
    ) : HeadlessColors

    /**
     * Compared with the light palette, background and foreground swap values, and primary,
     * approval, muted, accent, accentForeground and ring differ. secondary, the foreground colors
     * on primary, approval and secondary, error and mutedForeground stay the same.
     */
    data class HeadlessColorsDark(
        override val primary: Int = Color(0xFF21AB46).toArgb(),
        override val primaryForeground: Int = Color(0xFFF0FDF4).toArgb(),
        override val secondary: Int = Color(0xFF0A307A).toArgb(),
        override val secondaryForeground: Int = Color(0xFFEDF2FD).toArgb(),
        override val background: Int = Color(0xFF0F172A).toArgb(),
        override val foreground: Int = Color(0xFFFFFFFF).toArgb(),
        override val muted: Int = Color(0xFF1E293B).toArgb(),
        override val mutedForeground: Int = Color(0xFF64748B).toArgb(),
        override val accent: Int = Color(0xFF334155).toArgb(),
        override val accentForeground: Int = Color(0xFFCBD5E1).toArgb(),
        override val approval: Int = Color(0xFF21AB46).toArgb(),
        override val approvalForeground: Int = Color(0xFFF0FDF4).toArgb(),
        override val error: Int = Color(0xFFEF4444).toArgb(),
        override val errorForeground: Int = Color(0xFFFEF2F2).toArgb(),
        override val ring: Int = Color(0xFF475569).toArgb(),
    ) : HeadlessColors

    /**
     * The steps increase from xs3 at 2dp up to xl5 at 96dp; the names run outward from xs and xl
     * in both directions.
     */
    data class Spacing(
        val xs3: Dp = 2.0.dp,
        val xs2: Dp = 4.0.dp,
        val xs: Dp = 8.0.dp,
        val sm: Dp = 12.0.dp,
        val md: Dp = 16.0.dp,
        val lg: Dp = 24.0.dp,
        val xl: Dp = 32.0.dp,
        val xl2: Dp = 48.0.dp,
        val xl3: Dp = 64.0.dp,
        val xl4: Dp = 80.0.dp,
        val xl5: Dp = 96.0.dp
    )

    data class VerticalBias(
        val middle: Float = 0.5f
    )

    data class IconSize(
        val sm: Dp = 16.0.dp,
        val md: Dp = 24.0.dp,
        val lg: Dp = 36.0.dp,
        val animationWrap: Dp = 240.0.dp
    )

    /**
     * Unlike HeadlessColors, these are Compose Color values, and they are not reached through
     * provideColors, so a subclass cannot replace them.
     */
    data class SchemeColors(
        val colorVisa: Color = Color(0xFF1434CB),
        val colorMastercard: Color = Color(0xFFF79E1B),
        val colorJcb: Color = Color(0xFF40A737),
        val colorUnionpay: Color = Color(0xFFE0002B),
        val colorAmex: Color = Color(0xFF006FCF),
        val colorAlipay: Color = Color(0xFF1677FF),
        val colorWechat: Color = Color(0xFF09BB07),
        val colorFps: Color = Color(0xFF56BBE9),
        val colorPayme: Color = Color(0xFFDB0011),
        val colorOctopus: Color = Color(0xFFF5911E),
        val colorCash: Color = Color(0xFF00A590),
    )

    /**
     * Each call builds a new palette object. The darkTheme default of false also applies to
     * overrides, so provideColors() with no argument always asks for the light palette.
     */
    open fun provideColors(darkTheme: Boolean = false): HeadlessColors =
        if (darkTheme) HeadlessColorsDark() else HeadlessColorsLight()

    /**
     * Every color here is read through provideColors, so an override of provideColors also changes
     * the Material scheme. In the light branch, every slot is read from the light palette, so its
     * background and surface are the same color.
     */
    internal fun provideMaterialColors(darkTheme: Boolean): ColorScheme = if (!darkTheme) {
        /**
         * Only ten Material slots are filled; muted, accent, approval and ring have no Material
         * counterpart here, and all other slots keep the lightColorScheme defaults. An override of
         * provideColors runs ten times per scheme, so it should return the same values on every
         * call.
         */
        lightColorScheme(
            primary = Color(provideColors().primary),
            onPrimary = Color(provideColors().primaryForeground),
            secondary = Color(provideColors().secondary),
            onSecondary = Color(provideColors().secondaryForeground),
            background = Color(provideColors().background),
            onBackground = Color(provideColors().foreground),
            surface = Color(provideColors().background),
            onSurface = Color(provideColors().foreground),
            error = Color(provideColors().error),
            onError = Color(provideColors().errorForeground),
        )
    } else {
        // Same mapping as the light branch, with true passed explicitly so that an override
        // receives the dark request.
        darkColorScheme(
            primary = Color(provideColors(true).primary),
            onPrimary = Color(provideColors(true).primaryForeground),
            secondary = Color(provideColors(true).secondary),
            onSecondary = Color(provideColors(true).secondaryForeground),
            background = Color(provideColors(true).background),
            onBackground = Color(provideColors(true).foreground),
            surface = Color(provideColors(true).background),
            onSurface = Color(provideColors(true).foreground),
            error = Color(provideColors(true).error),
            onError = Color(provideColors(true).errorForeground),
        )
    }

    /**
     * Returns the shared companion instance, so every call and every provider gets the same Shapes
     * object.
     */
    internal fun provideShapes() = Shapes

    internal fun provideSchemeColors() = SchemeColors()

    internal fun provideSpacing() = Spacing()

    /**
     * The only provider besides provideColors that a subclass can override.
     */
    open fun provideVerticalBias() = VerticalBias()

    internal fun provideIconSize() = IconSize()

    /**
     * Returns the shared Types instance, which is the same for light and dark themes.
     */
    internal fun provideTypography(): Typography = Types

    /**
     * These values are created once and shared by all ThemeProvider instances and subclasses.
     */
    companion object {
        /**
         * Corner radii increase by size: 2, 4, 6, 12 and 16 dp.
         */
        internal val Shapes = Shapes(
            extraSmall = RoundedCornerShape(2.dp),
            small = RoundedCornerShape(4.dp),
            medium = RoundedCornerShape(6.dp),
            large = RoundedCornerShape(12.dp),
            extraLarge = RoundedCornerShape(16.dp),
        )

        /**
         * Maps the fifteen Material text roles onto seven imported styles, so several roles share
         * one style. For example, all three display roles use h1, titleSmall uses h4 rather than
         * h3, and bodyLarge uses h5 while bodyMedium and bodySmall use body.
         */
        internal val Types = Typography(
            displayLarge = h1,
            displayMedium = h1,
            displaySmall = h1,
            headlineLarge = h2,
            headlineMedium = h2,
            headlineSmall = h2,
            titleLarge = h3,
            titleMedium = h3,
            titleSmall = h4,
            bodyLarge = h5,
            bodyMedium = body,
            bodySmall = body,
            labelLarge = label,
            labelMedium = label,
            labelSmall = label,
        )
    }
}
