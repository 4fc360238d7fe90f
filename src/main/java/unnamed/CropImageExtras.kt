package unnamed

import android.graphics.Rect
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object CropImageExtras {

    /** What CKCropImageActivity hands back to its caller with the cropped image's Uri. */
    @Parcelize
    class CropImageResult(
        val originalUri: Uri?,
        val uri: Uri?,
        val error: Exception?,
        val cropPoints: FloatArray?,
        val cropRect: Rect?,
        val rotation: Int,
        val wholeImageRect: Rect?,
        val sampleSize: Int
    ) : Parcelable
}
