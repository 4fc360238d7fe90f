package unnamed

import android.content.Context
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

// The search-key operations under the further names the SR1 filter bar calls them by; each is one
// of SearchKeyUtils' (set, remove, apply an option).

/** Sets key to value (an initial key when isInit), replacing the key's earlier conditions. */
fun MutableList<SearchKeyInfo>.upsertKeyHierarchy(key: String, value: String, isInit: Boolean, name: String): MutableList<SearchKeyInfo> =
    SearchKeyUtils.putSearchKey(this, key, value, isInit, name)

/** Removes every condition of the key. */
fun MutableList<SearchKeyInfo>.clearKeyHierarchy(key: String): MutableList<SearchKeyInfo> =
    SearchKeyUtils.removeSearchKey(this, key)

fun MutableList<SearchKeyInfo>.removeKeyHierarchy(key: String): MutableList<SearchKeyInfo> =
    SearchKeyUtils.removeSearchKey(this, key)

/** Applies the option to these keys (see SearchKeyUtils.onFilter); the new keys go to listener. */
fun List<SearchKeyInfo>.showPromotionDishFilterDialog(
    context: Context,
    searchKey: String,
    name: String,
    options: List<FilterBarOptionModel>,
    originalOptions: List<FilterBarOptionModel>?,
    limitCheck: (() -> Boolean)?,
    listener: (List<SearchKeyInfo>) -> Unit,
) = SearchKeyUtils.onFilter(this, context, searchKey, name, options, limitCheck, listener, originalOptions)

/** The filter-option router of the SR1 filter layer: SearchFilterHelper's. */
object FilterOptionDispatcher {
    @JvmStatic
    fun dispatch(os: Array<Any?>, first: Int, second: Int, third: Int): Any? =
        SearchFilterHelper.invokeDispatch(os, first, second, third)
}

/** Whether a selected condition of the key is there. */
fun List<SearchKeyInfo>.isContains(key: String): Boolean = SearchKeyUtils.containsSearchKey(this, key)

/** The value of the key's first selected condition, or null. */
fun List<SearchKeyInfo>.valueOf(key: String): String? = SearchKeyUtils.getSearchKeyValue(this, key)
