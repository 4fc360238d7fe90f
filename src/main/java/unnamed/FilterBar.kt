package unnamed

import com.norvitix.android.network.models.FilterBarOptionModel

/** The filter bar's entries. */
class FilterBar {
    /**
     * One chip of a filter bar: its name and key, whether it is on, the filter it stands for, the
     * state the bar shows it in, and its tap. (FilterBarItem alone is the filter-bar row of a list.)
     */
    data class FilterBarItem(
        val name: String,
        val searchKey: String,
        val isSelected: Boolean,
        val filterId: String = "",
        val state: Int = 0,
        val isSpecial: Boolean = false,
        val action: () -> Unit = {},
    ) {
        /** The chip of a filter bar option, on while the option is selected. */
        constructor(option: FilterBarOptionModel) : this(option.name, option.searchKey, option.selected, option.filterId)
    }
}
