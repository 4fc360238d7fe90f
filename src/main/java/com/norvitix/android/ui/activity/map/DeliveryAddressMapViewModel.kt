/*
 * Holds the state for a map screen that lists the delivery addresses a region supports, as
 * LiveData that the map, the list adapter and the bottom sheet observe. loadSupportedAddresses
 * requests one optional GPS fix, then queries DeliveryService, and stores the body, the status
 * code or the exception; markers, the adapter, the highlighted remark, the selected index and the
 * empty state are all derived from that response. The selection is driven either by a marker click
 * (selectedDeliveryId) or by the adapter setting selectedAddress. Background work runs in
 * ioContext, so cancelPendingRequests can stop it.
 */
package com.norvitix.android.ui.activity.map

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.location.GpsManagerBase
import com.norvitix.android.location.NorviTixLocation
import com.norvitix.android.network.models.GeoModel
import com.norvitix.android.network.models.SupportedDeliveryAddressModel
import com.norvitix.android.network.models.SupportedDeliveryAddressResponse
import com.norvitix.android.network.services.DeliveryService
import com.belritec.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.MapBindingAdapter.MapMarkerModel
import com.norvitix.mpsdk.utils.databinding.combineWith

/**
 * A ViewModel of the map which shows a list of [SupportedDeliveryAddressModel]s.
 */
