/*
 * Shows a map for picking a supported delivery address and returns the chosen address to the
 * hosting activity as an `Activity.RESULT_OK` result. A custom factory builds
 * `DeliveryAddressMapViewModel` from the fragment arguments, the region ID, a GPS manager, a
 * Retrofit delivery service and two callbacks that send picks and edits back into this fragment.
 * Picks that need more detail, and edits, go to `EditDeliveryAddressActivity` for a result, and
 * `onActivityResult` either returns that address or closes the screen. `onCreateView` attaches the
 * observers before `onViewCreated` starts the first load. Every lifecycle event is forwarded to
 * the binding's `mapView` until `onDestroy` clears the binding.
 */
package com.norvitix.android.ui.activity.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.network.models.SupportedDeliveryAddressModel
import com.norvitix.android.network.services.DeliveryService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.delivery.location.EditDeliveryAddressActivity
import com.belritec.util.Log
import java.util.Timer
import java.util.TimerTask
import unnamed.FragmentDeliveryAddressMapBinding
import unnamed.GoogleGpsManager

class DeliveryAddressMapFragment : NorviTixSuperFragment() {

    /**
     * The three public keys serve as argument keys and as the result extra key, and the two
     * request codes tell apart the editor launches that `onActivityResult` handles.
     */
    companion object {
        const val KEY_SELECTED_ADDRESS = "SelectedSupportedDeliveryAddress"
        const val KEY_REQUIRED_ADDRESS_DETAILS = "RequiredAddressDetails"
        const val KEY_POI_ID = "poi_id"
        private const val REQUEST_EDIT_DELIVERY_ADDRESS = 10001
        private const val REQUEST_ENTER_ADDRESS_DETAILS = 10002
    }

    /**
     * The view model calls these with the address the user acts on; the fragment's implementation
     * ignores a null address.
     */
    interface DeliveryAddressMapListener {
        fun onAddressEdit(address: SupportedDeliveryAddressModel?)
        fun onAddressSelected(address: SupportedDeliveryAddressModel?)
    }

