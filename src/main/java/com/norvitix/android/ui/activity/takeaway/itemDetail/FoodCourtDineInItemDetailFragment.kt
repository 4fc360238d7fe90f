package com.norvitix.android.ui.activity.takeaway.itemDetail

import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme
import unnamed.PointsAnimationManager
import unnamed.TakeAwayItemDetailViewModel

class FoodCourtDineInItemDetailFragment : TakeAwayItemDetailFragment() {

    override val theme: TakeAwayTheme
        get() = TakeAwayTheme.Dinein

    override val viewModel: TakeAwayItemDetailViewModel
        get() = dineInViewModel

    /**
     * Dine-in state comes from the PointsAnimationManager singleton, not the delivery or takeaway
     * one.
     */
    val dineInViewModel: TakeAwayItemDetailViewModel
        get() = PointsAnimationManager.getInstance()

    override fun isValidStatus(status: Int): Boolean {
        return status != 10
    }

    override fun isStoreOpen(): Boolean {
        // A null poiModel or takeAwayInfo makes the store count as closed.
        return dineInViewModel.poiModel?.takeAwayInfo?.status == 10
    }

    override fun updateSubmitButton() {
        // The button is refreshed only when both the item and the store's takeaway info report
        // status 10.
        if (itemModel.status == 10 && dineInViewModel.poiModel?.takeAwayInfo?.status == 10)
            (activity as? TakeAwayItemDetailActivity)?.updateSubmitButton(countNumberOfShoppingCarItem() > 0)
    }
}
