/*
 * Hosts the price-tier screen for one booking menu: initView reads the menu model and flags from
 * the intent, loads them into the view model bound to the layout, and places the tier-list
 * fragment built from the same extras. Tapping book opens BookingMenuListActivity with selection
 * details from this activity's intent and the chosen menu.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuListActivity
import java.io.Serializable
import unnamed.ActivityMenuPriceTierBinding

class BookingMenuPriceTierListActivity : NorviTixSuperActivity() {

    companion object {
        const val EXTRA_BOOKING_MENU_MODEL = "bookingMenuModel"
        const val EXTRA_IS_SHOW_BUTTON = "is_show_button"
        const val EXTRA_MENU_STATUS_INACTIVE = "menu_status_inactive"
    }

    private lateinit var binding: ActivityMenuPriceTierBinding

    override fun initTitleBar() {
        super.initTitleBar()
        // The close icon replaces the default navigation icon, and the toolbar title is cleared.
        toolbar.setNavigationIcon(R.drawable.common_close)
        title = ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_menu_price_tier)
        val priceTierLisViewModel =
            ViewModelProvider(this).get(BookingMenuPriceTierLisViewModel::class.java)
        // regionId is set before bookingMenu because the priceTierList mapping reads it when it
        // runs.
        priceTierLisViewModel.regionId = mRegionID
        val bookingMenuModel = intent.getParcelableExtra<BookingMenuModel?>(EXTRA_BOOKING_MENU_MODEL)
        priceTierLisViewModel.bookingMenu.value = bookingMenuModel
        // Missing extras default to showing the button and to an active menu status.
        priceTierLisViewModel.isShowButton.value = intent.getBooleanExtra(EXTRA_IS_SHOW_BUTTON, true)
        priceTierLisViewModel.menuStatusInactive.value = intent.getBooleanExtra(EXTRA_MENU_STATUS_INACTIVE, false)
        priceTierLisViewModel.bookClickListener = View.OnClickListener {
            openBookingMenuList(bookingMenuModel, it)
        }
        binding.viewModel = priceTierLisViewModel
        // Without a lifecycle owner the binding would not observe the view model's LiveData
        // values.
        binding.lifecycleOwner = this

        // commitAllowingStateLoss lets the transaction go through even if the activity state was
        // already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, BookingMenuPriceTierLisFragment.newInstance(intent.extras))
            .commitAllowingStateLoss()
    }

    private fun openBookingMenuList(
        model: BookingMenuModel?,
        view: View?
    ) {
        // The POI model, booking date and time slot come from this activity's own intent, period
        // and bookingMenuId come from the model, and seat falls back to 2 when absent.
        val intent = Intent(this@BookingMenuPriceTierListActivity, BookingMenuListActivity::class.java)
        intent.putExtra(
            "EXTRA_POI_MODEL",
            this@BookingMenuPriceTierListActivity.intent.getParcelableExtra<Parcelable>("EXTRA_POI_MODEL")
        )
        intent.putExtra(
            "bookingDate",
            this@BookingMenuPriceTierListActivity.intent.getStringExtra("bookingDate")
        )
        intent.putExtra(
            "timeSlot",
            this@BookingMenuPriceTierListActivity.intent.getStringExtra("timeSlot")
        )
        intent.putExtra(
            "period",
            model?.period as Serializable?
        )
        intent.putExtra(
            "seat",
            this@BookingMenuPriceTierListActivity.intent.getIntExtra("seat", 2)
        )
        intent.putExtra(
            "bookingMenuId",
            model?.bookingMenuId as Serializable?
        )
        this@BookingMenuPriceTierListActivity.startActivity(intent)
    }
}