class DeliveryAddressMapViewModel(
    private val poiId: Int?,
    private val gpsManager: GpsManagerBase?,
    private val deliveryService: DeliveryService?,
    private val regionId: Int,
    private val hierarchy: DeliveryAddressMapFragment.DeliveryAddressMapListener,
    bindEmptyView: () -> Unit
) : EmptyDeliveryAddressViewModel(bindEmptyView) {
    /**
     * Set only by marker clicks; it feeds mergedId, where a non-null value wins over
     * selectedAddress.
     */
    private val selectedDeliveryId = MutableLiveData<Int?>()
    val selectedAddress = MutableLiveData<SupportedDeliveryAddressModel>()
    /**
     * Exposes only the id of the chosen address, or null when the address is null.
     */
    val mappedDeliveryId = selectedAddress.map { it?.deliveryLocationId }
    /**
     * The single source for markers, adapter, remark, selectedIndex and the empty state; null
     * before any load or after a failure.
     */
    private val responseLiveData = MutableLiveData<SupportedDeliveryAddressResponse?>()
    /**
     * A LiveData of selected [deliveryLocationId] which allows setting by user interactions,
     * or will be decided by [selectedAddress] when being set directly.
     *
     * @see [onMarkerClick]
     */
    private val mergedId = selectedDeliveryId.combineWith(selectedAddress) { deliveryId, address ->
        if (deliveryId != null) deliveryId
        else address?.deliveryLocationId
    }
    /**
     * A LiveData of index of current selected [SupportedDeliveryAddressModel]
     */
    val selectedIndex = mergedId.combineWith(responseLiveData) { id, response ->
        if (id == null || response == null) null
        else response.results?.indexOfFirst { it.deliveryLocationId == id }
    }

    /**
     * A LiveData of loading state
     */
    val loadingState = MutableLiveData<Boolean>(true)

    /**
     * A LiveData of the [DeliveryAddressAdapter] for the loaded addresses,
     * or null when there are none
     */
    val adapterData = responseLiveData.map { response ->
        if (response == null || response.results.isNullOrEmpty()) null
        else DeliveryAddressAdapter(response, selectedAddress, selectedDeliveryId, hierarchy)
    }
    /**
     * A LiveData containing the list of [MapMarkerModel]
     */
    val markers = responseLiveData.map { response ->
        response?.results?.takeIf { it.isNotEmpty() }?.map { address ->
            MapMarkerModel(
                address.deliveryLocationId,
                address.mapLatitude,
                address.mapLongitude,
                R.drawable.map_pointer_devloc,
                R.drawable.map_pointer_currentselected,
                R.drawable.map_pointer_selected
            )
        }
    }
    /**
     * True only once loading has finished and there are no results, e.g. loading=false with
     * results=[] gives true, and loading=true gives false whatever the response holds.
     */
    val loadingEmptyState = loadingState.combineWith(responseLiveData) { isLoading, response ->
        isLoading != true && response?.results.isNullOrEmpty()
    }

    /**
     * A LiveData of the current location, posted by [locateMe]
     */
    val currentLocation = MutableLiveData<GeoModel?>()

    /**
     * Set to null on HTTP 200 and to the raw code otherwise; together with error it feeds
     * statusOrError.
     */
    private val statusCode = MutableLiveData<Int?>()
    private val error = MutableLiveData<Exception?>()

    // -1 stands for a failure without a response code
    val statusOrError = statusCode.combineWith(error) { code, e ->
        if (code != null) code
        else if (e != null) -1
        else null
    }

    /**
     * Resizes the address list with the sheet: when collapsed, a MATCH_PARENT list shrinks to
     * peekHeight minus the indicator height (peek 400, indicator 24 gives 376); in any other state
     * it goes back to MATCH_PARENT.
     */
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Weak references cache the findViewById results without keeping the sheet's views alive
        // after they are gone.
        private var listRef: WeakReference<View>? = null
        private var indicatorRef: WeakReference<View>? = null

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            val list = listRef?.get() ?: bottomSheet.findViewById<View>(R.id.list_delivery_address)?.also {
                listRef = WeakReference(it)
            }
            val indicator = indicatorRef?.get() ?: bottomSheet.findViewById<View>(R.id.img_indicator)?.also {
                indicatorRef = WeakReference(it)
            }
            val params = list?.layoutParams
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                // If the list is already shrunk or missing, it returns early so layoutParams is
                // not reassigned.
                if (params != null && params.height == ViewGroup.LayoutParams.MATCH_PARENT)
                    try {
                        // BottomSheetBehavior.from throws when the view has no
                        // BottomSheetBehavior, hence the catch; on failure the height stays
                        // MATCH_PARENT but the params are still reassigned.
                        params.height = BottomSheetBehavior.from(bottomSheet).peekHeight - (indicator?.height ?: 0)
                    } catch (e: java.lang.Exception) {
                        Log.e("Error on change peek height", e)
                    }
                else return
            } else {
                // Skips reassigning layoutParams when the list already fills the sheet, avoiding a
                // needless relayout.
                if (params != null && params.height == ViewGroup.LayoutParams.MATCH_PARENT) return
                params?.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Reassigning the params object makes the view request a new layout with the changed
            // height.
            list?.layoutParams = params
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Rebuilt each time a response arrives; null until there is one.
     */
    var remark = responseLiveData.map {
        if (it != null) buildHighlightedRemark(it)
        else null
    }

    /**
     * The SupervisorJob stops one failing child from cancelling its siblings, and it lets
     * cancelPendingRequests cancel every coroutine run in this context.
     */
    private val ioContext = Dispatchers.IO + CoroutineName(this::class.java.name) + SupervisorJob()

    /**
     * Appends the remark and styles the first occurrence of deliveryTime in it, e.g. the remark
     * "Delivered by 18:00 daily" with the time "18:00" gets a span from 13 to 18. With no remark,
     * an empty builder is returned; if the time is absent, the text stays unstyled.
     */
    private fun buildHighlightedRemark(response: SupportedDeliveryAddressResponse?): SpannableStringBuilder {
        val remarkStyle = SpannableStringBuilder()
        if (response == null || response.deliveryRemark.isNullOrEmpty()) return remarkStyle
        remarkStyle.append(response.deliveryRemark)
        if (!response.deliveryTime.isNullOrEmpty() && response.deliveryRemark?.indexOf(response.deliveryTime) != -1)
            remarkStyle.setSpan(
                TextAppearanceSpan(
                    (NorviTixApplication.getInstance(
                        arrayOf<Any>(),
                        -2146534999,
                        2146535001,
                        System.currentTimeMillis().toInt()
                    ) as NorviTixApplication).applicationContext,
                    R.style.BGY14B
                ),
                response.deliveryRemark.indexOf(response.deliveryTime),
                response.deliveryRemark.indexOf(response.deliveryTime) + response.deliveryTime.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        // The span uses INCLUSIVE_EXCLUSIVE, so text inserted at the start of the highlighted part
        // takes the style, but text inserted at its end does not.
        return remarkStyle
    }

    /**
     * Reloads the address list and, separately, asks for one GPS fix so the map can center on the
     * user; nothing is posted when GPS is unavailable or the fix fails.
     */
    fun locateMe() {
        loadSupportedAddresses()
        CoroutineScope(ioContext).async {
            if (gpsManager == null || !gpsManager.isGpsAvailable()) return@async
            // Turns the one-shot callback into a suspending call; each path resumes exactly once,
            // with null on failure.
            val location = suspendCoroutine<NorviTixLocation?> { continuation ->
                gpsManager.requestLocationOnce(object : GpsManagerBase.LocationCallback {
                    override fun onLocationFailed(manager: GpsManagerBase?) {
                        continuation.resume(null)
                    }

                    override fun onLocationReceived(manager: GpsManagerBase?, location: NorviTixLocation?) {
                        continuation.resume(location)
                    }
                }, true)
            }
            location?.apply { currentLocation.postValue(GeoModel(latitude, longitude)) }
        }.start()
    }

    /**
     * Stops relative pending tasks operating previous tasks
     */
    fun cancelPendingRequests() {
        // Only coroutines in ioContext are cancelled. A load caught mid-request ends with the
        // rethrown CancellationException, so no error is recorded and the states are left as they
        // were.
        ioContext.cancelChildren()
    }

    fun onMarkerClick(it: MapMarkerModel) {
        Log.d("onMapMarkerClick: ${it.id}")
        // postValue queues the change for the main thread, and through mergedId it overrides any
        // selectedAddress-based id.
        selectedDeliveryId.postValue(it.id)
    }

    /**
     * Loads the supported delivery addresses and updates the loading, status and error states.
     */
    fun loadSupportedAddresses() {
        // Runs on Main so LiveData can be set synchronously with .value before and after the IO
        // work.
        CoroutineScope(Dispatchers.Main).launch {
            loadingState.value = true
            // Reset previous failure
            statusCode.value = null
            error.value = null
            val response = try {
                withContext(ioContext) {
                    Log.d("getSupportedDeliveryAddresses")
                    // The location is optional: if GPS is unavailable or the fix fails, geoModel
                    // is null and the query is sent without coordinates.
                    val geoModel = if (gpsManager == null || !gpsManager.isGpsAvailable()) null
                    else suspendCoroutine<NorviTixLocation?> { continuation ->
                        gpsManager.requestLocationOnce(object : GpsManagerBase.LocationCallback {
                            override fun onLocationFailed(manager: GpsManagerBase?) {
                                continuation.resume(null)
                            }

                            override fun onLocationReceived(manager: GpsManagerBase?, location: NorviTixLocation?) {
                                continuation.resume(location)
                            }
                        }, true)
                    }?.run { GeoModel(latitude, longitude) }
                    deliveryService?.getSupportedDeliveryAddresses(regionId, poiId, geoModel)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation is not reported through error and statusOrError.
                throw e
            } catch (e: Exception) {
                Log.e("Error on getSupportedDeliveryAddresses", e)
                error.value = e
                null
            }
            val code = response?.code()
            // Maps success to no status, e.g. 200 gives null and 404 gives 404; when an exception
            // left response null, code is null and statusOrError reports -1 from error.
            statusCode.value = if (code == 200) null else code
            // A null body, from a failed call or an empty reply, clears the markers and the
            // adapter and makes loadingEmptyState true once loading is false.
            responseLiveData.value = response?.body()
            loadingState.postValue(false)
        }
    }

    companion object {
        const val PAGE_LIMIT = 8
    }
}
