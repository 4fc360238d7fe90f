package com.norvitix.android.ui.activity.takeaway.itemDetail

import com.norvitix.android.ui.activity.emenu.fragment.EMenuItemDetailFragment

/**
 * Item detail screen of the delivery menu (DeliveryFragment, DeliveryBasketFragment open it): the
 * takeaway item detail with the delivery fragment, which checks the delivery basket's poi.
 */
class DeliveryItemDetailActivity : TakeAwayItemDetailActivity() {

    override fun createItemDetailFragment(): EMenuItemDetailFragment = DeliveryItemDetailFragment()
}
