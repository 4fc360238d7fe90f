package com.ss.ugc.android.editor.components.base.album

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.ss.ugc.android.editor.components.base.api.IAlbumService
import com.ss.ugc.android.editor.core.api.params.EditMedia
import unnamed.AlbumConfig
import unnamed.AlbumLauncher
import unnamed.AlbumPageSelection
import unnamed.AudioExtractor
import unnamed.MediaItem

/**
 * The editor's album module (IAlbumService; ServiceFactory names it, no file of the first commit
 * holds it): opens the CK album (LocalAlbumActivity, through AlbumLauncher) under the request code
 * the editor reads the picks back with (3000 import, 3001 add, 3002 replace, 3008 picture-in-picture,
 * the caller's code otherwise) and reads the album's picked items as the editor's media.
 */
class DefaultAlbumService : IAlbumService {

    override fun startImportMedia(activity: FragmentActivity) {
        AlbumLauncher.launchAlbum(activity, 3000, AlbumConfig())
    }

    override fun startAddMedia(activity: FragmentActivity, action: (() -> Unit)?) {
        AlbumLauncher.launchAlbum(activity, 3001, AlbumConfig())
    }

    override fun startReplaceMedia(activity: FragmentActivity, mediaId: Long) {
        AlbumLauncher.launchAlbum(activity, 3002, AlbumConfig(singleSelect = true))
    }

    override fun startAddPipMedia(activity: FragmentActivity, action: (() -> Unit)?) {
        AlbumLauncher.launchAlbum(activity, 3008, AlbumConfig())
    }

    override fun startSelectImage(activity: FragmentActivity, requestCode: Int, isGif: Boolean) {
        AlbumLauncher.launchAlbum(activity, requestCode, AlbumConfig(singleSelect = true, videoEnable = false, showGif = isGif))
    }

    override fun startSelectVideoForExtractAudio(activity: FragmentActivity, requestCode: Int) {
        AlbumLauncher.launchAlbum(
            activity, requestCode,
            AlbumConfig(singleSelect = true, imageEnable = false, finishClazz = AudioExtractor::class.java)
        )
    }

    override fun startImageCrop(activity: FragmentActivity, requestCode: Int, inputImageUri: Uri, outputImageUri: Uri?) {
        CKCropImageActivity.startCrop(activity, requestCode, inputImageUri, outputImageUri)
    }

    override fun parseIntentData(activity: FragmentActivity, data: Intent?, requestCode: Int?): List<EditMedia>? =
        data?.getParcelableArrayListExtra<MediaItem>(AlbumPageSelection.SELECTED_MEDIA_LIST_KEY)
            ?.map { EditMedia(it.path, it.type == MediaType.VIDEO) }
}
