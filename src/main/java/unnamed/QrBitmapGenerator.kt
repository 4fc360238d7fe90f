package unnamed

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws a QR code of [data] into a bitmap of the given size (QrCodeLoader's generator; zxing encodes).
 * The quiet zone is QrCodeLoader.DEFAULT_OFFSET modules.
 */
object QrBitmapGenerator {

    @JvmStatic
    fun createQrBitmap(data: String, foregroundColor: Int, backgroundColor: Int, width: Int, height: Int): Bitmap {
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.MARGIN to QrCodeLoader.DEFAULT_OFFSET,
        )
        val matrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, width, height, hints)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) foregroundColor else backgroundColor
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
