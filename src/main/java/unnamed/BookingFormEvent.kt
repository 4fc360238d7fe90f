package unnamed

import com.norvitix.android.network.models.PartnerBookingMenuModel
import com.norvitix.android.network.models.TMOfferModel

/** What a tap on the booking form's menu and offer rows asks the screen to open. */
sealed class BookingFormEvent {
    /** Edit the selected prepaid menus. */
    object EditMenu : BookingFormEvent()

    /** Edit one selected partner menu. */
    data class EditPartnerMenu(val menu: PartnerBookingMenuModel) : BookingFormEvent()

    /** Change the selected offer. */
    data class EditOffer(val offer: TMOfferModel) : BookingFormEvent()
}
