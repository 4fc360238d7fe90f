/*
 * Renders a design-time preview that lists the theme's text styles, so the typography scale can be
 * checked in the IDE. A map pairs each label with a style from HeadlessTheme.typography. Inside
 * HeadlessTheme, a column draws each label as a small accent-coloured caption, followed by the
 * same sample sentence in that style.
 */
package com.peltero.sdk.headless.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.peltero.sdk.headless.ui.theme.HeadlessTheme
import com.peltero.sdk.headless.ui.toComposeColor

@Preview
@Composable
private fun PreviewTypes() {
  // mapOf keeps insertion order, so the preview shows the styles in the order written here, from
  // largest to smallest.
  val typeList = mapOf(
      "display (h1)" to HeadlessTheme.typography.displayLarge,
      "headline (h2)" to HeadlessTheme.typography.headlineLarge,
      "titleMedium (h3)" to HeadlessTheme.typography.titleMedium,
      "titleSmall (h4)" to HeadlessTheme.typography.titleSmall,
      "bodyLarge, button (h5)" to HeadlessTheme.typography.bodyLarge,
      "bodyMedium (body)" to HeadlessTheme.typography.bodyMedium,
      "labelMedium (label)" to HeadlessTheme.typography.labelMedium,
  )

  HeadlessTheme {
    Column(
        modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
    ) {
      // Each entry adds two Text rows, the caption and then the sample, so seven entries give
      // fourteen rows.
      typeList.forEach {
        // The caption always uses labelMedium and the accent colour, whatever style it names. Its
        // 20.dp top padding makes the gap that separates one entry from the next.
        Text(
            text = it.key,
            modifier = Modifier.padding(top = 20.dp),
            style = HeadlessTheme.typography.labelMedium,
            color = HeadlessTheme.headlessColors.accentForeground.toComposeColor(),
        )
        // Every style gets the same long sentence, so size, weight and line wrapping can be
        // compared directly.
        Text(text = "Once upon a time, in a far-off land, there was a very lazy king who spent all day lounging on his throne.", style = it.value)
      }
    }
  }
}
