/*
 * Supplies filter items read from a JSON file picked by the default locale, with resource and icon
 * paths turned into full paths by Index. fetchFilters loads synchronously and only ever calls
 * success, while prepareFilter hands the item back unchanged.
 */
package unnamed

import android.text.TextUtils
import com.volcengine.ck.res.bean.FilterItem
import com.volcengine.ck.res.bean.FilterList
import java.io.File
import java.util.Locale

class FilterLoader: FilterProvider {

    override fun fetchFilters(success: ((items: List<FilterItem>) -> Unit)?, failure: ((code: Int, msg: String) -> Unit)?) {
        success?.invoke(loadFilters())
    }

    override fun prepareFilter(item: FilterItem, callback: ResultCallback<FilterItem>) {
       callback.onResult(item)
    }


    private fun loadFilters(): List<FilterItem> {
        val language = Locale.getDefault().language;
        val country = Locale.getDefault().country
        // Only language zh with country CN selects filters.json, so zh_TW or en_US fall through to
        // filters_en.json.
        val filePath = if (TextUtils.equals(language, "zh") && TextUtils.equals(country, "CN")) {
            Index.instance.resolvePath("filters.json")
        } else {
            Index.instance.resolvePath("filters_en.json")
        }
        val json = File(filePath).readText()
        val filterList = JsonHelper.instance.getParser().fromJson(json, FilterList::class.java)

        filterList.filters.forEach {
            // An empty resource is left empty rather than resolved, but icon is resolved for every
            // filter.
            if (it.resource.isNotEmpty()) {
                it.resource = Index.instance.resolvePath(it.resource)
            }
            it.icon = Index.instance.resolvePath(it.icon)
        }
        return filterList.filters
    }
}
