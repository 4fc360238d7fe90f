package com.peltero.sdk.headless.ui.component

import androidx.compose.ui.geometry.Offset

/** One stroke segment of the signature pad, from the previous pointer position to the current one. */
data class SignatureLine(val start: Offset, val end: Offset)
