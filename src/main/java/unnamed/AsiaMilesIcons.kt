/*
 * Looks up the Asia Miles point partner entry for the user's current country and returns one of
 * its image URLs. Each function gets the application instance, asks RegionManager for the country
 * matching the settings' country id, and scans that country's userPointPartnerIcon list for the
 * first entry whose pointType equals ThirdPartyPartnerEnum.AsiaMiles.id. getAsiaMilesIconUrl
 * returns that entry's iconUrl and getAsiaMilesDimUrl its dimUrl. The two functions run the same
 * lookup independently and share no state.
 */
package unnamed

import android.content.Context
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum
import kotlin.jvm.JvmStatic

object AsiaMilesIcons {
    const val ZERO: Int = 0

    @JvmStatic
    fun getAsiaMilesIconUrl(): String? {
        // Stays null when no country is found, the country has no partner list, or no entry
        // matches.
        var icon: String? = null
        RegionManager.getInstance(
            NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication as Context
        ).getCountry(
            (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getSettings().getCountryId()
        )?.userPointPartnerIcon?.let { partners ->
            var asiaMiles: CountryModel.UserPointPartnerModel? = null
            // Only the first match counts; any later entry with the same pointType is ignored.
            for (item in partners) {
                if (item.pointType == ThirdPartyPartnerEnum.AsiaMiles.id) {
                    asiaMiles = item
                    break
                }
            }
            asiaMiles?.let { model ->
                icon = model.iconUrl
                // return@let leaves only this lambda, and the function then returns icon.
                return@let
            }
        }
        return icon
    }

    @JvmStatic
    fun getAsiaMilesDimUrl(): String? {
        var dimIcon: String? = null
        RegionManager.getInstance(
            NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication as Context
        ).getCountry(
            (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getSettings().getCountryId()
        )?.userPointPartnerIcon?.let { partners ->
            var asiaMiles: CountryModel.UserPointPartnerModel? = null
            for (item in partners) {
                // Same match rule as getAsiaMilesIconUrl, but the entry's dimUrl is read instead.
                if (item.pointType == ThirdPartyPartnerEnum.AsiaMiles.id) {
                    asiaMiles = item
                    break
                }
            }
            asiaMiles?.let { model ->
                dimIcon = model.dimUrl
                return@let
            }
        }
        return dimIcon
    }
}
