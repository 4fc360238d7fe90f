/*
 * Decides whether a keyword's metadata entry is linked to any currently selected search key. It
 * follows one step of the categoryId/categoryGroupId link: down from a group-0 entry to its
 * members, or up from any other entry to its group-0 parents. The companion passes filtering and
 * selection checks to SearchKeyUtils.
 */
package unnamed

import android.content.Context
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchKeyMatcher @Inject constructor() {
    /**
     * Only the first entry whose searchKey equals keyword, ignoring case, chooses the branch; with
     * no such entry, or an empty list, the result is false.
     */
    fun matches(
        modSchemaLoaders: List<SearchCuisineOrDishMetaDataModel>,
        holderData: List<SearchKeyInfo>,
        keyword: String
    ): Boolean =
        modSchemaLoaders.firstOrNull { it.searchKey?.lowercase() == keyword.lowercase() }?.let {
            // For example, keyword "pizza" hits {categoryId 7, categoryGroupId 0}, so entries with
            // categoryGroupId 7 are checked, and a selected "Margherita" matching one of them
            // gives true.
            if (it.categoryGroupId == DEFAULT_VALUE) {
                modSchemaLoaders.filter { element -> element.categoryGroupId == it.categoryId }
                    .any { l1Dish ->
                        holderData.filter { filter -> filter.isSelect }
                            .any { l1Type -> l1Type.searchKey.lowercase() == l1Dish.searchKey?.lowercase() }
                    }
            } else {
                // Collects every entry matching keyword, not only the first, so matches in other
                // groups also contribute their parents.
                val l1Types =
                    modSchemaLoaders.filter {
                        it.searchKey?.lowercase() == keyword.lowercase()
                    }
                        .toMutableList()
                val l2Dishes =
                    modSchemaLoaders.filter { it.categoryGroupId == DEFAULT_VALUE }.toMutableList()
                val matchedL1Types: MutableList<SearchCuisineOrDishMetaDataModel> =
                    arrayListOf<SearchCuisineOrDishMetaDataModel>()
                // Keeps group-0 entries whose categoryId equals some matched entry's
                // categoryGroupId; for example, "margherita" in group 7 keeps the group-0 entry
                // with categoryId 7.
                l2Dishes.forEach { l2Dish ->
                    if (l1Types.any { l1Dish -> l2Dish.categoryId == l1Dish.categoryGroupId }) {
                        matchedL1Types.add(l2Dish)
                    }
                }
                // Only selected holders count; keys compare ignoring case, and entries with a null
                // searchKey never match.
                holderData.filter { filter -> filter.isSelect }
                    .any { l1Type ->
                        matchedL1Types.any {
                            it.searchKey?.lowercase() == l1Type.searchKey.lowercase()
                        }
                    }
            }
        } ?: false

    companion object {
        /**
         * The categoryGroupId value that selects the downward branch and makes an entry eligible
         * as a parent.
         */
        const val DEFAULT_VALUE = 0

        /** Applies the option targetKey to the keys (see SearchKeyUtils.onFilter). */
        @JvmStatic
        fun matchSearchKey(
            currentSearchKeySet: List<SearchKeyInfo>,
            context: Context,
            targetKey: String,
            targetText: String,
            invalidKeySet: List<FilterBarOptionModel>,
            triggleDefeatListener: (() -> Boolean)?,
            triggerContinua: List<FilterBarOptionModel>?,
            resultListener: (List<SearchKeyInfo>) -> Unit,
        ) = SearchKeyUtils.onFilter(
            currentSearchKeySet, context, targetKey, targetText, invalidKeySet,
            triggleDefeatListener, resultListener, triggerContinua
        )

        /** Whether key holds value among the selected conditions. */
        @JvmStatic
        fun containsKeyValue(list: List<SearchKeyInfo>, key: String, value: String): Boolean =
            SearchKeyUtils.isSelected(list, "$key=$value")

        /** How many of the given (lower-cased) search keys are selected. */
        @JvmStatic
        fun countMatches(list: List<SearchKeyInfo>, searchKeys: List<String>): Int =
            searchKeys.distinct().count { SearchKeyUtils.isSelected(list, it) }
    }
}
