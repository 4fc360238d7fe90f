/*
 * Holds the signature's line segments in a StateFlow and the last rendered bitmap in Compose
 * state. It can export that bitmap as a white-backed PNG in a temporary file.
 */
package com.peltero.sdk.headless.ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class SignatureState {
    private val _signatureLines: MutableStateFlow<List<SignatureLine>> = MutableStateFlow(emptyList())
    val signatureLines: Flow<List<SignatureLine>> = _signatureLines

    /**
     * Because this is Compose state, composables that read getSignature recompose whenever
     * updateBitmap replaces the value.
     */
    private val _signature: MutableState<ImageBitmap?> = mutableStateOf(null)

    internal fun addSignatureLine(signatureLine: SignatureLine) {
        // The += builds a new list, so the StateFlow sees a changed value and emits.
        _signatureLines.value += signatureLine
    }

    fun clearSignatureLines() {
        // Only the lines are cleared here. The stored bitmap is replaced on the next draw.
        _signatureLines.value = emptyList()
    }

    fun getSignature(): ImageBitmap? = _signature.value

    // Scales the signature to a width of 400 px on a white background and saves it as a temporary PNG.
    internal fun getSignatureFile(tranId: String): String? {
        // This stays null until the pad has drawn at least once.
        val signature = getSignature() ?: return null
        val signatureWidth = 400
        // For example, an 800×300 signature gives 300 × (400/800) = 150 px high.
        val signatureHeight = signature.height * (400.0 / signature.width)
        val bitmap = android.graphics.Bitmap.createScaledBitmap(signature.asAndroidBitmap(), signatureWidth, signatureHeight.toInt(), true)
        // RGB_565 has no alpha channel, so transparent areas become the white fill drawn first.
        val bitmapWithBackground = android.graphics.Bitmap.createBitmap(bitmap.width, bitmap.height, android.graphics.Bitmap.Config.RGB_565)
        val canvas = android.graphics.Canvas(bitmapWithBackground)
        canvas.drawColor(android.graphics.Color.WHITE)
        canvas.drawBitmap(bitmap, 0F, 0F, null)
        // createTempFile requires a prefix of at least three characters, so a tranId shorter than
        // two characters throws.
        val file = File.createTempFile("$tranId-", ".png")
        FileOutputStream(file).use { fileOut ->
            bitmapWithBackground.compress(android.graphics.Bitmap.CompressFormat.PNG, 10, fileOut)
        }
        // The caller receives a file: URI string rather than a plain path.
        return file.toURI().toString()
    }

    internal fun updateBitmap(createBitmap: ImageBitmap) {
        _signature.value = createBitmap
    }
}
