/*
 * Shows the edit-address screen and reports its outcome to the host activity. onCreateView builds
 * the view model through a local factory, seeds it from the arguments and ties its saving state to
 * a loading dialog; onViewCreated then asks it to load the address fields. Both factory callbacks
 * set RESULT_OK and finish the activity, and one also returns the address under ADDRESS_KEY.
 */
package com.norvitix.android.ui.activity.delivery.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.network.models.SupportedDeliveryAddressModel
import com.norvitix.android.network.services.DeliveryService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.belritec.util.Log
import unnamed.FragmentEditDeliveryAddressBinding

class EditDeliveryAddressFragment : NorviTixSuperFragment() {

    companion object {
        const val ADDRESS_KEY = "SelectedSupportedDeliveryAddress"
        const val EDITABLE_KEY = "editable"
    }

    private var binding: FragmentEditDeliveryAddressBinding? = null

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_edit_delivery_address
    }

    override fun initView() {
    }

    override fun loadData() {
    }

    /**
     * Builds only EditDeliveryAddressViewModel and throws for any other class; the delivery
     * service is created from the current context when the provider first asks for the model.
     */
    private val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass != EditDeliveryAddressViewModel::class.java) {
                throw IllegalArgumentException("Unsupported view model class - $modelClass")
            }
            val service =
                RetrofitModule().createApiService(context, DeliveryService::class.java) as DeliveryService

            return EditDeliveryAddressViewModel(
                service,
                mRegionID,
                { _: SupportedDeliveryAddressModel ->
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                },
                { model: SupportedDeliveryAddressModel ->
                    // Hand the saved address back to the caller
                    val intent = Intent().also { it.putExtra(ADDRESS_KEY, model) }
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            ) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentBinding: FragmentEditDeliveryAddressBinding =
            DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, false)
        fragmentBinding.setLifecycleOwner(this)

        // The model is scoped to this fragment, so one kept across view recreation is reused, but
        // the two values below are reassigned from the arguments each time.
        val vm = ViewModelProvider(this, viewModelFactory).get(EditDeliveryAddressViewModel::class.java)
        // A missing or null flag reads as false.
        vm.isAddressSelectable.value = (arguments?.getBoolean(EDITABLE_KEY, false) == true)
        vm.selectedAddress.value =
            arguments?.getParcelable<SupportedDeliveryAddressModel>(ADDRESS_KEY)
                .also { Log.d("Edit address: $it") }

        // Observing with the view's lifecycle removes the observer when the view is destroyed.
        vm.isSaving.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoadingDialog(false)
            } else {
                dismissLoadingDialog()
            }
        }
        fragmentBinding.setViewModel(vm)
        binding = fragmentBinding

        rootView = binding?.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set selectedAddress and attached the model to the binding,
        // so the model already holds the address from the arguments.
        binding?.viewModel?.loadSelectedAddressFields()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saving is cancelled before unbinding because the binding is the only path to the view
        // model here.
        binding?.viewModel?.cancelSaving()
        binding?.unbind()
        binding = null
    }
}
