/*
 * Holds an absolute and a relative path, each wrapped in FocusEventModifierNodeKt, and builds them
 * from a path string or Uri.
 */
package unnamed

import android.net.Uri
import java.io.File

class VorbisUtilVorbisIdHeader {

    companion object Factory {
        /**
         * Shared by every empty() call, so changing its var fields affects all callers.
         */
        private val EMPTY = VorbisUtilVorbisIdHeader()
        fun empty() = EMPTY
        fun pathToUri(path: String?): Uri? = if (path !=null) Uri.fromFile(File(path)) else null
        /**
         * A null uri still wraps null paths rather than leaving fields null.
         */
        fun fromUri(uri: Uri?): VorbisUtilVorbisIdHeader= VorbisUtilVorbisIdHeader(uri?.path, uri?.path)
        /**
         * Goes through Uri.fromFile, so paths come from the Uri's path.
         */
        fun fromPath(path: String): VorbisUtilVorbisIdHeader = fromUri(pathToUri(path))
        fun fromSamePath(path: String): VorbisUtilVorbisIdHeader = VorbisUtilVorbisIdHeader(path, path)
    }

    /**
     * Leaves both fields null.
     */
    constructor()
    constructor(absolutePath: String?, relativePath: String?) : this() {
        absolute = FocusEventModifierNodeKt(absolutePath)
        relative = FocusEventModifierNodeKt(relativePath)
    }

    var absolute: FocusEventModifierNodeKt? = null
    var relative: FocusEventModifierNodeKt? = null

}
