/*
 * Holds one filter layer's UI state: an OrPay filter button, biz and simple filter button lists,
 * and a price list.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonListUiState
import com.norvitix.android.ui.activity.search.filter.viewmodel.OrPayFilterButtonUiState

/**
 * Every field defaults to null, so a state can carry any subset of these parts.
 */
data class FilterLayerUiState(
    val orPayFilterButtonUiState: OrPayFilterButtonUiState? = null,
    val bizFilterButtonListUiState: FilterButtonListUiState? = null,
    val simpleFilterButtonListUiState: FilterButtonListUiState? = null,
    val filterPriceListUiState: FilterPriceListUiState? = null,
)
