package unnamed

import android.graphics.Bitmap
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Loader for QrCode
 */
object QrCodeLoader {

    const val DEFAULT_OFFSET = 0


    /**
     * Display qrCode from [data] by inserting a qrCode [Bitmap] to an [ImageView]
     *
     * Dynamically calculating the [appropriate size][View.getWidth] of [ImageView]
     * to generate the qrCode bitmap based on the [data].
     *
     * @see [showQrCodeSized]
     * @see [showQrCodeAutoSized]
     * @see [showQrCodeSizedWithCallback]
     *
     * @param [view][ImageView] to insert qrCode [Bitmap]
     * @param [data] String for generating qrCode
     * @param [foregroundColor] color for drawing QR-content
     * @param [backgroundColor] color for background color
     */
    @JvmStatic
    fun showQrCode(
        view: ImageView,
        data: String,
        foregroundColor: Int,
        backgroundColor: Int
    ) = showQrCodeAutoSized(
        view = view,
        data = data,
        foregroundColor = foregroundColor,
        backgroundColor = backgroundColor
    )


    /**
     * Display qrCode from [data] by inserting a qrCode [Bitmap] to an [ImageView]
     *
     * A dynamically [width] and [height] to be used for generating qrCode bitmap from [data]
     *
     * @see [showQrCode]
     * @see [showQrCodeAutoSized]
     * @see [showQrCodeSizedWithCallback]
     *
     * @param [view][ImageView] to insert qrCode [Bitmap]
     * @param [data] String for generating qrCode
     * @param [foregroundColor] color for drawing QR-content
     * @param [backgroundColor] color for background color
     * @param [width] a dynamically width for this view
     * @param [height] a dynamically height for this view
     */
    @JvmStatic
    fun showQrCodeSized(
        view: ImageView,
        data: String,
        foregroundColor: Int,
        backgroundColor: Int,
        width: Int,
        height: Int
    ) = showQrCodeSizedWithCallback(
        view = view,
        data = data,
        foregroundColor = foregroundColor,
        backgroundColor = backgroundColor,
        width = width,
        height = height
    )

    /**
     * Display qrCode from [data] by inserting a qrCode [Bitmap] to an [ImageView]
     *
     * Dynamically calculating the [appropriate size][View.getWidth] of [ImageView]
     * to generate the qrCode bitmap based on the [data].
     *
     * @see [showQrCode]
     * @see [showQrCodeSized]
     * @see [showQrCodeSizedWithCallback]
     *
     * @param [view][ImageView] to insert qrCode [Bitmap]
     * @param [data] String for generating qrCode
     * @param [foregroundColor] color for drawing QR-content
     * @param [backgroundColor] color for background color
     * @param [onLoaded] for do something when qrCode loads completed
     */
    @JvmStatic
    fun showQrCodeAutoSized(
        view: ImageView,
        data: String,
        foregroundColor: Int,
        backgroundColor: Int,
        onLoaded: ((Bitmap) -> Unit)? = null
    ) = showQrCodeSizedWithCallback(
        view = view,
        data = data,
        foregroundColor = foregroundColor,
        backgroundColor = backgroundColor,
        width = 0,
        height = 0,
        onLoaded = onLoaded
    )

    /**
     * Display qrCode from [data] by inserting a qrCode [Bitmap] to an [ImageView]
     *
     * A dynamically [width] and [height] to be used for generating qrCode bitmap from [data],
     * and [onLoaded] callback for do something when qrcode bitmap generation completed.
     *
     * @see [showQrCode]
     * @see [showQrCodeSized]
     * @see [showQrCodeAutoSized]
     *
     * @param [view][ImageView] to insert qrCode [Bitmap]
     * @param [data] String for generating qrCode
     * @param [foregroundColor] color for drawing QR-content
     * @param [backgroundColor] color for background color
     * @param [width] a dynamically width for this view
     * @param [height] a dynamically height for this view
     * @param [onLoaded] for do something when qrCode loads completed
     *
     */
    @JvmStatic
    fun showQrCodeSizedWithCallback(
        view: ImageView,
        data: String,
        foregroundColor: Int,
        backgroundColor: Int,
        width: Int,
        height: Int,
        onLoaded: ((Bitmap) -> Unit)? = null,
    ) {
        // A non-positive width or height falls back to the view's current size, which is 0 before
        // the view has been laid out.
        var qrWidthSize = if (width > 0) width else view.width
        var qrHeightSize = if (height > 0) height else view.height
        CoroutineScope(Dispatchers.Main).launch {
            // A GONE view takes no part in layout, so its size would stay 0 and no layout pass
            // would report one. INVISIBLE keeps it in layout but shows nothing until the bitmap is
            // set.
            if (view.visibility == View.GONE) {
                view.visibility = View.INVISIBLE
            }
            // QR generation runs off the main thread. The view is only touched on Main.
            val qrBitmap: Bitmap? = withContext(Dispatchers.IO) {
                try {
                    if (qrWidthSize <= 0 || qrHeightSize <= 0) {
                        // Suspends until the next global layout pass reports the view's size.
                        val size = withContext(Dispatchers.Main) { suspendCoroutine<Pair<Int, Int>> { cont ->
                            view.viewTreeObserver.addOnGlobalLayoutListener(
                                object :
                                    ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        // The listener removes itself on its first call, so the
                                        // continuation is resumed only once. A second resume would
                                        // throw.
                                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                        val width = view.width
                                        val height = view.height
                                        cont.resume(Pair(width, height))
                                    }
                                })
                        } }
                        qrWidthSize = size.first
                        qrHeightSize = size.second
                    }
                    // Layout can still report a size of 0. In that case nothing is shown and
                    // onLoaded is not called.
                    if (qrWidthSize <= 0 || qrHeightSize <= 0)
                        return@withContext null
                    else {
                        Log.d("Generate QR: $qrWidthSize, $qrHeightSize")
                        QrBitmapGenerator.createQrBitmap(
                            data,
                            foregroundColor,
                            backgroundColor,
                            qrWidthSize,
                            qrHeightSize,
                        )
                    }
                } catch (e: Exception) {
                    // Any failure while waiting for a size or generating the bitmap is logged and
                    // treated like a missing bitmap. A view that was GONE is left INVISIBLE.
                    Log.e("Error on create qrBitmap", e)
                    return@withContext null
                }
            }
            // Only a successful bitmap is shown. The view becomes VISIBLE and onLoaded runs on the
            // main thread with the same bitmap.
            qrBitmap?.let {
                view.setImageBitmap(it)
                view.visibility = View.VISIBLE
                onLoaded?.invoke(it)
            }
        }
    }
}
