/*
 * Turns an address lookup response into location bar updates and a delivery-location-changed
 * callback on the fragment. On success the first returned item is stored in OrderManager and its
 * text is shown in the picker. An empty result, a failure or a city-out-of-range error each map to
 * their own DeliveryLocationChangedMode. Every path does nothing once the fragment is no longer
 * active.
 */
package com.norvitix.android.ui.activity.sr1.list

import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.foodpanda.AddressesModel
import com.norvitix.android.ui.enums.DeliveryLocationChangedMode
import unnamed.OrderManager

class AddressResponseHandler(
    private val fragment: Sr1FilterBarBaseFragment,
    private val skipCallback: Boolean
) : IResponseHandler<AddressesModel> {
    override fun onSuccess(requestCode: Int, statusCode: Int, headers: ByteArray?, responseObject: AddressesModel?) {
        handleSuccess(requestCode, statusCode, headers, responseObject)
    }

    override fun onFailure(requestCode: Int, statusCode: Int, exception: Exception?, exceptionResponse: AddressesModel?) {
        handleFailure(requestCode, statusCode, exception, exceptionResponse)
    }

    fun handleSuccess(requestCode: Int, statusCode: Int, headers: ByteArray?, model: AddressesModel?) {
        // Responses that arrive after the fragment stops being active are dropped, so no views are
        // touched.
        if (!fragment.isActive) return

        // Only the first item is used; a null model, data or items, or an empty list, all give
        // null here.
        val address = model?.data?.items?.firstOrNull()

        if (address == null) {
            showDeliveryUndeliverable(requestCode)
            return
        }

        // The address is stored before the text check, so it is set on both branches below.
        OrderManager.getInstance().setAddress(address)
        val hasFormattedAddress = !address.formatted_address.isNullOrBlank()

        if (hasFormattedAddress) {
            fragment.updateLocationBar(false)
            fragment.filterBinding?.pickerText?.text = address.formatted_address

            // skipCallback only suppresses the callback on this branch; the "Your location" branch
            // below always calls it.
            if (!skipCallback) {
                fragment.onDeliveryLocationChanged(address, DeliveryLocationChangedMode.AddressDeliverable, requestCode)
            }
        } else {
            // show "Your location"
            address.formatted_address = fragment.getString(R.string.uber_your_location)
            fragment.updateLocationBar(false)
            fragment.filterBinding?.pickerText?.text = address.formatted_address
            fragment.onDeliveryLocationChanged(address, DeliveryLocationChangedMode.AddressDeliverable, requestCode)
        }
    }

    fun handleFailure(requestCode: Int, statusCode: Int, exception: Exception?, model: AddressesModel?) {
        if (!fragment.isActive) return

        // Failures pass true to updateLocationBar, like the undeliverable case, while success
        // passes false.
        fragment.updateLocationBar(true)
        val exceptionType = model?.data?.exception_type
        // Only this exact exception_type string selects CityOutOfRange; any other value, or a null
        // model, reports NetWorkError.
        if(exceptionType == "ApiCityOutOfRangeException") {
            fragment.onDeliveryLocationChanged(null, DeliveryLocationChangedMode.CityOutOfRange, requestCode)
        }else{
            fragment.onDeliveryLocationChanged(null, DeliveryLocationChangedMode.NetWorkError, requestCode)
        }
    }

    fun showDeliveryUndeliverable(requestCode: Int) {
        fragment.updateLocationBar(true)
        fragment.onDeliveryLocationChanged(null, DeliveryLocationChangedMode.AddressUndeliverable, requestCode)
    }
}
