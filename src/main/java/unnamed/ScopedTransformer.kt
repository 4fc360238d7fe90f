/*
 * Declares transform and revert, each mapping a TransformData within a given CoroutineScope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface ScopedTransformer {
    fun transform(
        scope: CoroutineScope,
        item: TransformData
    ): TransformData

    fun revert(
        scope: CoroutineScope,
        item: TransformData
    ): TransformData
}
