package com.ss.android.ugc.tools.utils

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import com.ss.android.ugc.aweme.utils.getMediaExifInterfaceForAndroidXArbiter
import com.ss.android.ugc.tools.CukaieManifest

/**
 * Helpers for media paths that may be content URIs (scoped storage, Android R and later) or files.
 */
object FileAdapterUtils {

    /** Whether media must be reached through content URIs rather than file paths. */
    @JvmStatic
    fun needAdapterAndroidR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    @JvmStatic
    fun isMediaUriPath(path: String?): Boolean = path != null && path.startsWith("content://")

    @JvmStatic
    fun getMediaMetadataRetriever(path: String): MediaMetadataRetriever {
        val retriever = MediaMetadataRetriever()
        try {
            if (isMediaUriPath(path)) {
                retriever.setDataSource(CukaieManifest.getAppContext(), Uri.parse(path))
            } else {
                retriever.setDataSource(path)
            }
        } catch (e: Exception) {
            runCatching { retriever.release() }
            throw e
        }
        return retriever
    }

    @JvmStatic
    fun decodeBitmap(path: String, options: BitmapFactory.Options?): Bitmap? {
        return if (isMediaUriPath(path)) {
            CukaieManifest.getAppContext().contentResolver.openInputStream(Uri.parse(path))?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
        } else {
            BitmapFactory.decodeFile(path, options)
        }
    }

    @JvmStatic
    fun getMediaExifInterfaceAndroidX(path: String?): ExifInterface? =
        getMediaExifInterfaceForAndroidXArbiter(path, CukaieManifest.getAppContext() as? Application, null)

    /** Fails when the toolkit was given no application context at launch. */
    @JvmStatic
    fun throwInvalidApplicationContextException() {
        CukaieManifest.getAppContext()
    }

    /** Where failures of reading media under scoped storage are reported. */
    interface FileAdapterAndroidRErrorInfoReportCallback {
        fun monitorMsg(code: Int, msg: String)

        fun toolsLog(code: Int, msg: String)
    }
}
