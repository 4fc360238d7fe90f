package unnamed

import java.io.File

/**
 * The interface only answers per file; it deletes nothing itself.
 */
interface CacheFileCheck {
    /**
     * 检测特效文件是否可以再缓存文件夹里删除
     *
     * @param file 当前选中的文件
     *
     * @return true 表示可以删除, false 表示不可以删除
     */
    fun accept(file: File): Boolean
}
