/*
 * Callback that takes an optional snapshot key, completes the search key list for a chosen filter
 * option, and hands that same list to onResult. It first passes the snapshot key to valOf. For a
 * null or single-select model, it then re-adds options that are currently selected, taken either
 * from the sibling list or from the exclusive filter ids. Some option types trigger
 * applyDefaultOfferSort, and filterKey is added last.
 */
package unnamed

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal class PrepareContext(
  private val model: FilterBarOptionModel?,
  private val hideAndSelectedOptions: List<HideAndSelectedSearchOptionModel>?,
  private val filterOptions: List<FilterBarOptionModel>,
  private val searchKeys: MutableList<SearchKeyInfo>,
  private val filterKey: String,
  private val label: String?,
  private val onResult: (MutableList<SearchKeyInfo>) -> Unit,
  private val allOptions: List<FilterBarOptionModel>
) : (String?) -> Unit {

  /**
   * If snapshotKey is null, the valOf step is skipped and the rest runs unchanged.
   */
  override fun invoke(snapshotKey: String?) {
    if (snapshotKey != null) {
      valOf(arrayOf<Any?>(searchKeys, "geo", snapshotKey, false, "", 4, null), 57188814, -57188804, 4)
    }

    // Multi-select models skip this whole block and go straight to the type checks.
    if (model == null || !model.allowMultiSelect) {
      // With a null model, exclusiveFilterIds is null, so this branch runs when
      // hideAndSelectedOptions is also null or empty. Both sides are lowercased, so a selected
      // "Sort=A" matches an option key "sort=a".
      if (model?.exclusiveFilterIds.isNullOrEmpty() && hideAndSelectedOptions.isNullOrEmpty()) {
        // options of the list holding the model, or of the sub list that contains it
        (if (!filterOptions.contains(model)) {
          // If no sub list contains the model, find returns null and nothing is added.
          filterOptions.mapNotNull { it.options }.find { it.contains(model) }
        } else {
          filterOptions
        })?.filter { !it.allowMultiSelect }?.map { it.copy(searchKey = it.searchKey.lowercase()) }?.filter { option ->
          searchKeys.filter { it.isSelect }.map { it.searchKey.lowercase() }.contains(option.searchKey)
        }?.forEach {
          searchKeys.addSearchKeyInfo(it.searchKey, title = it.name)
        }
      } else {
        // Each exclusive id is looked up in allOptions, ignoring case. The option is re-added with
        // label as its title only if its key is currently selected, and type 43 first calls
        // applyDefaultOfferSort.
        model?.exclusiveFilterIds?.forEach { exFilterId ->
          allOptions.find { exFilterId.equals(it.filterId, true) }?.takeIf { option ->
            searchKeys.filter { it.isSelect }.map { it.searchKey.lowercase() }.contains(option.searchKey.lowercase())
          }?.let { option -> // selected option is valid
            if (option.type == 43) searchKeys.applyDefaultOfferSort()
            searchKeys.addSearchKeyInfo(option.searchKey, title = label)
          }
        }
        // Runs the same lookup against hideAndSelectedOptions, so an id present in both lists is
        // handled by both loops.
        model?.exclusiveFilterIds?.forEach { exFilterId ->
          hideAndSelectedOptions?.find { exFilterId.equals(it.filterId, true) }?.takeIf { option ->
            searchKeys.filter { it.isSelect }.map { it.searchKey.lowercase() }.contains(option.searchKey.lowercase())
          }?.let { option -> // selected option is valid
            if (option.type == 43) searchKeys.applyDefaultOfferSort()
            searchKeys.addSearchKeyInfo(option.searchKey, title = label)
          }
        }
      }
    }

    // Types 57, 64 and 65 each call applyDefaultOfferSort; a null model matches none of them.
    if (model?.type == 57) {
      searchKeys.applyDefaultOfferSort()
    } else if (model?.type == 64) {
      searchKeys.applyDefaultOfferSort()
    } else if (model?.type == 65) {
      searchKeys.applyDefaultOfferSort()
    }

    // filterKey is added after any restored options, and the mutated list itself is what onResult
    // receives.
    searchKeys.addSearchKeyInfo(filterKey, title = label)

    onResult(searchKeys)
  }
}
