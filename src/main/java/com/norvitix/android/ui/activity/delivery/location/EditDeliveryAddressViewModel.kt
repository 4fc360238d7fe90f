/*
 * Backs an address-editing screen: LiveData fields hold the selected address and the editable
 * line1, line2 and remarks text, while derived fields expose its line3 and whether line2 is
 * non-blank. loadSelectedAddressFields copies the selected address into the editable fields, and
 * saveAddress sends them with the region id to the delivery service on the IO dispatcher. Results
 * come back through isSaving, responseCode, exception and the saved-address callback.
 */
package com.norvitix.android.ui.activity.delivery.location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.models.SupportedDeliveryAddressModel
import com.norvitix.android.network.models.UpdateUserDeliveryAddressRequest
import com.norvitix.android.network.services.DeliveryService
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

class EditDeliveryAddressViewModel(
    private val deliveryService: DeliveryService?,
    private val regionId: Int,
    private val onChangeAddressListener: (address: SupportedDeliveryAddressModel) -> Unit,
    private val onSavedAddressListener: (address: SupportedDeliveryAddressModel) -> Unit
) : ViewModel() {

    val isAddressSelectable = MutableLiveData(false)
    val isSaving = MutableLiveData(false)
    val selectedAddress = MutableLiveData<SupportedDeliveryAddressModel>()
    val addressLine3 = selectedAddress.map { it?.line3 }
    val line1 = MutableLiveData("")
    val line2 = MutableLiveData("")
    val remarks = MutableLiveData("")
    /**
     * A mapped LiveData only updates while observed, so saveAddress sees null here and skips
     * saving unless the screen observes this field.
     */
    val isLine2Valid = line2.map { it?.isNotBlank() == true }
    val responseCode = MutableLiveData<Int>()
    val exception = MutableLiveData<Exception>()

    private val ioContext = Dispatchers.IO + CoroutineName("${javaClass.name}")
    private var savingJob: Job? = null

    fun loadSelectedAddressFields() {
        // With no selected address, all three editable fields are reset to empty strings.
        selectedAddress.value.let {
            line1.value = it?.line1 ?: ""
            line2.value = it?.line2 ?: ""
            remarks.value = it?.remarks ?: ""
        }
    }

    fun cancelSaving() {
        ioContext.cancelChildren()
        savingJob?.cancel()
    }

    fun selectAddress(address: SupportedDeliveryAddressModel) {
        // A null flag counts as not selectable, so the change listener is not called.
        if (isAddressSelectable.value == true) {
            onChangeAddressListener(address)
        }
    }

    fun saveAddress(address: SupportedDeliveryAddressModel): Boolean {
        // Both the skipped and the started save return true.
        if (isLine2Valid.value != true) return true

        val body = UpdateUserDeliveryAddressRequest(
            regionId = regionId,
            addressId = address.addressId,
            latitude = address.mapLatitude,
            longitude = address.mapLongitude,
            addressString = address.line3,
            line1 = line1.value,
            line2 = line2.value,
            remarks = remarks.value
        )
        savingJob = viewModelScope.launch {
            isSaving.value = true
            // Previous results are cleared before the request so observers do not react to a stale
            // code or error.
            responseCode.value = null
            exception.value = null
            // A thrown exception or a null service both leave response null, which suppresses the
            // saved callback.
            val response = try {
                withContext(ioContext) {
                    deliveryService?.updateUserDeliveryAddress(body)
                }
            } catch (ex: Exception) {
                Log.e("Save address error", ex)
                exception.postValue(ex)
                null
            }

            isSaving.value = false
            // A null code together with a response means the save succeeded
            val code = response?.code()?.takeUnless { it == HttpURLConnection.HTTP_OK }
            if (response != null && code == null) {
                // The listener gets the address with the edited fields applied, not the one passed
                // in.
                onSavedAddressListener(address.copy(
                    line1 = line1.value,
                    line2 = line2.value,
                    remarks = remarks.value))
            }
            // For example, HTTP 200 gives null here after the callback, 404 gives 404 with no
            // callback, and a failed request gives null.
            responseCode.value = code
        }
        return true
    }
}
