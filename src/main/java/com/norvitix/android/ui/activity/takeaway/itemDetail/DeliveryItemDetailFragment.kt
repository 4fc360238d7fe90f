package com.norvitix.android.ui.activity.takeaway.itemDetail

import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme
import unnamed.DeliveryViewModel
import unnamed.TakeAwayItemDetailViewModel

/**
 * Store-open and submit-button checks read the delivery info of the poi model held by
 * DeliveryViewModel.INSTANCE.
 */
class DeliveryItemDetailFragment : TakeAwayItemDetailFragment() {

    override val theme: TakeAwayTheme
        get() = TakeAwayTheme.Takeaway

    override val viewModel: TakeAwayItemDetailViewModel
        get() = deliveryViewModel

    val deliveryViewModel: TakeAwayItemDetailViewModel
        get() = DeliveryViewModel.INSTANCE

    override fun isValidStatus(status: Int): Boolean {
        return status != 10
    }

    override fun isStoreOpen(): Boolean {
        // A null deliveryInfo never equals 10, so the store counts as closed.
        return deliveryViewModel.poiModel.deliveryInfo?.status == 10
    }

    override fun updateSubmitButton() {
        // The button is refreshed only when both item and delivery info report status 10;
        // otherwise it keeps its current state.
        if (itemModel.status == 10 && deliveryViewModel.poiModel.deliveryInfo?.status == 10) {
            (activity as? TakeAwayItemDetailActivity)?.updateSubmitButton(countNumberOfShoppingCarItem() > 0)
        }
    }
}
