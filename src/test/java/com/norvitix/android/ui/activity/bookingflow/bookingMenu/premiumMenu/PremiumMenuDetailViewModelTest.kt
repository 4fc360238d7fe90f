/*
 * Checks two view models, the premium menu detail one and the booking menu detail one, against a
 * menu parsed from JSON whose specialPriceInfo is null, and expects each to publish an empty badge
 * adapter. Each observer is attached with observeForever before the menu value is set, so the
 * adapter derived from that menu is captured when the value changes.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.app.Application
import com.google.gson.Gson
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MultiTypeAdapter

@RunWith(RobolectricTestRunner::class)
class PremiumMenuDetailViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun menuWithoutSpecialPricesShowsNoBadges() {
        // the server's answer for a menu that has no special prices
        val menu = Gson().fromJson("{\"bookingMenuId\":7,\"specialPriceInfo\":null}", BookingMenuModel::class.java)

        val premium = PremiumMenuDetailViewModel(app)
        var badges: MultiTypeAdapter? = null
        premium.priceItems.observeForever { badges = it }
        premium.menuData.value = menu
        // The !! needs the observer to have fired when the value was set; if no adapter was
        // published, it throws instead of comparing sizes.
        assertEquals(0, badges!!.adapterItemsSize)

        val detail = BookingMenuDetailViewModel(app)
        var detailBadges: MultiTypeAdapter? = null
        detail.specialPriceBadgesLiveData.observeForever { detailBadges = it }
        detail.bookingMenuLiveData.value = menu
        assertEquals(0, detailBadges!!.adapterItemsSize)
    }
}
