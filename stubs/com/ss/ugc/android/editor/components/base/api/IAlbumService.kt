package com.ss.ugc.android.editor.components.base.api

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.core.api.params.EditMedia

/**
 * Stand-in for the video editor SDK's missing IAlbumService (outside code, not served by any
 * registry): the album module as the editor calls it (the album answers through onActivityResult).
 */
interface IAlbumService {
    fun startImportMedia(activity: FragmentActivity)
    fun startAddMedia(activity: FragmentActivity, action: (() -> Unit)?)
    fun startReplaceMedia(activity: FragmentActivity, mediaId: Long)
    fun startAddPipMedia(activity: FragmentActivity, action: (() -> Unit)?)
    fun startSelectImage(activity: FragmentActivity, requestCode: Int, isGif: Boolean)
    fun startSelectVideoForExtractAudio(activity: FragmentActivity, requestCode: Int)
    fun startImageCrop(activity: FragmentActivity, requestCode: Int, inputImageUri: Uri, outputImageUri: Uri?)
    fun parseIntentData(activity: FragmentActivity, data: Intent?, requestCode: Int?): List<EditMedia>?
}
