/*
 * UI state holding the price ranges offered for filtering.
 */
package unnamed

import com.norvitix.android.network.models.CountryModel

data class FilterPriceListUiState(
    val priceList: List<CountryModel.PriceRange>
)
