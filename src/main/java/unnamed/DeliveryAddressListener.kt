/*
 * Callbacks for a view that is shown, reports a chosen AddressModel with its change mode and list
 * position, then is dismissed.
 */
package unnamed

import com.norvitix.android.network.models.foodpanda.AddressModel
import com.norvitix.android.ui.enums.DeliveryLocationChangedMode

interface DeliveryAddressListener {

    fun onShow()

    fun onAddressSelected(address: AddressModel, mode: DeliveryLocationChangedMode, position: Int)

    fun onDismiss()
}
