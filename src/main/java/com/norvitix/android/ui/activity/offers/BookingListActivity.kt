/*
 * Shows booking offers in R.id.container, picking a bookmarked-only fragment or the general list
 * fragment from the "bookmarkedOnly" intent extra. gotoBookmarkedVoucher logs an analytics event,
 * then either sends a guest user to the login screen or relaunches this activity in bookmarked
 * mode. A successful login comes back through onActivityResult, which repeats that call.
 */
package com.norvitix.android.ui.activity.offers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.offers.voucher.VoucherListActivityViewModel
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.OfferTypeEnum
import unnamed.VoucherListDataBinding
import unnamed.AnalyticsTracker
class BookingListActivity : NorviTixSuperActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        val binding = VoucherListDataBinding.inflate(LayoutInflater.from(this))
        binding.viewModel = ViewModelProvider(this)[VoucherListActivityViewModel::class.java]
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // A launch without the extra defaults to false and shows the general list.
        val bookmarkedVouchers = intent.getBooleanExtra("bookmarkedOnly", false)

        if (bookmarkedVouchers) {
            supportFragmentManager.beginTransaction().replace(R.id.container, BookmarkedBookingListFragment().apply {
                arguments = intent.extras
            }).commit()
        } else {
            supportFragmentManager.beginTransaction().replace(R.id.container, BookingListFragment().apply {
                // Uses a new Bundle when the intent has no extras, then puts the booking offer
                // type as a string under "offerType".
                arguments = (intent?.extras ?: Bundle()).apply {
                    putString("offerType", OfferTypeEnum.BookingOffer.value().toString())
                }
            }).commit()
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == RESULT_OK) {
            gotoBookmarkedVoucher(null)
        }
    }

    fun gotoBookmarkedVoucher(v: View?) {
        // Any tracking exception is swallowed, so the navigation below always runs.
        try {
            val extraStr = "CityID:" + regionId + "; sr:bookingOfferSR1; bookmarkedOnly:true"
            AnalyticsTracker.getInstance().trackEvent(applicationContext, GAActionGroupEnum.CouponRelated.gaTagName, GAActionNameEnum.COUPONBOOKING.gaTagName, extraStr)
        } catch (e: Exception) {
        }
        // Guests are started for a result so that onActivityResult can retry once login returns
        // RESULT_OK.
        if (AuthStore.getIsGuest()) {
            startActivityForResult(Intent(this, ORLoginActivity::class.java), REQUEST_CODE_LOGIN)
        } else {
            val intent = Intent(this, BookingListActivity::class.java)
            intent.putExtra("bookmarkedOnly", true)
            startActivity(intent)
        }
    }

    companion object {
        /**
         * onActivityResult matches this code to recognise the login result.
         */
        const val REQUEST_CODE_LOGIN = 123
    }
}
