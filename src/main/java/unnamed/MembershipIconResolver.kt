/*
 * Looks up icon URLs in the current region's country data, matching entries by membership point
 * type.
 */
package unnamed

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.manager.RegionManager

object MembershipIconResolver {

    @JvmStatic
    fun getIconUrl(membershipPointTypeId: String): String? {
        // The dispatch result is cast to NorviTixApplication, so any other result throws
        // ClassCastException.
        val context = (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getApplicationContext()
        val application = (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).appConfig()
        // Gives null if the country, the loyaltyPointRedeem list or a matching entry is missing.
        // If several entries match, the first one wins.
        return RegionManager.getInstance(context).getCountry(application.regionId())?.loyaltyPointRedeem?.firstOrNull { it.membershipPointType == membershipPointTypeId }?.iconUrl
    }

    @JvmStatic
    fun getPartnerUrl(partnerName: String): String? {
        val context = (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getApplicationContext()
        val application = (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).appConfig()
        // partnerName is compared against each entry's membershipPointType, and the same null and
        // first-match rules apply.
        return RegionManager.getInstance(context).getCountry(application.regionId())?.userPointPartnerIcon?.firstOrNull { it.membershipPointType == partnerName }?.url
    }
}
