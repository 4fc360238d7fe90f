/*
 * Converts each page of offers into list rows. Offers with couponId below -1 are dropped. An id of
 * -1 becomes a no-results row, and every other offer becomes an offer row wired to a switch
 * listener and two callbacks that emit on the view model's event flows. A divider is inserted
 * where suggested offers begin, and its header text is also stored in the view model as
 * emptyMessage. The converted page is then forwarded to the downstream collector.
 */
package com.norvitix.android.ui.activity.offers.offersr1.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.insertSeparators
import androidx.paging.map
import com.norvitix.android.R
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.OfferSr1UiState

internal class PagingFlowCollector(
    private val collector: FlowCollector<PagingData<OfferSr1UiState>>,
    private val viewModel: OfferSr1ViewModel
) : FlowCollector<PagingData<OfferModel>> {
    override suspend fun emit(value: PagingData<OfferModel>) {
        // For example, ids -2, -1 and 7 give no row, a no-results row, and an offer row, in that
        // order.
        val uiState = value
            .filter { it.couponId >= -1 }
            .map { offer ->
                when {
                    offer.couponId == -1 -> OfferSr1UiState.OfferSr1NoResultItemUiState(
                        viewModel.appContext.getString(R.string.write_review_select_restaurant_no_result_title),
                        viewModel.appContext.getString(R.string.write_review_select_restaurant_no_result_descrpition),
                        R.drawable.emptypage_poi
                    )

                    else -> OfferSr1UiState.OfferSr1OfferItemUiState(
                        viewModel.appContext,
                        offer,
                        AnimationSwitchListener(viewModel, offer),
                        {
                            // The callbacks launch in viewModelScope so the UI can call them
                            // without suspending.
                            viewModel.viewModelScope.launch {
                                viewModel._offerSelected.emit(offer)
                            }
                        },
                        {
                            // Besides the offer, the status event carries the two user flags read
                            // from saved state.
                            viewModel.viewModelScope.launch {
                                viewModel._offerStatus.emit(
                                    Triple(
                                        offer,
                                        viewModel.isNewUser,
                                        viewModel.isBizRegister,
                                    )
                                )
                            }
                        }
                    )
                }
            }
            .insertSeparators { before, after ->
                if (
                    (before == null || before is OfferSr1UiState.OfferSr1OfferItemUiState && !before.isSuggest) &&
                    after is OfferSr1UiState.OfferSr1OfferItemUiState && after.isSuggest
                ) {
                    // A divider goes before a suggested offer row when nothing precedes it or a
                    // non-suggested offer row does. If the list starts with suggestions, the "no
                    // results" header is used. If suggestions follow regular offers, the "less
                    // results" header is used. A no-results row before a suggestion gets no
                    // divider.
                    val headerRes = if (before == null) {
                        R.string.sr1_no_results_popular
                    } else {
                        R.string.sr1_less_results_popular
                    }
                    // The text is stored in the view model first, and the divider then reads it
                    // back from there.
                    viewModel.updateEmptyMessage(viewModel.appContext.getString(headerRes))
                    return@insertSeparators OfferSr1UiState.OfferSr1DividerItemUiState(viewModel.emptyMessage)
                }
                return@insertSeparators null
            }
        // The emit suspends until the downstream collector accepts the converted page.
        collector.emit(uiState)
    }
}
