package unnamed

import com.norvitix.android.network.models.FilterBarOptionModel

/** One option of the SR1 filter bar: shown selected while its key is searched or its layer is open. */
data class Sr1FilterItem(
    val option: FilterBarOptionModel,
    val isSelected: Boolean,
    val onClick: () -> Unit,
)
