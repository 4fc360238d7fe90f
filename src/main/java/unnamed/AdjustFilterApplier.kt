/*
 * Declares two parallel paths, per-item and global: each fills a caller's set with adjust keys and
 * applies an AdjustParam at CommitLevel.COMMIT unless given another level.
 */
package unnamed

import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.AdjustParam

import java.util.HashSet

interface AdjustFilterApplier {

    fun fillAdjustKeys(keys: HashSet<String>)

    fun applyAdjustFilter(
        param: AdjustParam,
        commitLevel: CommitLevel = CommitLevel.COMMIT
    ): Boolean

    fun fillGlobalAdjustKeys(keys: HashSet<String>)

    fun applyGlobalAdjustFilter(
        param: AdjustParam,
        commitLevel: CommitLevel = CommitLevel.COMMIT
    ): Boolean
}
