/*
 * Renders a PDF page into a white ARGB bitmap of a given width and closes the page afterwards. The
 * height is scaled to keep the page's aspect ratio.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer

fun PdfRenderer.Page.renderToBitmap(width: Int): Bitmap {
    // use closes the page even when creating or rendering the bitmap throws.
    return use { page ->
        createWhiteBitmap(page, width).also { bitmap ->
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        }
    }
}

private fun createWhiteBitmap(page: PdfRenderer.Page, width: Int): Bitmap {
    // The page's aspect ratio is kept: width 600 on a 300x400 page gives 600 / 300 * 400 = 800.
    val height = (width.toFloat() / page.width * page.height).toInt()

    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        Canvas(this).run {
            drawColor(Color.WHITE)
            drawBitmap(this@apply, 0f, 0f, null)
        }
    }
}
