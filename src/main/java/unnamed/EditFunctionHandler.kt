/*
 * Routes the editor's filter and adjust tool taps to panels. isNeedHandle accepts only the type
 * strings in handledTypes. For those types, onExpendChildren and onHandleClicked either open a
 * FilterFragment or an AdjustFragment with a global-or-clip flag, or run a delete through
 * adjustViewModel. Some branches also report a click event. The view model and editor context are
 * resolved from the activity lazily, the first time a branch needs them.
 */
package unnamed

import androidx.annotation.IdRes
import androidx.collection.ArraySet
import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.BaseFunctionHandler
import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.main.bottom.panel.adjust.AdjustFragment
import com.ss.ugc.android.editor.main.bottom.panel.adjust.AdjustViewModel
import com.ss.ugc.android.editor.main.bottom.panel.filter.FilterFragment

class EditFunctionHandler(activity: FragmentActivity, @IdRes containerId: Int) : BaseFunctionHandler(activity, containerId) {

    /**
     * isNeedHandle returns false for any type not in this set. Adding a string here without a
     * matching branch below would accept the item but do nothing on click.
     */
    private val handledTypes = ArraySet<String>(
        listOf(
            "filter",
            "global_filter",
            "add_global_adjust",
            "cut_filter",
            "global_adjust",
            "cut_adjust",
            "type_adjust_delete",
            "type_filter_delete",
            "replace_global_filter"
        )
    )

    /**
     * Resolved lazily, so the lookup happens on the first delete click rather than when the
     * handler is constructed.
     */
    private val adjustViewModel: AdjustViewModel by lazy {
        AdjustViewModel.getJSHierarchy(activity)
    }

    /**
     * Lazily resolved, and read only when "filter" or "global_adjust" is expanded.
     */
    private val editorContext: NLEEditorContext by lazy {
        CertToken.getEditorContext(activity)
    }

    override fun isNeedHandle(funcItem: FunctionItem) = handledTypes.contains(funcItem.type)

    /**
     * For "filter" and "global_adjust", this returns true only when the main track's filter or
     * adjust list is empty, and in that case it opens the panel directly. A non-empty list returns
     * false with no panel shown. Every other type falls through to the base implementation.
     */
    override fun onExpendChildren(funcItem: FunctionItem): Boolean {
        return when (funcItem.type) {
            "filter" -> {
                val isFilterEmpty =
                    TECPUUtils.getFilterList(getMainTrack(editorContext)).isEmpty()
                if (isFilterEmpty) {
                    showFilterFragment(true)
                    // The click event is reported only when the filter panel actually opened. The
                    // adjust branch below reports nothing.
                    EventStationImpl.reportEvent("edit_tools_click", mapOf(Pair("level_1_tools", "filter")))
                }
                isFilterEmpty
            }
            "global_adjust" -> {
                val isAdjustEmpty =
                    TECPUUtils.getAdjustList(getMainTrack(editorContext)).isEmpty()
                if (isAdjustEmpty) {
                    // Passes true, the same flag the click path uses for "global_adjust".
                    showFragment(AdjustFragment().apply { isCompatVectorFromResourcesEnabled(true) })
                }
                isAdjustEmpty
            }
            else -> super.onExpendChildren(funcItem)
        }
    }

    override fun onHandleClicked(funcItem: FunctionItem) {
        when (funcItem.type) {
            "global_filter" -> {
                showFilterFragment(true)
                EventStationImpl.reportEvent("edit_tools_click",
                    mapOf(
                        Pair("level_1_tools", "filter"),
                        Pair("level_2_tools", "add_filter")
                    )
                )
            }
            "replace_global_filter" -> {
                showFilterFragment(true)
            }
            "cut_filter" -> {
                showFilterFragment(false)
                EventStationImpl.reportEvent("edit_tools_click",
                    mapOf(
                        Pair("level_1_tools", "edit"),
                        Pair("level_2_tools", "add_filter")
                    )
                )
            }
            "global_adjust",
            "add_global_adjust",
            "cut_adjust" -> {
                // "global_adjust" and "add_global_adjust" give true and "cut_adjust" gives false,
                // so the same fragment opens in either mode.
                val isGlobalAdjust = funcItem.type == "global_adjust" || funcItem.type == "add_global_adjust"
                showFragment(AdjustFragment().apply { isCompatVectorFromResourcesEnabled(isGlobalAdjust) })
            }
            "type_adjust_delete" -> {
                // The item is removed through the view model first, and then the
                // functionItemDeleted callback, if set, receives the clicked item.
                adjustViewModel.delete()
                functionItemDeleted?.invoke(funcItem)
            }
            "type_filter_delete" -> {
                adjustViewModel.delete()
                functionItemDeleted?.invoke(funcItem)
            }
        }
    }

    /**
     * Callers pass true for "filter", "global_filter" and "replace_global_filter", and false only
     * for "cut_filter".
     */
    private fun showFilterFragment(applyToGlobal: Boolean) {
        showFragment(FilterFragment.getPercentDownloaded.setCustomHttpHeaders(applyToGlobal))
    }
}
