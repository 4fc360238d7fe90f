/*
 * Gives a media entry's real file path and its Uri.
 */
package unnamed

import android.net.Uri

interface MediaLocation {

    /**
     * 获取真实路径
     */
    fun getPath(): String

    /**
     * 获取 uri
     */
    fun getUri(): Uri
}
