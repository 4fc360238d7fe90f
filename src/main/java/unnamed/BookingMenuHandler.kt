/*
 * Handles the reply to a booking-menu lookup. Whatever the outcome, it then calls the router's
 * launchDeepLink with the same model and bundle, so navigation goes on even when the menu is not
 * resolved.
 */
package unnamed

import android.os.Bundle

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.DeepLinkModel
import com.belritec.util.Log

class BookingMenuHandler internal constructor(
    private val menuId: Int,
    private val volume: DeepLinkRouter,
    private val model: DeepLinkModel,
    private val bundle: Bundle,
) : IResponseHandler<BookingMenuModel> {
    override fun onSuccess(statusCode: Int, responseCode: Int, responseData: ByteArray?, data: BookingMenuModel?) {
        val menuDetail: BookingMenuModel? = data
        // A success with no body is handled like a failure: it is only logged, and the bundle is
        // left unchanged.
        if (menuDetail == null) {
            Log.e("Error on resolve menu ID: $menuId")
        } else {
            // The or_type string and the menu are only added together, and only when a menu
            // arrived.
            bundle.putString(
                "or_type",
                "10017"
            )
            bundle.putParcelable("booking_menu_offer_model", menuDetail)
        }
        volume.launchDeepLink(model, bundle)
    }

    override fun onFailure(statusCode: Int, responseCode: Int, error: Exception?, data: BookingMenuModel?) {
        Log.e("Error on resolve menu ID: $menuId")
        volume.launchDeepLink(model, bundle)
    }
}
