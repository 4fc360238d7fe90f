package unnamed

import com.norvitix.android.network.models.FilterBarOptionModel

/** The premium list's filter bar: one group (chip) for each filter bar option of the response. */
class FilterGroupItems {
    /**
     * One chip and the options of its pop-up. key is the chip's title (the view model finds a group
     * by it). For a chip without options, isExpanded is whether the chip is switched on.
     */
    data class FilterGroupModel(
        val title: String,
        val key: String?,
        val searchKey: String,
        var isSelected: Boolean,
        var isExpanded: Boolean = false,
        val singleChoice: Boolean? = null,
        val isClickable: Boolean = true,
        val isLoginRequired: Boolean = false,
        val options: List<FilterBarOptionModel>? = null,
    ) {
        constructor(option: FilterBarOptionModel) : this(
            option.name, option.name, option.searchKey, option.selected,
            singleChoice = !option.allowMultiSelect, isClickable = option.isEnabled,
            isLoginRequired = option.loginRequired, options = option.options,
        )

        /** Groups whose selection goes into the search parameters: those with options, and switched-on chips. */
        val isParamBased: Boolean?
            get() = !options.isNullOrEmpty() || isExpanded

        /** A copy of [other] with copies of its options, so selecting in the copy leaves [other] as it was. */
        fun copy(other: FilterGroupModel): FilterGroupModel = other.copy(options = other.options?.map { it.copy() })
    }
}
