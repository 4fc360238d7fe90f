package unnamed

import android.content.Context
import android.os.Build
import com.belritec.util.Log
import java.io.File

object ExportHelper {

    /**
     * Returns null only for a null path. On API 30+ copy failures are logged and the fallback location,
     * or else the target path, is returned; below 30 copyTo's exceptions reach the caller.
     */
    fun resolvePath(context: Context, absoluteSrcPath: String?): String? {
        val src = absoluteSrcPath ?: return null
        val tmpFile = File(src)
        val tmpName = StoragePaths.EXPORT_DIR + tmpFile.name
        var exportedPath = tmpName
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Log.d("is android 11")
            val copied = try {
                // overwrite = true replaces any existing file with the same name.
                tmpFile.copyTo(File(tmpName), true).exists()
            } catch (e: Throwable) {
                Log.e("doExport file rename fail! source path: ${tmpFile.absolutePath} target path: $tmpName")
                false
            }
            if (!copied) {
                // fall back to saving the file under the public NorviTix folder
                runCatching {
                    FileSaver.save(tmpFile, context, false, "${StorageLocations.externalDirectory()}/NorviTix")
                }.getOrNull()?.let { exportedPath = it.toString() }
            }
        } else {
            val tmp = File(tmpName)
            tmpFile.copyTo(tmp, true)
        }

        // hand the exported path on
        ExportNotifier.onExported(context, exportedPath)
        return exportedPath
    }
}
