package com.peltero.sdk.headless.ui

import androidx.compose.ui.graphics.Color

/** A palette entry (packed ARGB, as ThemeProvider keeps it) as a Compose Color. */
fun Int.toComposeColor(): Color = Color(this)
