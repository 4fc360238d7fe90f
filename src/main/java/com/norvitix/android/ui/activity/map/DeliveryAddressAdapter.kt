/*
 * Shows a list of supported delivery addresses in a RecyclerView, one data-bound row per address.
 * Each row gets its own AddressViewModel that shares two LiveData objects with every other row and
 * with the caller: the selected address and the id of the location pointed at on the map. Binding
 * a row pushes its address into the row's addressSource, and the row's derived texts and flags
 * follow from that. A tap handled by a row writes the shared selection, so all rows re-evaluate,
 * and then is passed on to the outer listener.
 */
package com.norvitix.android.ui.activity.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.SupportedDeliveryAddressModel
import com.norvitix.android.network.models.SupportedDeliveryAddressResponse
import unnamed.ListItemDeliveryAddressBinding
import com.norvitix.mpsdk.utils.databinding.combineWith

class DeliveryAddressAdapter(
    private val response: SupportedDeliveryAddressResponse,
    private val selectedAddress: MutableLiveData<SupportedDeliveryAddressModel>,
    private val pointedLocationId: MutableLiveData<Int?>,
    private val listener: DeliveryAddressMapFragment.DeliveryAddressMapListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stable ids let the RecyclerView match rows across updates by the ids from getItemId instead
     * of by position.
     */
    init {
        setHasStableIds(true)
    }

    override fun getItemCount() = response.results.size

    /**
     * A position out of range, or an address with no deliveryLocationId, gives -1.
     */
    override fun getItemId(position: Int) = getAddress(position)?.deliveryLocationId?.toLong() ?: -1L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createAddressViewHolder(parent, viewType)
    }

    fun createAddressViewHolder(parent: ViewGroup, @Suppress("UNUSED_PARAMETER") viewType: Int): AddressViewHolder {
        val binding = DataBindingUtil.inflate<ListItemDeliveryAddressBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_delivery_address,
            parent,
            false
        )

        // Data binding only observes the LiveData fields when a lifecycle owner is set, so if the
        // context is not a LifecycleOwner the row's derived values are not observed.
        binding.setLifecycleOwner(parent.context as? LifecycleOwner)
        // The view model must be set here, before the holder is built, because the holder's init
        // reads it to attach the listener.
        binding.setViewModel(AddressViewModel(selectedAddress, pointedLocationId))
        return AddressViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindAddress(holder as AddressViewHolder, position)
    }

    /**
     * The row's view model is reused whenever the holder is rebound, so only addressSource changes
     * between positions.
     */
    fun bindAddress(holder: AddressViewHolder, position: Int) {
        holder.binding.getViewModel()?.let { viewModel ->
            val currentAddress = selectedAddress.value
            // An address without id that matches the current selection falls back to the selection itself
            viewModel.addressSource.value = getAddress(position)?.let {
                // Both a missing item and a kept null fall through to currentAddress, which may
                // itself be null.
                if (it.addressId != null || it.compareTo(currentAddress) != 0) {
                    it
                } else {
                    null
                }
            }
                ?: currentAddress
        }
    }

    fun getAddress(position: Int) = response.results.getOrNull(position)

    class AddressViewHolder(
        val binding: ListItemDeliveryAddressBinding,
        addressItemListener: DeliveryAddressMapFragment.DeliveryAddressMapListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.getViewModel()?.targetListener = addressItemListener
        }
    }

    class AddressViewModel(
        private val selectedAddress: MutableLiveData<SupportedDeliveryAddressModel>,
        pointedLocationId: MutableLiveData<Int?>,
    ) : ViewModel() {

        val addressSource = MutableLiveData<SupportedDeliveryAddressModel>()

        val line3 = addressSource.map {
            it?.line3 ?: ""
        }

        /**
         * Joins line2 and line1 with a comma, skipping an empty line1, so line2 "Flat 4" and line1
         * "12 High St" give "Flat 4, 12 High St". If both lines are null the result is null.
         */
        val fullAddress = addressSource.map {
            if (it?.line1 != null || it?.line2 != null) {
                val sb = StringBuffer(it?.line2 ?: "")
                it?.line1?.let { line1 ->
                    if (line1.isNotEmpty()) {
                        if (sb.isNotEmpty()) {
                            sb.append(", ")
                        }
                        sb.append(line1)
                    }
                }
                sb.toString()
            } else {
                null
            }
        }

        /**
         * selectedAddress.value is read only when addressSource emits, so a later change of the
         * selection alone does not recompute this flag.
         */
        val isSelected = addressSource.map { it != null && (it.addressId != null || it.compareTo(selectedAddress.value) == 0) }

        /**
         * Unlike isSelected, this is recomputed whenever either addressSource or selectedAddress
         * changes.
         */
        val isSameAddress = addressSource.combineWith(selectedAddress) { source, other -> source != null && source.compareTo(other) == 0 }

        /**
         * With a pointed id of 7, only the row whose deliveryLocationId is 7 is true, and a null
         * pointed id makes every row false.
         */
        val isPointedLocation = addressSource.combineWith(pointedLocationId) { source, pointedId -> pointedId != null && source?.deliveryLocationId == pointedId }

        /**
         * Set by AddressViewHolder's init. It stays null if the binding had no view model at that
         * point.
         */
        var targetListener: DeliveryAddressMapFragment.DeliveryAddressMapListener? = null

        val selectionListener = object : DeliveryAddressMapFragment.DeliveryAddressMapListener {
            override fun onAddressSelected(model: SupportedDeliveryAddressModel?) {
                // Writing the shared selection first lets every row's isSameAddress update before
                // the outer listener reacts.
                selectedAddress.value = model
                targetListener?.onAddressSelected(model)
            }

            override fun onAddressEdit(model: SupportedDeliveryAddressModel?) {
                targetListener?.onAddressEdit(model)
            }
        }
    }
}
