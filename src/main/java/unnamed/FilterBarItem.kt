package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norvitix.android.R
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem

/**
 * The filter-bar row of the OR-pay theme list (OrPayThemeListFragment.addFilterBar): a filter
 * button that opens the filter screen, with the nearby ("95_95") option's count beside it while
 * above 0, then one chip per option. A chip carries its option as tag and is selected while the
 * option is, which is what the fragment's click handler reads. visibility is VISIBLE when the
 * banner sits above the bar and GONE when the carousel follows it; the row's layout has no view
 * known to take it, so it is only kept.
 */
class FilterBarItem(
    private val nearbyCount: Int,
    private val options: List<FilterBarOptionModel>?,
    private val openFilter: () -> Unit,
    private val onOptionClick: View.OnClickListener,
    val visibility: Int,
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun getLayoutId() = R.layout.layout_or_pay_theme_list_filter_category_view_item

    override fun onCreateViewHolder(view: View) = NorviTixRecyclerViewHolder(view)

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        val row = holder.itemView as ViewGroup
        val context = row.context
        // Rebuilt on every bind, so a recycled row shows this bar's options only.
        row.removeAllViews()
        row.addView(TextView(context).apply {
            text = context.getString(R.string.button_filter_sort) + if (nearbyCount > 0) " $nearbyCount" else ""
            setOnClickListener { openFilter() }
        })
        options?.forEach { option ->
            row.addView(TextView(context).apply {
                text = option.name
                tag = option
                isSelected = option.selected
                setOnClickListener(onOptionClick)
            })
        }
    }
}
