package unnamed

import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.FilterParam

/**
 *<pre>
 *    desc   : 美颜滤镜
 *</pre>
 */
interface BeautyFilters {

    /**
     * @param level 提交时机
     */
    fun applyGlobalComposerBeautyFilter(
        filterInfo: FilterParam,
        level: CommitLevel = CommitLevel.COMMIT
    ): Boolean

    /**
     * 整体的美颜需要全局生效
     * @param level 提交时机
     */
    fun applyGlobalBeautyFilter(
        filterInfo: FilterParam,
        level: CommitLevel = CommitLevel.COMMIT
    ): Boolean

    /**
     * 普通的特效滤镜
     * @param level 提交时机
     */
    fun applyBeautyFilter(
        filterInfo: FilterParam,
        level: CommitLevel = CommitLevel.COMMIT
    ): Boolean
}
