package unnamed

import com.ss.ugc.android.editor.base.data.MusicItem
import java.io.File

/**
 * Where a piece of music lies on this device (missing in the tree, written from its callers): its uri
 * when that names a file here, else null (the app downloads no library music).
 */
object MusicPathResolver {
    fun getLocalPath(item: MusicItem): String? = item.uri.removePrefix("file://").takeIf { File(it).isFile }
}
