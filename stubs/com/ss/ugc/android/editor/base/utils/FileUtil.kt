// Stand-in for the video editor SDK's missing com.ss.ugc.android.editor.base.utils.FileUtil: only the member
// its callers use here, the duration label of a list item (milliseconds -> "mm:ss").
package com.ss.ugc.android.editor.base.utils

import java.util.Locale

object FileUtil {
    fun getJSHierarchy(duration: Long): String {
        val seconds = duration / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
