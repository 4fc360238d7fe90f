/*
 * Forwards album actions to an album service fetched once from AlbumServiceProvider: importing,
 * adding, replacing and picture-in-picture media, picking images or videos, cropping, and parsing
 * results. Each method is a thin pass-through, so when no service is available every call does
 * nothing and parsing returns an empty list.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.components.base.api.IAlbumService
import com.ss.ugc.android.editor.core.api.params.EditMedia

object AlbumHelper {

    /**
     * Resolved on first use and then cached, a null result included, so a missing service is not
     * looked up again.
     */
    private val albumService: IAlbumService? by lazy {
        AlbumServiceProvider.getAlbumService()
    }

    fun importMedia(activity: FragmentActivity) {
        albumService?.startImportMedia(activity)
    }

    fun addMedia(activity: FragmentActivity, action: (() -> Unit)? = null) {
        albumService?.startAddMedia(activity, action)
    }

    fun replaceMedia(activity: FragmentActivity, mediaId: Long) {
        albumService?.startReplaceMedia(activity, mediaId)
    }

    fun addPipMedia(activity: FragmentActivity, action: (() -> Unit)? = null) {
        albumService?.startAddPipMedia(activity, action)
    }

    fun selectImage(activity: FragmentActivity, requestCode: Int, isGif: Boolean = false) {
        albumService?.startSelectImage(activity, requestCode, isGif)
    }

    fun selectVideoForExtractAudio(activity: FragmentActivity, requestCode: Int) {
        albumService?.startSelectVideoForExtractAudio(activity, requestCode)
    }


    fun cropImage(activity: FragmentActivity, inputImageUri: Uri?, outputImageUri: Uri?) {
        // With no input image there is nothing to crop, so no crop screen is started.
        if (inputImageUri == null) {
            return
        }
        albumService?.startImageCrop(
            activity,
            3006,
            inputImageUri,
            outputImageUri
        )
    }

    fun parseIntentData(
        activity: FragmentActivity,
        data: Intent?,
        requestCode: Int? = null
    ): List<EditMedia> {
        // A missing service and a null result both give a new empty list.
        return albumService?.parseIntentData(activity, data, requestCode) ?: ArrayList()
    }
}
