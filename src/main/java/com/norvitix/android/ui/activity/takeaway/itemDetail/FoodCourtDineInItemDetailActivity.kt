/*
 * Item detail activity for food-court dine-in orders. It differs from its base only in creating
 * the dine-in detail fragment and giving the basket bar a dine-in background.
 */
package com.norvitix.android.ui.activity.takeaway.itemDetail

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.norvitix.android.R
import com.norvitix.android.ui.activity.emenu.fragment.EMenuItemDetailFragment
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager
import unnamed.TakeAwayBasketManager

class FoodCourtDineInItemDetailActivity : TakeAwayItemDetailActivity() {

    override fun createItemDetailFragment(): EMenuItemDetailFragment = FoodCourtDineInItemDetailFragment()

    /**
     * The getter fetches the DineInBasketManager singleton on each read.
     */
    val viewModel: TakeAwayBasketManager
        get() = DineInBasketManager.getInstance()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // This runs after super.initView, so the dine-in drawable replaces any background the base
        // setup gave basketBar.
        basketBar.background = ContextCompat.getDrawable(this, R.drawable.dinein_basket_btn_bg)
    }

    override fun loadItemDetail(requestId: Int, message: String?) {
        // The override only delegates, so loading behaves exactly as in the base activity.
        super.loadItemDetail(requestId, message)
    }
}
