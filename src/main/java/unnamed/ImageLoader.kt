/*
 * Declares loading of images from a URL, file path, resource or Bitmap, either into an ImageView
 * or as a returned Bitmap; loadUrl and loadResource suspend, so they must be called from a
 * coroutine.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import java.io.IOException
import java.util.concurrent.ExecutionException

interface ImageLoader {
    fun loadUrlIntoTarget(context: Context, url: String, view: ImageView,options: ImageOptions)
    fun loadBitmapInto(context: Context, bitmap: Bitmap, view: ImageView, options: ImageOptions)
    @Throws(InterruptedException::class, ExecutionException::class)
    fun transformBitmap(context: Context,bitmap: Bitmap, w: Int, h: Int): Bitmap
    /**
     * Reading from a file path can fail with IOException, which callers must handle.
     */
    @Throws(IOException::class)
    fun loadBitmap(filePath: String, w: Int, h: Int): Bitmap
    fun loadUrlInto(context: Context, url: String, view: ImageView,options: ImageOptions)
    suspend fun loadUrl(context: Context, url: String,options: ImageOptions): Bitmap
    @Throws(InterruptedException::class, ExecutionException::class)
    suspend fun loadResource(context: Context, resource: Int,options: ImageOptions): Bitmap
}
