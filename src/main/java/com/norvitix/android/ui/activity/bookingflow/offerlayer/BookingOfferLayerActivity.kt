/*
 * Inflates the data-bound offer layer layout and binds the activity-scoped
 * BookingOfferLayerViewModel to it. Each errorCode the view model emits goes to
 * BookingOfferLayerErrorHandler. Then BookingOfferLayerFragment is placed in the container with
 * the launch extras.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import unnamed.ActivityBookingOfferLayerBinding

/**
 * Hosts the offer layer: the booking form opens it by class name, and its fragment shares this
 * activity's BookingOfferLayerViewModel.
 */
class BookingOfferLayerActivity : NorviTixSuperActivity() {

    lateinit var binding: ActivityBookingOfferLayerBinding

    override fun initView(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_offer_layer)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh as the
        // view model's values change.
        binding.lifecycleOwner = this
        val viewModel = ViewModelProvider(this).get(BookingOfferLayerViewModel::class.java)
        binding.viewModel = viewModel
        val errorHandler = BookingOfferLayerErrorHandler(this)
        viewModel.errorCode.observe(this) { errorHandler(it) }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, BookingOfferLayerFragment.newInstance(intent.extras))
            .commitAllowingStateLoss()
    }
}
