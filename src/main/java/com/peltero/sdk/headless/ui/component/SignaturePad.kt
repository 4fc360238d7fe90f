/*
 * Turns drag gestures into a drawn signature. Each drag step adds one line segment to the
 * SignatureState. The pad collects those segments as Compose state, so a change triggers a redraw.
 * On every draw pass it renders all segments into a new bitmap the size of the pad and stores that
 * bitmap back in the state. The Box then shows the stored bitmap as a full-size Image.
 */
package com.peltero.sdk.headless.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun SignaturePad(modifier: Modifier = Modifier, state: SignatureState) {
    val signatureLines by state.signatureLines.collectAsState(initial = emptyList())
    Box(modifier = modifier
        .pointerInput(true) {
            // Each drag event becomes one segment, from the previous pointer position (position
            // minus dragAmount) to the current one.
            detectDragGestures { change, dragAmount ->
                change.consume()
                state.addSignatureLine(
                    SignatureLine(change.position - dragAmount, change.position)
                )
            }
        }.drawWithContent {
            drawContent()
            // This runs on every draw. The bitmap is rebuilt from the full line list at the pad's
            // pixel size, with fractional sizes truncated.
            state.updateBitmap(lineToImageBitmap(size.width.toInt(), size.height.toInt(), signatureLines))
        }) {
        state.getSignature()?.let { bitmap ->
            Image(bitmap = bitmap, contentDescription = "Signature", modifier = Modifier.fillMaxSize())
        }
    }
}

private fun lineToImageBitmap(width: Int, height: Int, signatureLines: List<SignatureLine>): ImageBitmap {
    // A new blank bitmap on each call means lines removed from the state disappear on the next
    // draw.
    val bitmap = ImageBitmap(width, height)
    val canvas = Canvas(bitmap)
    val canvasDrawScope = CanvasDrawScope()

    // With a density of 1, 12.dp.toPx() gives exactly 12 px whatever the screen density.
    val density = Density(1f, 1f)
    val layoutDirection = LayoutDirection.Ltr
    val size = Size(width.toFloat(), height.toFloat())

    // Round caps let consecutive short segments join into a smooth stroke.
    canvasDrawScope.draw(density, layoutDirection, canvas, size) {
        signatureLines.forEach { line ->
            drawLine(
                color = Color.Black,
                start = line.start,
                end = line.end,
                strokeWidth = 12.dp.toPx(),
                cap = StrokeCap.Round
            )
        }
    }

    return bitmap
}
