// Stand-in (video12d) for the album SDK's missing AudioPaths: where AudioExtractor keeps the audio extracted from a
// video (one file per media key, in the app's files).
package unnamed

import com.ss.android.ugc.tools.CukaieManifest
import java.io.File

object AudioPaths {
    fun pathOf(key: String): String {
        val context = CukaieManifest.getAppContext()
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "extract_audio").apply { mkdirs() }
        return File(dir, "$key.aac").path
    }
}
