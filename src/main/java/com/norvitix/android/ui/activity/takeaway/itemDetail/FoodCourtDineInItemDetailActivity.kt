package com.norvitix.android.ui.activity.takeaway.itemDetail

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.norvitix.android.R
import com.norvitix.android.ui.activity.emenu.fragment.EMenuItemDetailFragment
import unnamed.PointsAnimationManager
import unnamed.TakeAwayItemDetailViewModel

class FoodCourtDineInItemDetailActivity : TakeAwayItemDetailActivity() {

    /**
     * The getter has no backing field, so every read builds a new fragment instance.
     */
    override val fragment: EMenuItemDetailFragment?
        get() = FoodCourtDineInItemDetailFragment()

    override val viewModel: TakeAwayItemDetailViewModel
        get() = PointsAnimationManager.getInstance()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Dine-in replaces the order button background with its own drawable. This runs after the
        // base setup, so the base drawable is not the final one.
        mOrderView.background = ContextCompat.getDrawable(this, R.drawable.dinein_basket_btn_bg)
    }

    override fun onRequestError(requestId: Int, message: String?) {
        super.onRequestError(requestId, message)
    }
}
