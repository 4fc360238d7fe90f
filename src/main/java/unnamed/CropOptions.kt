package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import com.theartofdev.edmodo.cropper.CropImageView

/**
 * How CKCropImageActivity crops and saves: Uri.EMPTY as output means a temp file, a null rect the
 * whole image, a negative rotation none.
 */
class CropOptions {
    var outputUri: Uri = Uri.EMPTY
    var cropRect: Rect? = null
    var rotation: Int = -1
    var skipCrop: Boolean = false
    var outputFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    var quality: Int = 90
    var reqWidth: Int = 0
    var reqHeight: Int = 0
    var options: CropImageView.RequestSizeOptions = CropImageView.RequestSizeOptions.NONE
}
