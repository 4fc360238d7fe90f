/*
 * Loads filter options for one page size and query from the mediator's service and returns only
 * the top-level ones, each rebuilt with its nested children.
 */
package unnamed

import com.norvitix.android.network.models.FilterBarOptionModel

internal class FilterOptionsLoader(
  private val `this$0`: PoiPagingRemoteMediator,
  private val `$pageSize`: Int,
  private val `$query`: String,
) {
  internal suspend fun load(): List<FilterBarOptionModel> {
    val allOptions = `this$0`.service.getFilterOptions(`$pageSize`, `$query`)
    // Options with an empty parentType are the roots; any other option shows up only if a root or
    // one of its children claims it, and anything deeper is dropped.
    val topLevel = allOptions.filter { it.parentType.isEmpty() }

    // Nests the flat option list two levels deep, matching children by parent type and name.
    return topLevel.map { parent ->
      val mainSubs = allOptions.filter { it.parentType == parent.filterId && it.parentName == parent.name }

      parent.copy(
        subOptions = mainSubs.map { child ->
          val subSubs = allOptions.filter { it.parentType == child.filterId && it.parentName == child.name }
          // Grandchildren keep the subOptions the service gave them, and copy leaves the fetched
          // options unchanged.
          child.copy(subOptions = subSubs.toMutableList())
        }.toMutableList()
      )
    }
  }
}