    /**
     * Only `DeliveryAddressMapViewModel` is supported, and any other class throws. The factory
     * reads `arguments` and `context` when `create` runs, so `gpsManager` is null if no context is
     * attached then.
     */
    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass == DeliveryAddressMapViewModel::class.java) {
                // `poiId` stays null when the key is absent or the stored value is not an `Int`,
                // because the `as?` cast yields null.
                val poiId = if (arguments?.containsKey(KEY_POI_ID) == true) {
                    arguments?.get(KEY_POI_ID) as? Int
                } else {
                    null
                }
                val regionID = mRegionID
                val gpsManager = context?.let { GoogleGpsManager.getInstance(it) }
                val deliveryService = RetrofitModule().createApiService(
                    context, DeliveryService::class.java
                ) as DeliveryService
                val addressListener = object : DeliveryAddressMapListener {
                    override fun onAddressSelected(address: SupportedDeliveryAddressModel?) {
                        Log.d("Selected address: $address")
                        if (address == null) {
                            return
                        }
                        val context = this@DeliveryAddressMapFragment.context ?: return
                        // For example, an address with a null `addressId` while
                        // `KEY_REQUIRED_ADDRESS_DETAILS` is true opens the details editor; with
                        // the flag false or missing, `getBoolean` gives false and the address is
                        // returned at once.
                        if (address.addressId == null && arguments?.getBoolean(
                                KEY_REQUIRED_ADDRESS_DETAILS
                            ) == true
                        ) {
                            Log.d("Selected no address ID address. Ask for user input details")
                            val intent = EditDeliveryAddressActivity.createIntent(
                                context, address, false
                            )
                            startActivityForResult(intent, REQUEST_ENTER_ADDRESS_DETAILS)
                            return
                        }
                        scheduleReturnAddress(address)
                    }

                    override fun onAddressEdit(address: SupportedDeliveryAddressModel?) {
                        Log.d("Edit address: $address")
                        if (address == null) {
                            return
                        }
                        val context = this@DeliveryAddressMapFragment.context ?: return
                        val intent = EditDeliveryAddressActivity.createIntent(
                            context, address, false
                        )
                        startActivityForResult(intent, REQUEST_EDIT_DELIVERY_ADDRESS)
                    }
                }
                // Finishes the host activity without setting a result.
                val resetListener: () -> Unit = {
                    Log.d("On click empty delivery address button")
                    activity?.finish()
                }
                return DeliveryAddressMapViewModel(
                    poiId, gpsManager, deliveryService, regionID, addressListener, resetListener
                ) as T
            } else {
                throw IllegalArgumentException("Unsupported view model class - $modelClass")
            }
        }
    }

    /**
     * Set in `onCreateView` and cleared in `onDestroy`, so calls made through `binding?.` become
     * no-ops after destruction.
     */
    var binding: FragmentDeliveryAddressMapBinding? = null

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_delivery_address_map
    }

    override fun initView() {
        // do nothing
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentDeliveryAddressMapBinding>(
            inflater, rootViewLayoutId, container, false
        ).apply {
            setLifecycleOwner(this@DeliveryAddressMapFragment)
        }
        // The provider is scoped to this fragment, so the factory runs only when its store holds
        // no existing instance.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(
            DeliveryAddressMapViewModel::class.java
        )

        val selectedAddress = viewModel.selectedAddress
        val mSelectedAddress = arguments?.getParcelable<SupportedDeliveryAddressModel>(
            KEY_SELECTED_ADDRESS
        )
        // When a preselected address is passed and details are required, the editor opens straight
        // away with its flag set to true. The argument is still pushed into `selectedAddress`
        // afterwards, and a missing argument sets it to null.
        if (mSelectedAddress != null) {
            if (arguments?.getBoolean(KEY_REQUIRED_ADDRESS_DETAILS) == true) {
                val context = inflater.context
                val intent = EditDeliveryAddressActivity.createIntent(
                    context, mSelectedAddress, true
                )
                startActivityForResult(intent, REQUEST_EDIT_DELIVERY_ADDRESS)
            }
        }
        selectedAddress.setValue(mSelectedAddress)

        // Shows a non-cancelable loading dialog while loading and dismisses it otherwise.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoadingDialog(false)
            } else {
                dismissLoadingDialog()
            }
        }
        // The view model's other Boolean state beside loadingState: no supported address after
        // loading, when the empty layout (its own message) takes the screen and the title clears.
        viewModel.loadingEmptyState.observe(viewLifecycleOwner) { isSelectionMode ->
            val activity = activity as? AppCompatActivity ?: return@observe
            if (isSelectionMode) {
                activity.supportActionBar?.title = ""
            } else {
                activity.supportActionBar?.setTitle(R.string.searchlocation_deliveryaddress)
            }
        }
        // Each emission first clears any error that is showing, and null means no error. Otherwise
        // the code is formatted into the message, and retry clears the error and reloads.
        viewModel.statusOrError.observe(viewLifecycleOwner) { code ->
            removeConnectionError()
            if (code == null) {
                return@observe
            }
            Log.w("Error Code: $code")
            showConnectionError(
                getString(R.string.empty_api_timeout_action),
                getString(R.string.empty_api_error_message, code),
                getString(R.string.alert_retry)
            ) {
                removeConnectionError()
                viewModel.loadSupportedAddresses()
            }
        }
        binding.viewModel = viewModel
        this.binding = binding
        // `rootView` is the base class field, assigned here because this override replaces the
        // base inflation.
        rootView = binding.root
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only after `onCreateView` has attached the observers, so the first
        // loading and error states reach the UI.
        binding?.viewModel?.loadSupportedAddresses()
        binding?.mapView?.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        binding?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding?.mapView?.onStop()
    }

    /**
     * Order matters here: the map is destroyed and pending requests are cancelled before the
     * binding is unbound and cleared, since both are reached through the binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.mapView?.onDestroy()
        binding?.viewModel?.cancelPendingRequests()
        binding?.unbind()
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Both request codes share one branch. With `RESULT_OK`, a returned address goes back
            // to the host and a missing one keeps the map open. A cancelled edit closes the
            // screen, while a cancelled details entry keeps the map open for another pick.
            REQUEST_EDIT_DELIVERY_ADDRESS, REQUEST_ENTER_ADDRESS_DETAILS -> {
                Log.d("REQUEST_EDIT_DELIVERY_ADDRESS: $resultCode")
                if (resultCode == Activity.RESULT_OK) {
                    val selectedAddress = data?.extras?.getParcelable<SupportedDeliveryAddressModel?>(
                        KEY_SELECTED_ADDRESS
                    )
                    if (selectedAddress != null) {
                        scheduleReturnAddress(selectedAddress)
                    } else {
                        Log.d("Select address from map again")
                    }
                } else if (requestCode == REQUEST_EDIT_DELIVERY_ADDRESS) {
                    Log.d("Cancel edit address. Dismiss delivery map")
                    activity?.finish()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun loadData() {
    }

    // Returns the address to the hosting activity after a short delay and closes it
    private fun scheduleReturnAddress(selectedAddress: SupportedDeliveryAddressModel) {
        // The task runs on the timer's own background thread after 200 ms. It cancels the timer so
        // that thread ends, and skips the result when `isActive()` is false.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                if (isActive()) {
                    val resultIntent = Intent().apply {
                        putExtra(KEY_SELECTED_ADDRESS, selectedAddress)
                    }
                    activity?.setResult(Activity.RESULT_OK, resultIntent)
                    activity?.finish()
                }
            }
        }, 200)
    }
}
