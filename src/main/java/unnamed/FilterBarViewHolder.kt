/*
 * Shows a row of three filter chips and opens a shared filter layer beneath it when a chip is
 * tapped. bind seeds the local selection once, draws each chip's text and style through
 * updateLabels and applyChipStyle, and wires the click handlers. A first tap on a chip records its
 * type in selectedType, opens the layer, runs onPreShow, waits 200 ms and then fills the layer
 * through applyAfterDelay. The layer's callbacks write back into selectedItems and selectedType
 * and redraw the chips. A second tap on the same chip either applies the current selection or
 * closes the layer.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.daltelor.R as CustomWidgetR
import com.norvitix.android.R
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.ui.activity.home.chart.eatwhere.fragment.HomeExploreEatWhereFilterLayerFragment
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.mpsdk.R as MpsdkR
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ViewStyleUtils.applyDrawableStyle

class FilterBarViewHolder(private val binding: FilterBarBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Type keys matched against SearchKeyInfo.type and selectedType, and passed to the layer
         * as the type to show; the popular key is matched against FilterBarOptionModel.filterId
         * instead.
         */
        private const val TYPE_DISTRICT = "109_109"
        private const val TYPE_CUISINE = "85_85"
        private const val TYPE_POPULAR = "110_110"

        @JvmStatic
        fun create(parent: ViewGroup): FilterBarViewHolder {
            // The binding is inflated without being attached, since RecyclerView adds the item
            // view itself.
            val binding = FilterBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // If the parent's context is not a LifecycleOwner, this cast gives null and the
            // binding gets no lifecycle owner.
            binding.lifecycleOwner = parent.context as? LifecycleOwner
            return FilterBarViewHolder(binding)
        }
    }

    /**
     * Null only until the first bind. After that this list, not the item's initialSelected, is the
     * selection this holder shows, and only the layer callback and the clear button change it.
     */
    private var selectedItems: List<SearchKeyInfo>? = null
    /**
     * Type key of the chip whose layer is open, or null when no layer is open. It decides both the
     * chip states and whether a tap opens or closes the layer.
     */
    private var selectedType: String? = null

    // state: 1 = this chip's layer is open, 2 = another layer is open and nothing selected here,
    // 3 = has a selection, 4 = has a selection while another layer is open, else idle
    private fun applyChipStyle(tv: TextView?, state: Int?) {
        // A missing view is ignored, so callers can pass any binding field.
        if (tv == null) return
        // States 1, 3 and 4 share the filled look and differ only in the arrow and the alpha.
        // State 2 and the default share the outlined look, and 2 is dimmed to 0.6.
        when (state) {
            3 -> {
                tv.alpha = 1.0f
                tv.applyDrawableStyle(
                    radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, tv.resources.displayMetrics).toDouble(),
                    backgroundColor = ContextCompat.getColor(tv.context, MpsdkR.color.bgy),
                    borderColor = ContextCompat.getColor(tv.context, MpsdkR.color.lgy)
                )
                tv.setTextColor(ContextCompat.getColor(tv.context, MpsdkR.color.w))
                tv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.explore_icon_filter_arrow_down_w,
                    0,
                )
            }

            4 -> {
                tv.alpha = 0.5f
                tv.applyDrawableStyle(
                    radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, tv.resources.displayMetrics).toDouble(),
                    backgroundColor = ContextCompat.getColor(tv.context, MpsdkR.color.bgy),
                    borderColor = ContextCompat.getColor(tv.context, MpsdkR.color.lgy)
                )
                tv.setTextColor(ContextCompat.getColor(tv.context, MpsdkR.color.w))
                tv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.explore_icon_filter_arrow_down_w,
                    0,
                )
            }

            1 -> {
                tv.alpha = 1.0f
                tv.applyDrawableStyle(
                    radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, tv.resources.displayMetrics).toDouble(),
                    backgroundColor = ContextCompat.getColor(tv.context, MpsdkR.color.bgy),
                    borderColor = ContextCompat.getColor(tv.context, MpsdkR.color.lgy)
                )
                tv.setTextColor(ContextCompat.getColor(tv.context, MpsdkR.color.w))
                tv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.explore_icon_filter_arrow_up_w,
                    0,
                )
            }

            2 -> {
                tv.alpha = 0.6f
                tv.applyDrawableStyle(
                    borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, binding.root.resources.displayMetrics).toDouble(),
                    radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, tv.resources.displayMetrics).toDouble(),
                    backgroundColor = ContextCompat.getColor(tv.context, MpsdkR.color.w),
                    pressedColor = ContextCompat.getColor(tv.context, MpsdkR.color.y),
                    borderColor = ContextCompat.getColor(tv.context, MpsdkR.color.lgy)
                )
                tv.setTextColor(ContextCompat.getColor(tv.context, MpsdkR.color.bgy))
                tv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.explore_icon_filter_arrow_down_bgy,
                    0
                )
            }

            else -> {
                tv.alpha = 1.0f
                tv.applyDrawableStyle(
                    borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, binding.root.resources.displayMetrics).toDouble(),
                    radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, tv.resources.displayMetrics).toDouble(),
                    backgroundColor = ContextCompat.getColor(tv.context, MpsdkR.color.w),
                    pressedColor = ContextCompat.getColor(tv.context, MpsdkR.color.y),
                    borderColor = ContextCompat.getColor(tv.context, MpsdkR.color.lgy)
                )
                tv.setTextColor(ContextCompat.getColor(tv.context, MpsdkR.color.bgy))
                tv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.explore_icon_filter_arrow_down_bgy,
                    0
                )
            }
        }

    }

    private fun updateLabels(options: List<FilterBarOptionModel>?, selected: List<SearchKeyInfo>, context: Context) {
        // The chip lists its selected entries in the reverse of their order in selected.
        val districtList = selected
            .filter { it.isSelect && it.type == TYPE_DISTRICT }
            .reversed()
        // With a selection, district gives 1 if its own layer is open, 4 if another layer is open,
        // and 3 otherwise. Without one, it gives 1, 2 or 0 in the same way. For example, a
        // district selection while the cuisine layer is open gives 4.
        val districtState = when {
            districtList.isNotEmpty() && selectedType == TYPE_DISTRICT -> 1
            districtList.isNotEmpty() && selectedType != null -> 4
            districtList.isNotEmpty() -> 3
            selectedType == TYPE_DISTRICT -> 1
            selectedType != null -> 2
            else -> 0
        }
        // Selected entries named A then B are shown as "B,A"; with none selected, the default chip
        // title is shown.
        val districtText = if (districtList.isNotEmpty()) {
            districtList.joinToString(",") { it.name }
        } else {
            context.getString(CustomWidgetR.string.filter_district)
        }
        binding.districtText.text = districtText
        applyChipStyle(binding.districtText, districtState)

        val cuisineList = selected
            .filter { it.isSelect && it.type == TYPE_CUISINE }
            .reversed()
        // An open cuisine layer always gives 1, whether or not anything is selected. Otherwise
        // another open layer gives 4 with a selection or 2 without one, and with no layer open the
        // result is 3 or 0.
        val cuisineState = when {
            selectedType == TYPE_CUISINE -> 1
            cuisineList.isNotEmpty() && selectedType != null -> 4
            cuisineList.isEmpty() && selectedType != null -> 2
            cuisineList.isNotEmpty() -> 3
            else -> 0
        }
        val cuisineText = if (cuisineList.isNotEmpty()) {
            cuisineList.joinToString(",") { it.name }
        } else {
            context.getString(CustomWidgetR.string.filter_cuisine)
        }
        binding.cuisineText.text = cuisineText
        applyChipStyle(binding.cuisineText, cuisineState)

        // A selection counts as popular when its search key appears among the popular filter's nested options
        val popularList = selected
            .filter { info ->
                info.isSelect && options != null && options.asSequence()
                    .filter { it.filterId == TYPE_POPULAR }
                    .mapNotNull { model -> model.options?.mapNotNull { it.options } }
                    .flatten()
                    .flatten()
                    .any { it.searchKey.contains(info.searchKey, true) }
            }
            .reversed()
        // If options is null, popularList is empty, so this chip can only be 1, 2 or 0. The branch
        // order is the same as for cuisine.
        val popularState = when {
            selectedType == TYPE_POPULAR -> 1
            popularList.isNotEmpty() && selectedType != null -> 4
            popularList.isEmpty() && selectedType != null -> 2
            popularList.isNotEmpty() -> 3
            else -> 0
        }
        val popularText = if (popularList.isNotEmpty()) {
            popularList.joinToString(",") { it.name }
        } else {
            context.getString(CustomWidgetR.string.quick_search_where_tips_popular)
        }
        binding.popularText.text = popularText
        applyChipStyle(binding.popularText, popularState)
    }

    /**
     * Later binds keep the local selection even if initialSelected changes. Listeners are set
     * again on every bind, so they capture the latest hierarchy.
     */
    fun bind(hierarchy: FilterBarItem.FilterState) {
        if (selectedItems == null) {
            selectedItems = hierarchy.initialSelected
        }
        val options = hierarchy.options
        val selected = selectedItems.orEmpty()
        val context = binding.root.context

        updateLabels(options, selected, context)

        // The layer is hosted in the child fragment manager of the first fragment of this
        // activity. Without one, the open and close paths below return early.
        val activityFromView = AppUtil.findActivityFromView(binding.root)

        val fragment = activityFromView?.supportFragmentManager?.fragments?.firstOrNull()
        binding.clearView.setOnClickListener { view ->
            onClearClick(hierarchy, view)
        }
        binding.districtText.setOnClickListener { view ->
            onDistrictClick(fragment, activityFromView, hierarchy, view)
        }
        binding.cuisineText.setOnClickListener { view ->
            onCuisineClick(fragment, activityFromView, hierarchy, view)
        }
        binding.popularText.setOnClickListener { view ->
            onPopularClick(fragment, activityFromView, hierarchy, view)
        }
    }

    private fun onClearClick(hierarchy: FilterBarItem.FilterState, view: View) {
        // Clearing empties selectedItems here and passes an empty list to onApply.
        selectedItems = emptyList()
        hierarchy.onApply(emptyList())
    }

    /**
     * Acts as a toggle keyed on selectedType. The first tap opens the layer for district. A
     * repeated tap applies the current selection, or closes the layer if there is nothing to
     * apply.
     */
    private fun onDistrictClick(fragment: Fragment?, activityFromView: AppCompatActivity?, hierarchy: FilterBarItem.FilterState, view: View) {
        if (selectedType != TYPE_DISTRICT) {
            // Without a host fragment nothing happens, and selectedType stays as it was.
            val childFragmentManager = fragment?.childFragmentManager ?: return
            HomeExploreEatWhereFilterLayerFragment.openLayer(childFragmentManager, true, false)
            // Set before the coroutine starts, so a second tap during the 200 ms wait takes the
            // else branch.
            selectedType = TYPE_DISTRICT
            // The wait runs in the activity's lifecycleScope, so it is cancelled if the activity
            // is destroyed.
            activityFromView!!.lifecycleScope.launch {
                hierarchy.onPreShow?.invoke()
                delay(200)
                applyAfterDelay(fragment, hierarchy, TYPE_DISTRICT)
            }
        } else {
            // list keeps only entries with isSelect set, but the check on the next line looks at
            // every entry for any of the three types. An empty selectedItems therefore leads to
            // the close branch.
            val list = selectedItems?.filter { it.isSelect }
            val hasDistrict = selectedItems?.any { it.type == TYPE_DISTRICT || it.type == TYPE_CUISINE || it.type == TYPE_POPULAR } == true
            if (list != null && hasDistrict) {
                hierarchy.onApply(list)
            } else {
                // notifyDismiss is false, so the state is reset here directly instead of through
                // the dismiss callback.
                HomeExploreEatWhereFilterLayerFragment.closeLayer(fragment?.childFragmentManager ?: return, notifyDismiss = false)
                selectedType = null
                updateLabels(hierarchy.options, selectedItems.orEmpty(), view.context)
            }
        }
    }

    /**
     * Same open-or-toggle flow as onDistrictClick, keyed on the cuisine type.
     */
    private fun onCuisineClick(fragment: Fragment?, activityFromView: AppCompatActivity?, hierarchy: FilterBarItem.FilterState, view: View) {
        if (selectedType != TYPE_CUISINE) {
            val childFragmentManager = fragment?.childFragmentManager ?: return
            HomeExploreEatWhereFilterLayerFragment.openLayer(childFragmentManager, true, false)
            selectedType = TYPE_CUISINE
            activityFromView!!.lifecycleScope.launch {
                hierarchy.onPreShow?.invoke()
                delay(200)
                applyAfterDelay(fragment, hierarchy, TYPE_CUISINE)
            }
        } else {
            val list = selectedItems?.filter { it.isSelect }
            val hasCuisine = selectedItems?.any { it.type == TYPE_DISTRICT || it.type == TYPE_CUISINE || it.type == TYPE_POPULAR } == true
            if (list != null && hasCuisine) {
                hierarchy.onApply(list)
            } else {
                HomeExploreEatWhereFilterLayerFragment.closeLayer(fragment?.childFragmentManager ?: return, notifyDismiss = false)
                selectedType = null
                updateLabels(hierarchy.options, selectedItems.orEmpty(), view.context)
            }
        }
    }

    /**
     * Same open-or-toggle flow as onDistrictClick, keyed on the popular type.
     */
    private fun onPopularClick(fragment: Fragment?, activityFromView: AppCompatActivity?, hierarchy: FilterBarItem.FilterState, view: View) {
        if (selectedType != TYPE_POPULAR) {
            val childFragmentManager = fragment?.childFragmentManager ?: return
            HomeExploreEatWhereFilterLayerFragment.openLayer(childFragmentManager, true, false)
            selectedType = TYPE_POPULAR
            activityFromView!!.lifecycleScope.launch {
                hierarchy.onPreShow?.invoke()
                delay(200)
                applyAfterDelay(fragment, hierarchy, TYPE_POPULAR)
            }
        } else {
            val list = selectedItems?.filter { it.isSelect }
            val hasPopular = selectedItems?.any { it.type == TYPE_DISTRICT || it.type == TYPE_CUISINE || it.type == TYPE_POPULAR } == true
            if (list != null && hasPopular) {
                hierarchy.onApply(list)
            } else {
                HomeExploreEatWhereFilterLayerFragment.closeLayer(fragment?.childFragmentManager ?: return, notifyDismiss = false)
                selectedType = null
                updateLabels(hierarchy.options, selectedItems.orEmpty(), view.context)
            }
        }
    }

    /**
     * Runs after the 200 ms wait. It redraws the chips now that selectedType is set, so the tapped
     * chip shows state 1 and the others show 2 or 4. It then fills the layer with copies of the
     * option and landmark lists.
     */
    private fun applyAfterDelay(fragment: Fragment, hierarchy: FilterBarItem.FilterState, type: String) {
        val location = IntArray(2)
        // location[1] is the bar's top edge in window pixels. A top of 300 and a height of 120
        // place the layer at 420.
        binding.root.getLocationInWindow(location)
        val options = hierarchy.options
        val ss = selectedItems.orEmpty()
        val context = binding.root.context
        updateLabels(options, ss, context)
        // This is the same fragment manager that openLayer used, so the content goes into the
        // layer that is already open.
        val childFragmentManager = fragment.childFragmentManager
        // The layer is anchored just below this bar
        HomeExploreEatWhereFilterLayerFragment.showFilterLayer(
            childFragmentManager,
            selectedItems,
            hierarchy.options?.let { ArrayList(it) } ?: ArrayList(),
            hierarchy.landmarks?.let { ArrayList(it) },
            hierarchy.districtLandmarks,
            hierarchy.cuisines,
            hierarchy.dishes,
            0,
            type,
            hierarchy.selectedCount?.invoke() ?: 0,
            location[1] + binding.root.height,
            true,
            null,
            hierarchy.onApply,
            { item ->
                selectedItems = item
                // Each change made in the layer replaces the local selection and redraws all three
                // chips from it.
                updateLabels(hierarchy.options, item, binding.root.context)
            },
            {
                // Runs when the layer is dismissed. Clearing selectedType returns the chips to
                // state 3 or 0, and the next tap opens a layer again.
                selectedType = null
                updateLabels(hierarchy.options, selectedItems.orEmpty(), binding.root.context)
            }
        )
    }
}
