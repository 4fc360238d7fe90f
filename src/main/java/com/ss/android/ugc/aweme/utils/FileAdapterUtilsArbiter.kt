/*
 * Builds an ExifInterface for a path and returns null when the path is null or the build fails,
 * sending each failure to the optional callback. On API 24 and up, media URI paths are read
 * through a read-only file descriptor; other paths are opened directly.
 */
package com.ss.android.ugc.aweme.utils

import android.app.Application
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import com.ss.android.ugc.tools.utils.FileAdapterUtils
import unnamed.FileDescriptorOpener

fun getMediaExifInterfaceForAndroidXArbiter(
    path: String?, application: Application?,
    reportCallback: FileAdapterUtils.FileAdapterAndroidRErrorInfoReportCallback?
): ExifInterface? {
    FileAdapterUtils.throwInvalidApplicationContextException()
    try {
        return if (FileAdapterUtils.isMediaUriPath(path) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A null descriptor throws here and is reported below
            val descriptor: ParcelFileDescriptor = FileDescriptorOpener.openFileDescriptor(application, Uri.parse(path), "r")
            // use closes the descriptor once ExifInterface has been built from it, including when
            // the constructor throws.
            descriptor.use { ExifInterface(it.fileDescriptor) }
        } else if (path != null) {
            ExifInterface(path)
        } else {
            null
        }
    } catch (e: Exception) {
        // Exceptions are reported with code 1 and the full stack trace to both channels.
        // OutOfMemoryError is not an Exception, so it has its own catch and is reported with code
        // 2 and no trace.
        reportCallback?.monitorMsg(1, "path:$path, ${Log.getStackTraceString(e)}")
        reportCallback?.toolsLog(1, "path:$path, ${Log.getStackTraceString(e)}")
    } catch (e: OutOfMemoryError) {
        reportCallback?.monitorMsg(2, "path: $path, out of memory error")
        reportCallback?.toolsLog(2, "path: $path, out of memory error")
    }
    return null
}
