/*
 * Maps each category type's ordinal to a position in two orders. videoFirst gives VIDEO 1, IMAGE 2
 * and ALL 3, while allFirst gives ALL 1, VIDEO 2 and IMAGE 3. Any other type stays 0.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

/**
 * Ordinal-to-case tables for [LocalMediaCategory.Type].
 */
object MediaCategoryTypeTables {
    @JvmField
    val videoFirst: IntArray = IntArray(LocalMediaCategory.Type.values().size).also {
        it[LocalMediaCategory.Type.VIDEO.ordinal] = 1
        it[LocalMediaCategory.Type.IMAGE.ordinal] = 2
        it[LocalMediaCategory.Type.ALL.ordinal] = 3
    }

    @JvmField
    val allFirst: IntArray = IntArray(LocalMediaCategory.Type.values().size).also {
        it[LocalMediaCategory.Type.ALL.ordinal] = 1
        it[LocalMediaCategory.Type.VIDEO.ordinal] = 2
        it[LocalMediaCategory.Type.IMAGE.ordinal] = 3
    }
}
