/*
 * Defines a sealed event for a material item, with one case for a click and one for a cancel.
 */
package unnamed

import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

/**
 *  素材的事件. DATA 是指具体的素材绑定的数据类型
 *  position: 素材的 position
 *  state: 素材状态
 */
sealed class MaterialEvent<DATA>(

) {
    data class MaterialClick<DATA>(
        val data: DATA,
        val position: Int,
        val state: MaterialSelectedState
    ) : MaterialEvent<DATA>()

    /**
     * Both cases carry the same three fields, and a `when` over MaterialEvent can be exhaustive on
     * these two.
     */
    data class MaterialCanceled<DATA>(
        val data: DATA,
        val position: Int,
        val state: MaterialSelectedState
    ) : MaterialEvent<DATA>()
}
