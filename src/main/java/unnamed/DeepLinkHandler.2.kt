package unnamed

import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.DeepLinkModel

/**
 * Description: this interface is used for deep link handle
 */
interface DeepLinkHandler {

    /**
     * Called to handle a deep link.
     *
     * @param deepLink it is deep link model object
     *
     * @param booking it is booking model object
     */
    fun onDeepLink(deepLink: DeepLinkModel, booking: BookingModel)
}
