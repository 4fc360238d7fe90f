package unnamed

import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.FilterParam

/**
 * Three ways to apply one FilterParam: directly, as a composer filter, or globally. Overrides
 * cannot declare their own defaults, so the COMMIT default holds for every implementation.
 */
interface FilterController {

    /**
     * apply the [filter].
     *
     * @param filter the [FilterParam] to apply
     * @param commit the [CommitLevel] level, default is [CommitLevel.COMMIT]
     * @return true if the [filter] is applied successfully; otherwise, false
     */
    fun applyFilter(filter: FilterParam, commit: CommitLevel = CommitLevel.COMMIT): Boolean

    /**
     * apply the [filter] as a composer filter.
     *
     * @param filter the [FilterParam] to apply
     * @param commit the [CommitLevel] level, default is [CommitLevel.COMMIT]
     * @return true if the [filter] is applied successfully; otherwise, false
     */
    fun applyComposerFilter(filter: FilterParam, commit: CommitLevel = CommitLevel.COMMIT): Boolean

    /**
     * apply the [filter] globally.
     *
     * @param filter the [FilterParam] to apply
     * @param commit the [CommitLevel] level, default is [CommitLevel.COMMIT]
     * @return true if the [filter] is applied successfully; otherwise, false
     */
    fun applyGlobalFilter(filter: FilterParam, commit: CommitLevel = CommitLevel.COMMIT): Boolean
}
