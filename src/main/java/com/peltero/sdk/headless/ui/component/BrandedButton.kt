package com.peltero.sdk.headless.ui.component

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** How a [BrandedButton] is drawn: filled with the theme's primary colour, or outlined. */
enum class ButtonAppearance {
    Filled,
    Outlined,
}

/** A text button in the headless theme (the Material scheme HeadlessTheme provides). */
@Composable
internal fun BrandedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonAppearance: ButtonAppearance = ButtonAppearance.Filled,
    text: String,
) {
    when (buttonAppearance) {
        ButtonAppearance.Filled -> Button(onClick, modifier, enabled) { Text(text) }
        ButtonAppearance.Outlined -> OutlinedButton(onClick, modifier, enabled) { Text(text) }
    }
}
