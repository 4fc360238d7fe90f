/*
 * Turns filter bar option models into UI items: the one subtype takes each field from a
 * FilterBarOptionModel and adds an isTaped flag that the model does not carry.
 */
package unnamed

import com.norvitix.android.network.models.FilterBarOptionModel

/**
 * The private constructor lets only classes nested in this declaration extend this sealed type.
 */
sealed class FilterBarUiItem private constructor() {

    /**
     * selected and isTaped are var, so changing them after creation also changes this data class's
     * equals and hashCode.
     */
    data class PremiumPoiSr1FilterBarItemUI(
        val name: String? = "",
        val searchKey: String = "",
        var selected: Boolean = false,
        val isEnabled: Boolean = true,
        val allowMultiSelect: Boolean = true,
        val options: MutableList<FilterBarOptionModel>? = null,
        val loginRequired: Boolean = false,
        val locationRequired: Boolean = false,
        var isTaped: Boolean = false
    ) {
        /**
         * isTaped is not passed, so it starts false; options refers to the model's own list, not a
         * copy.
         */
        constructor(filterBarModel: FilterBarOptionModel) : this(
            filterBarModel.name,
            filterBarModel.searchKey,
            filterBarModel.selected,
            filterBarModel.isEnabled,
            filterBarModel.allowMultiSelect,
            filterBarModel.options,
            filterBarModel.loginRequired,
            filterBarModel.locationRequired
        )

        /** Copies [item] field by field; isTaped keeps the value of [item]. */
        fun copyOf(item: PremiumPoiSr1FilterBarItemUI): PremiumPoiSr1FilterBarItemUI =
            item.copy(
                name = item.name,
                searchKey = item.searchKey,
                selected = item.selected,
                isEnabled = item.isEnabled,
                allowMultiSelect = item.allowMultiSelect,
                options = item.options,
                loginRequired = item.loginRequired,
                locationRequired = item.locationRequired
            )
    }

}
