package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.ss.android.ugc.tools.CukaieManifest
import com.ss.android.ugc.tools.utils.FileAdapterUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.time.Duration

/**
 * @return `true` if the app needs the Android R adaptation and runs on
 * Android Q or later.
 */
fun needsScopedStorage(): Boolean {
    return FileAdapterUtils.needAdapterAndroidR() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

/**
 * @return `true` if this app runs on Android R or later.
 */
fun isAndroidROrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

/**
 * @return `true` if the media of [clip] exists.
 */
fun existsFor(clip: MediaSource): Boolean {
    return existsForUri(clip.path, clip.uri)
}

/**
 * @return `true` if the [uri] exists when scoped storage applies, otherwise
 * whether the file at [filePath] exists.
 */
fun existsForUri(filePath: String?, uri: Uri?): Boolean {
    // Under scoped storage only the uri is checked and filePath is ignored; otherwise the uri is
    // ignored.
    return if (needsScopedStorage()) {
        MediaUriChecker.exists(
            CukaieManifest.getAppContext() as Context,
            uri
        )
    } else {
        // A null or empty path counts as missing.
        !filePath.isNullOrEmpty() && File(filePath).exists()
    }
}

/**
 * The duration is formatted as an instant that many milliseconds after the epoch, so the format's
 * time zone shifts hour fields. Example: 75 s with "mm:ss" gives "01:15" in whole-hour zones.
 */
fun formatTime(format: SimpleDateFormat, duration: Duration): CharSequence {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = duration.toLongMilliseconds()
    return format.format(calendar.time)
}

/**
 * A null clip yields "". Media-uri paths are rebuilt under external storage from file name plus
 * extension. Any other path must be non-null, or !! throws.
 */
fun resolvePath(clip: MediaSource?): String {
    var result = ""
    if (clip != null) {
        if (FileAdapterUtils.isMediaUriPath(clip.path)) {
            result = Environment.getExternalStorageDirectory().path + File.separator + clip
                .fileName() + clip.extension()
        } else {
            result = clip.path!!
        }
    }
    return result
}
