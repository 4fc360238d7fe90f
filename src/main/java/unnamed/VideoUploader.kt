package unnamed

import android.app.Activity
import android.content.Intent

/**
 * Uploads a video for the photo upload screen through the CK home delegate, which checks the
 * editor's authorisation first and then runs the uploader.
 */
class VideoUploader(activity: Activity) {
    private val delegate = CKHomeDelegate(activity)

    fun upload(
        filePath: String,
        ak: String,
        sk: String,
        token: String,
        spaceName: String,
        onProgress: (Int) -> Unit,
        onFinished: (Intent) -> Unit
    ) {
        delegate.uploadVideo(filePath, ak, sk, token, spaceName, onProgress, onFinished)
    }

    fun cancel() {
        delegate.cancelUpload()
    }
}
