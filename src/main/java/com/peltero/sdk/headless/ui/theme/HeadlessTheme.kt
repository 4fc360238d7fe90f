package com.peltero.sdk.headless.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.peltero.sdk.headless.ui.ThemeProvider

/*
 * The headless screens' theme (written from its callers): HeadlessTheme(theme) { ... } puts the
 * ThemeProvider's palette, spacing, icon sizes, bias and scheme colors in the composition and its
 * Material colors, typography and shapes in MaterialTheme; HeadlessTheme.x reads them back.
 */

/** Display sizes. */
val h1 = TextStyle(fontSize = 36.sp, lineHeight = 40.sp, fontWeight = FontWeight.Bold)
/** Headline sizes. */
val h2 = TextStyle(fontSize = 30.sp, lineHeight = 36.sp, fontWeight = FontWeight.SemiBold)
val h3 = TextStyle(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.SemiBold)
val h4 = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold)
/** bodyLarge and buttons. */
val h5 = TextStyle(fontSize = 18.sp, lineHeight = 28.sp, fontWeight = FontWeight.Medium)
val body = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Normal)
val label = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)

private val LocalHeadlessColors = staticCompositionLocalOf<ThemeProvider.HeadlessColors> { ThemeProvider.HeadlessColorsLight() }
private val LocalSpacing = staticCompositionLocalOf { ThemeProvider.Spacing() }
private val LocalIconSize = staticCompositionLocalOf { ThemeProvider.IconSize() }
private val LocalVerticalBias = staticCompositionLocalOf { ThemeProvider.VerticalBias() }
private val LocalSchemeColors = staticCompositionLocalOf { ThemeProvider.SchemeColors() }

@Composable
fun HeadlessTheme(
    theme: ThemeProvider = ThemeProvider(),
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalHeadlessColors provides theme.provideColors(darkTheme),
        LocalSpacing provides theme.provideSpacing(),
        LocalIconSize provides theme.provideIconSize(),
        LocalVerticalBias provides theme.provideVerticalBias(),
        LocalSchemeColors provides theme.provideSchemeColors(),
    ) {
        MaterialTheme(
            colorScheme = theme.provideMaterialColors(darkTheme),
            typography = theme.provideTypography(),
            shapes = theme.provideShapes(),
            content = content,
        )
    }
}

object HeadlessTheme {
    val headlessColors: ThemeProvider.HeadlessColors
        @Composable @ReadOnlyComposable get() = LocalHeadlessColors.current
    val spacing: ThemeProvider.Spacing
        @Composable @ReadOnlyComposable get() = LocalSpacing.current
    val iconSize: ThemeProvider.IconSize
        @Composable @ReadOnlyComposable get() = LocalIconSize.current
    val verticalBias: ThemeProvider.VerticalBias
        @Composable @ReadOnlyComposable get() = LocalVerticalBias.current
    val schemeColors: ThemeProvider.SchemeColors
        @Composable @ReadOnlyComposable get() = LocalSchemeColors.current
    val typography: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography
}
